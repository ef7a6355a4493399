/*
 * Pairs a barcode from two external scanner services with a stable scale reading and hands both to
 * a Scanner.ScannerListener. Creating the object starts the front and back services. open then, on
 * a new thread, registers for EventBus weight events and the scanners' barcode broadcasts, powers
 * the device and asks the back service to show its scan view. Barcodes arrive through
 * broadcastReceiver and handleBarcodes, and weights arrive through mainEvent. Each side sets its
 * own flag (notSame or weightState) and calls send, which reports only when both flags are set, so
 * whichever arrives second triggers delivery; stop undoes open and close stops the services.
 */
package com.evrovel.hardware.scanner.kuaiShou;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.serialport.DeviceControl;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import androidx.appcompat.view.menu.ListElements;

import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.evrovel.hardware.scanner.kuaiShou.been.KSCamareView;
import com.evrovel.hardware.scanner.kuaiShou.been.WeightDatasClass;
import com.evrovel.hardware.scanner.kuaiShou.weight.Weight;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KSScannerManager2 {
    /**
     * Previous reading seen by mainEvent; because it starts at 1, the first reading only counts
     * toward stability when it lies within 0.02 of 1.
     */
    private volatile double oldWeight = 1;
    /**
     * Number of close consecutive readings held in weightSamples; it reaches at most 3 before the
     * samples are judged and cleared.
     */
    private volatile int count = 0;
    /**
     * Set once mainEvent judges the weight stable; a jump, a zero reading or an unstable sample
     * set clears it. send reads it.
     */
    private boolean weightState = false;
    private int dbCount = 0;
    private List<Double> weightSamples = new ArrayList<>();
    private double weightResult = 0;
    /**
     * Created and powered on in open's thread; stop powers it off, so stop expects open to have
     * run.
     */
    private android.serialport.DeviceControl deviceControl;
    private Scanner.ScannerListener scanListener;
    /**
     * Assigned in open's thread; mainEvent formats every reading with it, giving two decimals, so
     * 1.5 shows as "1.50".
     */
    private DecimalFormat df;
    private Context MyContext;

    private String TAG = "evrovelScan";

    public KSScannerManager2(Context context) {
        this.MyContext = context;
        init();
    }

    /**
     * Checks every entry returned by ActivityManager.getRunningServices for a class name equal to
     * ServiceName; an empty list gives false.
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


    /**
     * Barcode that send reports; a new code must differ from mOldBarcode, so scanning the same
     * item again does not report it twice.
     */
    private String mBarcode = "";
    private String mOldBarcode = "";
    private double mWeight = 0;
    /**
     * Set when a new barcode arrives and cleared once send reports it; while the weight is
     * unstable it stays set, so the code still goes out when the weight settles.
     */
    public boolean notSame = false;
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both scanners are handled alike; only the action name and the extra key differ.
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
     * A single code is taken as it is; from several codes, exactly one must match the regular
     * expression KSConfig.barcodeRule. A null array does nothing.
     */
    private void handleBarcodes(String[] barcodes) {

        if (barcodes != null) {
            if (barcodes.length == 1) {

                mBarcode = barcodes[0];
                if (TextUtils.isEmpty(mBarcode)) {
                    return;
                }

                // 与上次扫描到的数据不同
                if (mOldBarcode != null && !mBarcode.equals(mOldBarcode)) {
                    // mOldBarcode is updated whether or not send reported, so the pending code
                    // waits on notSame until a stable weight arrives.
                    notSame = true;
                    send();
                    mOldBarcode = mBarcode;
                }

            } else if (barcodes.length > 1) {
                // 分类查找条件与之相符的条码
                int num = 0;
                String temp = "";
                for (int i = 0; i < barcodes.length; i++) {
                    // Stops once an earlier pass found a second match, because two candidates
                    // leave no single choice. If the second match is the last element, the loop
                    // ends normally and num == 2 rejects it below; for example, with ["", A, B]
                    // where A and B both match, no barcode is taken.
                    if (num > 1) {
                        return;
                    }
                    // 不为null，且满足规则，则为有效数据
                    if (!TextUtils.isEmpty(barcodes[i]) && barcodes[i].matches(KSConfig.barcodeRule)) {
                        num += 1;
                        temp = barcodes[i];
                    }
                }

                // 只有一个有效数据
                if (num == 1) {
                    if (TextUtils.isEmpty(temp)) {
                        return;
                    }
                    mBarcode = temp;

                    // 与上次扫描到的数据不同
                    if (mOldBarcode != null && !mBarcode.equals(mOldBarcode)) {
                        notSame = true;
                        send();
                        mOldBarcode = mBarcode;
                    }

                }
            }
        }
    }

    /**
     * Starts the front service, waits 200 ms, then starts the back one; the constructor calls it,
     * so the services run before open.
     */
    private void init() {

        startOrStopService(true, "com.huonifrontservice", "com.huonifrontservice.FService");
        SystemClock.sleep(200);
        startOrStopService(true, "com.huonibackservice", "com.huonibackservice.BService");

    }

    /**
     * Called from both the barcode path and the weight path, and reports only when a new code is
     * pending and the weight is stable.
     */
    private void send() {

        if (notSame && weightState) {
            // mWeight + "" uses Double.toString, so 1.5 is sent as "1.5", not in the two-decimal
            // display format.
            scanListener.getData(mBarcode, mWeight + "");
            notSame = false;
            Log.d(TAG, "send=" + System.currentTimeMillis());
        }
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
     * Stops the back service and then the front one, each only if it shows up as running.
     */
    public void close() {
        if (ServiceisWorked(MyContext, "com.huonibackservice.BService")) {
            startOrStopService(false, "com.huonibackservice", "com.huonibackservice.BService");
        }
        if (ServiceisWorked(MyContext, "com.huonifrontservice.FService")) {
            startOrStopService(false, "com.huonifrontservice", "com.huonifrontservice.FService");
        }
    }

    /**
     * EventBus calls this on the main thread. A "weight" event goes through the stability check;
     * "weightFailed" and "msg" do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(WeightDatasClass tempPressDatasClass) {
        Log.i("test", "");
        Object msg = tempPressDatasClass.getMsg();
        String type = tempPressDatasClass.getType();
        switch (type) {
            case "weight": {

                StringBuffer stringBuffer = new StringBuffer((String) msg);
                // The message text is reversed and "=" is removed before parsing, so "=05.1"
                // becomes "1.50" and parses as 1.5; text that is not numeric makes parseDouble
                // throw.
                double weight = Double.parseDouble(stringBuffer.reverse().toString().replace("=", ""));

                Log.i("weight", "mainEvent: " + weight);
                if (weight != 0) {
                    // 一次称重过程中，重量波动范围
                    if (Math.abs(weight - oldWeight) <= 0.02) {
                        // Reached when the reading is within 0.02 of the previous one. The first
                        // three such readings are stored, and the next one starts the judgement
                        // without being stored. For example, after a jump to 2.00, the readings
                        // 2.01, 2.02 and 2.01 are stored, and the next close reading is judged.
                        if (count < 3) {
                            count++;
                            weightSamples.add(weight);// 添加称重数据
                        } else {
                            // 取多段重量中一个值 那个值逼近当前重量差距0.04 这个值 弹出 比较
                            if (Math.abs(weightSamples.get(0) - (Double) ListElements.getFromEnd(weightSamples, 1)) >= 0.04) {
                                // If the first sample and the one ListElements.getFromEnd picks
                                // differ by 0.04 or more, the load is drifting: the picked value
                                // is shown but weightState stays false, so nothing is sent.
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
                            // Clearing here starts a fresh set, so a steady load is judged again,
                            // and send called again, on every fourth close reading.
                            weightSamples.clear();
                        }
                        // Every close reading is shown, after the judged value whenever one was
                        // produced.
                        scanListener.getWeight(df.format(weight));
                    } else {
                        // A jump beyond 0.02 discards the samples and marks the weight unstable
                        // until three new close readings and a judgement follow.
                        scanListener.getWeight(df.format(weight));
                        weightState = false;
                        weightResult = 0;//一次称重过程中，重量波动过大不做处理
                        Log.i("decode", "######");
                        count = 0;
                        weightSamples.clear();
                    }
                } else {
                    // A zero reading only resets the stability flag and result; count and samples
                    // are left as they are.
                    weightResult = 0;
                    weightState = false;
                    scanListener.getWeight(df.format(weight));
                }
                // Updated on every weight event, so each reading is compared with the one just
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
     * Returns at once and does the setup on a new thread; deviceControl, df and the registrations
     * appear only after that thread runs.
     */
    public void open() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                // 注册EventBus
                EventBus.getDefault().register(KSScannerManager2.this);
                // 称重
                Weight.startWeight();
                // 初始化格式
                df = new DecimalFormat("######0.00");
                // 设置扫码过滤器
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.huoniBack.barcode");
                intentFilter.addAction("com.huoniFront.barcode");
                MyContext.registerReceiver(broadcastReceiver, intentFilter);

                try {
                    deviceControl = new android.serialport.DeviceControl(android.serialport.DeviceControl.PowerType.MAIN, new int[]{0x62});
                    deviceControl.PowerOnDevice();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Scan view geometry comes from ScannerConfig.getKs when it is set, otherwise from
                // the fixed values below; all four are sent as string extras.
                KSCamareView ks = ScannerConfig.getKs();

                String marginRight;
                String marginBottom;
                String width;
                String height;
                if (ks != null) {
                    marginRight = ks.getX();
                    marginBottom = ks.getY();
                    width = ks.getWidth();
                    height = ks.getHeight();
                } else {
                    marginRight = "23";
                    marginBottom = "45";
                    width = "270";
                    height = "360";
                }
                // 显示扫码界面 设置位置宽高
                Intent i = new Intent();
                i.setAction("com.huoniBack.show");
                i.putExtra("backState", true);
                i.putExtra("width", width);
                i.putExtra("height", height);
                i.putExtra("marginRight", marginRight);
                i.putExtra("marginBottom", marginBottom);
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
     * Undoes open: powers the device off (an IOException is ignored), hides the scan view,
     * unregisters the receiver and the EventBus subscriber, and stops weighing. unregisterReceiver
     * throws IllegalArgumentException for a receiver that was never registered, so open must have
     * finished first.
     */
    public void stop() {
        try {
            deviceControl.PowerOffDevice();
        } catch (IOException e) {

        }
        // 关闭扫码界面
        Intent i = new Intent();
        i.setAction("com.huoniBack.show");
        i.putExtra("backState", false);
        MyContext.sendBroadcast(i);

        MyContext.unregisterReceiver(broadcastReceiver);

        EventBus.getDefault().unregister(this);

        Weight.stopWeight();
    }
}
