/*
 * GraphicOverlay variant that forces a software layer, so its graphics render without hardware
 * acceleration.
 */
package com.welretro.jointdist.scan.camera;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 独立的GraphicOverlay
 */
public class GraphicView extends GraphicOverlay {

    public GraphicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 使用软件绘制图层
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
}
