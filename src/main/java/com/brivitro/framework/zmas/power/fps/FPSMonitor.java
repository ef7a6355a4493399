/*
 * Estimates frames per second by re-registering with the Choreographer on every frame and counting
 * frames over windows of more than 500 ms. init must run before start or stop, since both use the
 * choreographer it fetches.
 */
package com.brivitro.framework.zmas.power.fps;

import android.view.Choreographer;

import java.util.concurrent.TimeUnit;

/**
 * fps检测类
 */
public class FPSMonitor implements Choreographer.FrameCallback {

    private final static FPSMonitor fpsMonitor = new FPSMonitor();

    private long mFrameStartTime = 0L;
    private int mFramesRenderedCount = 0;
    /**
     * Starts at 60, so getFps returns 60 until the first window closes.
     */
    private int fps = 60;
    private Choreographer choreographer;

    private FPSMonitor() {
    }

    public static FPSMonitor getInstance() {
        return fpsMonitor;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        long curFrameTime = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos);
        if (mFrameStartTime > 0) {
            long timeSpan = curFrameTime - mFrameStartTime;
            mFramesRenderedCount++;
            if (timeSpan > 500) {
                //得到此时的FPS
                fps = (int) ((mFramesRenderedCount * 1000) / timeSpan);
                if (fps > 60) {
                    fps = 60;
                }
                mFrameStartTime = curFrameTime;
                mFramesRenderedCount = 0;
            }
        } else {
            mFrameStartTime = curFrameTime;
        }
        // Posting again on each frame keeps the callback running until stop removes it.
        choreographer.postFrameCallback(this);
    }

    public int getFps() {
        return fps;
    }

    public void init() {
        choreographer = Choreographer.getInstance();
    }

    public void start() {
        choreographer.postFrameCallback(this);
    }

    public void stop() {
        // Resetting the start time makes the next start open a fresh window instead of spanning
        // the stopped period.
        mFrameStartTime = 0L;
        mFramesRenderedCount = 0;
        choreographer.removeFrameCallback(this);
    }
}
