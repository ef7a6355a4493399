/*
 * Robolectric shadow answering Predictor's two static native calls with 0 from Java, so the scan
 * pages can make them on the JVM. No other method of Predictor is shadowed here.
 */
package com.welretro.jointdist.scan;

import com.baidu.vis.ocrexpressreceipt.Predictor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The express-receipt OCR engine is a native library the JVM host lacks. Under Robolectric its two
 * bookkeeping calls answer as the library would (an algorithm id, a release), so the scan pages
 * reach the engine's licence check, which refuses here (no licence): OCR stays off.
 */
@Implements(Predictor.class)
public class ShadowOcrPredictor {
    @Implementation
    protected static int nativeGetAlgorithmId() {
        return 0;
    }

    @Implementation
    protected static int nativeRelease() {
        return 0;
    }
}
