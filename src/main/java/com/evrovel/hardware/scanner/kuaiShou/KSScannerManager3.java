/*
 * Pairs a barcode from two external scanner services with a stable scale reading and hands both to
 * a Scanner.ScannerListener. Nothing starts when the object is created. open's background thread
 * runs init, which registers for EventBus weight events and the barcode broadcasts and starts the
 * front and back services; after 2 s the thread powers the device and asks the back service to
 * show a scan view of fixed size. Barcodes reach handleBarcodes through broadcastReceiver and
 * weights reach mainEvent; each sets its flag and calls send, which reports only when a new code
 * is pending and the weight is stable, and close tears everything down.
 */
package com.evrovel.hardware.scanner.kuaiShou;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.serialport.DeviceControl;
import android.util.Log;
import android.view.SurfaceView;

import androidx.appcompat.view.menu.ListElements;

import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.kuaiShou.been.WeightDatasClass;
import com.evrovel.hardware.scanner.kuaiShou.weight.Weight;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KSScannerManager3 {
    /**
     * Previous reading; because it starts at 1, the first reading only counts toward stability
     * within 0.04 of 1.
     */
    private volatile double oldWeight = 1;
    /**
     * Number of close consecutive readings in weightSamples, reaching at most 3 before they are
     * judged and cleared.
     */
    private volatile int count = 0;
    /**
     * Set when mainEvent judges the weight stable and cleared on a jump, a zero reading or
     * drifting samples; send reads it.
     */
    private boolean weightState = false;
    private int dbCount = 0;
    private List<Double> weightSamples = new ArrayList<>();
    private double weightResult = 0;
    /**
     * Assigned in open's thread; close powers it off, so close expects open to have run.
     */
    private android.serialport.DeviceControl deviceControl;
    private Scanner.ScannerListener scanListener;
    /**
     * Assigned in init; mainEvent formats readings with two decimals, so 1.5 shows as "1.50".
     */
    private DecimalFormat df;
    private Context MyContext;

    private String rule = "/*/*";

    public KSScannerManager3(Context context) {
        this.MyContext = context;
    }

    /**
     * Compares ServiceName with the class name of every service ActivityManager.getRunningServices
     * returns; an empty list gives false.
     */
    public static boolean ServiceisWorked(Context mContext, String ServiceName) {
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString().equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }


    private String oldbar = "";
    private String mBarcode = "";
    /**
     * Last accepted code; the first element of each broadcast is compared with it, so repeats are
     * ignored.
     */
    private String mOldBarcode = "";
    private double mWeight = 0;

    /**
     * First code of the latest broadcast, overwritten on each call to handleBarcodes.
     */
    public String temp = null;
    /**
     * Set by a new barcode and cleared once send reports it, so a code scanned before the weight
     * settles is still sent later.
     */
    public boolean notSame = false;
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Front and back broadcasts differ only in action name and extra key; both go to
            // handleBarcodes.
            String str = intent.getAction();
            // 1. 正面扫描到的数据
            switch (str) {
                case "com.huoniFront.barcode": {
                    String[] frontBarcodes = intent.getStringArrayExtra("huoniFront");
                    handleBarcodes(frontBarcodes);
                    break;
                }
                case "com.huoniBack.barcode": {
                    String[] backBarcodes = intent.getStringArrayExtra("huoniBack");
                    handleBarcodes(backBarcodes);
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * Only the first element is used. A new code is recorded in mOldBarcode even when send does
     * not report it, leaving notSame set so the code goes out once the weight settles.
     */
    private void handleBarcodes(String[] barcodes) {

        if (barcodes != null && barcodes.length > 0) {
            temp = barcodes[0];

            if (!temp.equals(mOldBarcode)) {
                mBarcode = temp;
                notSame = true;
                send();
                mOldBarcode = temp;
            }
        }
    }

    /**
     * Records a new first code and calls send without setting notSame, so the code is reported
     * only if notSame is still set from an earlier code.
     */
    private void handleSingleBarcode(String[] barcodes) {

        if (barcodes != null && barcodes.length > 0) {

            String temp = barcodes[0];
            // 没有重复的数据
            if (!temp.equals(mOldBarcode)) {
                mBarcode = temp;
                mOldBarcode = temp;
                send();
            }
        }
    }

    /**
     * Resolves an implicit service intent and returns a copy with the matching component set; zero
     * matches or more than one give null.
     */
    public static Intent getExplicitIntent(Context context, Intent implicitIntent) {
        //根据intent信息，查询符合intent的服务
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        //符合intent的服务不唯一，返回null
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        //建立组件名 ，ComponentName(包名，类名)
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);

        //创建一个explicitIntent
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        //返回新的显示的Intent
        return explicitIntent;
    }


    /**
     * Runs on open's thread: registers with EventBus, starts weighing, sets df and the receiver,
     * then starts the front service and, 200 ms later, the back service.
     */
    private void init() {
        // 注册EventBus
        EventBus.getDefault().register(this);
        // 称重
        Weight.startWeight();
        // 初始化格式
        df = new DecimalFormat("######0.00");
        // 设置扫码过滤器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huoniBack.barcode");
        intentFilter.addAction("com.huoniFront.barcode");
        MyContext.registerReceiver(broadcastReceiver, intentFilter);

        startOrStopService(true, "com.huonifrontservice", "com.huonifrontservice.FService");

        SystemClock.sleep(200);

        startOrStopService(true, "com.huonibackservice", "com.huonibackservice.BService");

    }

    /**
     * Reports s with the current mWeight directly, without checking notSame or weightState.
     */
    private void send(String s) {
        scanListener.getData(s, mWeight + "");
    }


    private void startOrStopService(boolean isStart, String packageName, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        if (isStart) {
            MyContext.startService(intent);
        } else {
            MyContext.stopService(intent);
        }
    }

    /**
     * Tears down in this order: device power off, receiver, the running back and front services,
     * scale, then EventBus. The device, the receiver and the EventBus registration all come from
     * open's thread, so open must have finished first.
     */
    public void close() {
        try {
            deviceControl.PowerOffDevice();
        } catch (IOException e) {
            e.printStackTrace();
        }

        MyContext.unregisterReceiver(broadcastReceiver);

        if (ServiceisWorked(MyContext, "com.huonibackservice.BService")) {
            startOrStopService(false, "com.huonibackservice", "com.huonibackservice.BService");
        }
        if (ServiceisWorked(MyContext, "com.huonifrontservice.FService")) {
            startOrStopService(false, "com.huonifrontservice", "com.huonifrontservice.FService");
        }

        Weight.stopWeight();

        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread; only "weight" events do anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(WeightDatasClass tempPressDatasClass) {
        Log.i("test", "");
        Object msg = tempPressDatasClass.getMsg();
        String type = tempPressDatasClass.getType();
        switch (type) {
            case "weight": {

                StringBuffer stringBuffer = new StringBuffer((String) msg);
                // The message text is reversed and "=" removed before parsing, so "=05.1" becomes
                // "1.50", which is 1.5; text that is not numeric makes parseDouble throw.
                double weight = Double.parseDouble(stringBuffer.reverse().toString().replace("=", ""));

                Log.i("weight", "mainEvent: " + weight);
                if (weight != 0) {
                    // 一次称重过程中，重量波动范围
                    if (Math.abs(weight - oldWeight) <= 0.04) {
                        // Reached when the reading is within 0.04 of the previous one. The first
                        // three are stored and the next one starts the judgement without being
                        // stored; for example, after a jump to 3.00, the readings 3.02, 3.01 and
                        // 3.03 are stored and the next close reading is judged.
                        if (count < 3) {
                            count++;
                            weightSamples.add(weight);// 添加称重数据
                        } else {
                            // 取多段重量中一个值 那个值逼近当前重量差距0.04 这个值 弹出 比较
                            if (Math.abs(weightSamples.get(0) - (Double) ListElements.getFromEnd(weightSamples, 1)) >= 0.04) {
                                // If the first sample and the one ListElements.getFromEnd picks
                                // differ by 0.04 or more, the load is drifting: the value is
                                // shown, but weightState stays false and nothing is sent.
                                weightResult = (Double) ListElements.getFromEnd(weightSamples, 1);
                                weightState = false;
                            } else {
                                // The samples agree within 0.04, so the picked value becomes
                                // mWeight and send may report a pending barcode.
                                weightResult = (Double) ListElements.getFromEnd(weightSamples, 1);
                                weightState = true;
                                mWeight = weightResult;
                                send();
                            }

                            // 显示称重数据
                            scanListener.getWeight(df.format(weightResult));
                            // 清理效验数据
                            count = 0;
                            // Starts a fresh set, so a steady load is judged again, and send
                            // called again, on every fourth close reading.
                            weightSamples.clear();
                        }
                        scanListener.getWeight(df.format(weight));
                    } else {
                        // A jump beyond 0.04 discards the samples and marks the weight unstable
                        // until three new close readings and a judgement follow.
                        scanListener.getWeight(df.format(weight));
                        weightState = false;
                        weightResult = 0;//一次称重过程中，重量波动过大不做处理
                        Log.i("decode", "######");
                        count = 0;
                        weightSamples.clear();
                    }
                } else {
                    // A zero reading only clears the stability flag and result; count and samples
                    // are kept.
                    weightResult = 0;
                    weightState = false;
                    scanListener.getWeight(df.format(weight));
                }
                // Every weight event updates this, so each reading is compared with the one just
                // before it.
                oldWeight = weight;
            }
            break;

            case "weightFailed": {
            }
            break;

            case "msg": {
            }

            break;

        }

    }


    /**
     * Returns at once; the thread runs init, waits 2000 ms, and only then powers the device and
     * shows the scan view.
     */
    public void open() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                init();
                SystemClock.sleep(2000);

                try {
                    deviceControl = new android.serialport.DeviceControl(android.serialport.DeviceControl.PowerType.MAIN, new int[]{0x62});
                    deviceControl.PowerOnDevice();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // 显示扫码界面 设置位置宽高
                Intent i = new Intent();
                i.setAction("com.huoniBack.show");
                i.putExtra("backState", true);
                // Width and height are string extras, while marginRight and marginBottom are int
                // extras.
                i.putExtra("width", "270");
                i.putExtra("height", "360");
                i.putExtra("marginRight", 23);
                i.putExtra("marginBottom", 45);
                i.putExtra("codeType", new boolean[]{true, true, true});
                MyContext.sendBroadcast(i);
            }
        }).start();


    }

    public void setScanListener(Scanner.ScannerListener scanListener, SurfaceView surfaceView) {
        this.scanListener = scanListener;
    }

    public void setScanListener(Scanner.ScannerListener scanListener) {
        this.scanListener = scanListener;
    }

    /**
     * Reports only when a new code is pending and the weight is stable; both the barcode path and
     * the weight path call it, so whichever completes second sends.
     */
    private void send() {
        if (notSame && weightState) {
            // mWeight + "" uses Double.toString, so 1.5 goes out as "1.5", not in the two-decimal
            // display form.
            scanListener.getData(mBarcode, mWeight + "");
            notSame = false;
        }
    }

}
