/*
 * Holds a RenderScript context and its YUV-to-RGB intrinsic for LaserScannerView.getBitmap. The
 * allocations stay null until the first conversion sizes them from that frame, and a null yuvType
 * is the signal to build them.
 */
package com.brivitro.framework.fastscan;

import android.content.Context;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

class NV21ToBitmap {
    public Type.Builder yuvType;
    public Allocation bitmapAlloc;
    public Allocation inputAlloc;
    public RenderScript renderScript;
    public ScriptIntrinsicYuvToRGB yuvToRgbScript;

    public NV21ToBitmap(Context context) {
        this.renderScript = RenderScript.create(context);
        yuvToRgbScript = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
    }
}
