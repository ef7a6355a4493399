/*
 * Repeats scans on a Device from a Timer. start() schedules an AutoScanTask that calls
 * mDevice.startScan() after mSpeed ms and then every mTimeOut ms, while pause() and stop() cancel
 * it and call mDevice.stopScan(). mAutoScan records whether auto-scan is switched on, and the
 * timer's run flag records whether a task is scheduled. pause() therefore leaves the switch on, so
 * a later reset() schedules again. Scans run on the Timer's background thread, not on the caller's
 * thread.
 */
package com.brivitro.pda.device.api.utils;

import android.util.Log;

import com.brivitro.pda.device.api.device.Device;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 模拟自动扫描工具类
 */
public class DeviceAutoScan {
    private static final String TAG = "DeviceAutoScan";
    private static final long DEFAULT_SPEED = 200;
    private static final long DEFAULT_TIMEOUT = 3100;

    private Device mDevice;
    private boolean mAutoScan = false;
    private long mSpeed = DEFAULT_SPEED;
    private long mTimeOut = DEFAULT_TIMEOUT;
    /**
     * The Timer's thread starts when this field is built, and that one Timer is reused for every
     * task.
     */
    private AutoScanTimer mAutoScanTimer = new AutoScanTimer();

    public DeviceAutoScan(Device device) {
        mDevice = device;
    }

    /**
     * 模拟自动扫码是否开启
     */
    public boolean isOpen() {
        return mAutoScan;
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mAutoScanTimer.isTaskRunning()) {
            mAutoScanTimer.cancelTask();
        }
    }

    /**
     * 重置
     */
    public void reset() {
        if (isOpen()) {
            start();
        }
    }

    /**
     * 设置首次扫码延时，并在已开启时重新开始
     *
     * @param autoSpeed 延时毫秒数
     */
    public void setSpeed(long autoSpeed) {
        mSpeed = autoSpeed;
        reset();
    }

    /**
     * 开始模拟自动扫码
     */
    public void start() {
        mAutoScan = true;
        // Any scheduled task is cancelled first so that two tasks never fire on the same timer.
        if (mAutoScanTimer.isTaskRunning()) {
            mAutoScanTimer.cancelTask();
        }
        mAutoScanTimer.startTask();
    }

    /**
     * 停止模拟自动扫码
     */
    public void stop() {
        mAutoScan = false;
        if (mAutoScanTimer.isTaskRunning()) {
            mAutoScanTimer.cancelTask();
        }
    }

    /**
     * 内部类定时timerTask，用于模拟扫码
     */
    public class AutoScanTimer extends Timer {

        private AutoScanTask mTask;

        private boolean run = false;
        private long lastScanTime = 0;

        public boolean isTaskRunning() {
            return run;
        }

        public void startTask() {
            run = true;
            // A cancelled TimerTask cannot be scheduled again, so each start builds a new one.
            mTask = new AutoScanTask();
            setLastScanTime(System.currentTimeMillis());
            // This is a fixed-delay schedule: with the defaults, the first scan fires after 200 ms
            // and later ones about every 3100 ms.
            schedule(mTask, mSpeed, mTimeOut);
        }

        public void cancelTask() {
            if (mTask != null) {
                mTask.cancel();
                // stopScan runs only after a task has been created, that is, after at least one
                // startTask.
                mDevice.stopScan();
            }

            run = false;
        }

        public void setLastScanTime(long lastScanTime) {
            this.lastScanTime = lastScanTime;
        }

        /**
         * 定时执行动作
         */
        public class AutoScanTask extends TimerTask {

            private AutoScanTask() {
            }

            @Override
            public void run() {
                Log.d(TAG, "startScan");
                mDevice.startScan();
            }

        }

    }

}
