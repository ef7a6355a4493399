/*
 * Schedules a Timer task that calls HttpRequest.getState and, when it returns true, sets
 * ScannerConfig.isStopScan, which EvrovelScanner.scan checks before scanning. init starts the
 * schedule once per instance, and cancel stops both the task and the timer.
 */
package com.evrovel.hardware.scanner;

import android.content.Context;

import com.evrovel.device.api.HttpRequest;

import java.util.Timer;
import java.util.TimerTask;

public class InitData {

    private Context context;
    private Timer timer;
    private HttpRequest httpRequest;
    private JianKongDevice deviceTask;
    private boolean hasInit = false;


    public class JianKongDevice extends TimerTask {
        private JianKongDevice() {
        }

        @Override
        public boolean cancel() {
            return super.cancel();
        }

        @Override
        public void run() {
            try {
                // Exceptions are swallowed, so a failed check leaves isStopScan as it was and the
                // Timer thread is not killed.
                if (httpRequest.getState(context)){
                    ScannerConfig.isStopScan = true;
                }
            } catch (Exception e) {
            }

        }
    }

    public InitData() {
        httpRequest = new HttpRequest();
        timer = new Timer();
    }

    public void cancel() {
        if (deviceTask != null) {
            deviceTask.cancel();
            deviceTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    public void init(Context context) {
        this.context = context;

        if (!hasInit) {  //若未初始化
            //定时检查设备授权状态
            deviceTask = new JianKongDevice();
            // First check after 1000 ms, then every 14400000 ms, which is 4 hours.
            timer.schedule(deviceTask, 1000, 14400000);
            hasInit = true;  //已初始化
        }
    }

}
