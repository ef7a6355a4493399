/*
 * Runs a looper thread whose handler decodes preview frames using the hints built in the
 * constructor. Start the thread, then call getHandler. It blocks on a one-shot latch until run has
 * created the handler, so a caller never gets the handler before it exists. Messages sent to that
 * handler then run on this thread.
 */
package com.brivitro.framework.scan;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes the preview frames, with the formats asked for.
 */
final class DecodeThread extends Thread {
    private final ScanViewHost viewHost;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(Collection<BarcodeFormat> decodeFormats, ResultPointCallback resultPointCallback, ScanViewHost viewHost) {
        this.viewHost = viewHost;
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ignored) {
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler((ScanFragment) viewHost, hints);
        // The latch is counted down only after the handler field is assigned, so a getHandler
        // caller released by the latch reads the new handler.
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
