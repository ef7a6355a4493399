/*
 * A container that hosts one SurfaceView for camera preview. It lays the view out at a fixed 4:3
 * aspect (3:4 in portrait) and centres it, so whatever exceeds the container is cropped. An inner
 * SurfaceHolder callback keeps surfaceReady in step with the surface's lifetime.
 */
package com.welretro.jointdist.scan.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class CameraSourcePreview extends ViewGroup {

    public final Context context;
    public final SurfaceView surfaceView;
    /**
     * True from surfaceCreated until surfaceDestroyed.
     */
    public boolean surfaceReady;

    public CameraSourcePreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        surfaceReady = false;
        // 添加用于相机预览的SurfaceView
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new HolderCallback());
        this.addView(surfaceView);
    }

    //判断当前屏幕方向是否为纵向
    public final boolean isPortraitMode() {
        // 获取当前屏幕方向是横向还是纵向
        int orientation = context.getResources().getConfiguration().orientation;
        // Every orientation other than portrait, including an undefined one, is reported as not
        // portrait.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        Log.d("MIDemoApp:Preview", "isPortraitMode returning false by default");
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 竖屏时候宽高是对调过来的
        int widthPixels = 4, heightPixels = 3;
        // In portrait the 4:3 preview is treated as 3:4.
        if (isPortraitMode()) {
            widthPixels = 3;
            heightPixels = 4;
        }

        float previewRatio = (float) widthPixels / heightPixels;
        int width = right - left;
        int height = bottom - top;
        float screenRatio = (float) width / height;
        //根据预览的宽高比计算预览视图的位置和大小，超出部分居中裁剪
        if (previewRatio > screenRatio) {
            // For example, a portrait view of 1080x1920 has a ratio of 0.5625, below 0.75. The
            // offset is (1440 - 1080)/2 = 180, so the surface spans -180 to 1260, and 180 px are
            // hidden on each side.
            int offset = (int) (height * previewRatio - width) / 2;
            surfaceView.layout(-1 * offset, 0, width + offset, height);
        } else {
            int offset = (int) (width / previewRatio - height) / 2;
            surfaceView.layout(0, -1 * offset, width, height + offset);
        }
    }

    /**
     * Updates surfaceReady only; size and format changes are ignored.
     */
    public class HolderCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
        }
    }
}
