/*
 * Runs a combined barcode and scale terminal. open() sets up the decoders, a greenDAO database,
 * device power and the weighing source on a background thread. EventBus then delivers barcode
 * events to getSerilportData and weight events to mainEvent, both on the main thread. Barcodes and
 * weights are paired through shared fields. A new barcode waits in mBarcode until a steady weight
 * sets weightState, or a steady weight waits for a barcode, and send() reports the pair once both
 * are present. close() powers the devices off, stops weighing, unregisters from EventBus and frees
 * any camera set up by the SurfaceView variant of setScanListener.
 */
package com.evrovel.hardware.scanner.kuaiShou;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.kuaiShou.been.DecodeClass;
import com.evrovel.hardware.scanner.kuaiShou.been.WeightDatasClass;
import com.evrovel.hardware.scanner.kuaiShou.db.DaoMaster;
import com.evrovel.hardware.scanner.kuaiShou.db.DaoSession;
import com.evrovel.hardware.scanner.kuaiShou.db.DbHelper;
import com.evrovel.hardware.scanner.kuaiShou.util.DBUitl;
import com.evrovel.hardware.scanner.kuaiShou.util.DeviceControls;
import com.evrovel.hardware.scanner.kuaiShou.util.ScanDecode;
import com.evrovel.hardware.scanner.kuaiShou.util.SharedPreferencesUitl;
import com.evrovel.hardware.scanner.kuaiShou.weight.Weight;
import com.honeywell.barcode.Symbology;
import com.selrador.code.CodeUtils;
import com.speedata.postest.PosC;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.database.Database;

import scandecode.CameraManager;
import scandecode.ScanDecode2;
import scandecode.ServiceInvoker;

public class KSScannerManager {

    /**
     * Created once by acquireWakeLock and held with no timeout until releaseWakeLock releases it
     * and clears the field.
     */
    private PowerManager.WakeLock wakeLock = null;// 锁屏唤醒
    private ScanDecode scanDecode;// 扫描
    private ScanDecode2 scanDecode2;// 摄像头扫描

    private SurfaceView mSurfaceView;

    private Context context;

    private Scanner.ScannerListener scanListener;

    /**
     * One enable flag per slot of items, loaded in init() from the preference keys decodeType0 to
     * decodeType47; a missing key reads as false.
     */
    private boolean[] decodeTypes = new boolean[48];

    private boolean isOpen = false;

    private boolean isScaning = false;

    private boolean scanable = false;

    public SharedPreferencesUitl preferencesUitl;

    public DBUitl dbUitl;

    /**
     * Symbology names by index, using the same 48 slots as decodeTypes.
     */
    private final String[] items = new String[]{ //
            "UPCA", // 0
            "UPCA_2CHAR_ADDENDA", // 1
            "UPCA_5CHAR_ADDENDA", // 2
            "UPCE0", // 3
            "UPCE1", // 4
            "UPCE_EXPAND", // 5
            "UPCE_2CHAR_ADDENDA", // 6
            "UPCE_5CHAR_ADDENDA", // 7
            "", // 8
            "", // 9
            "", // 10
            "", // 11
            "", // 12
            "", // 13
            "", // 14
            "CODE128", // 15
            "", // 16
            "", // 17
            "CODE39", // 18
            "COUPON_CODE", // 19
            "TRIOPTIC", // 20
            "", // 21
            "", // 22
            "IATA25", // 23
            "", // 24
            "CODE93", // 25
            "CODE11", // 26
            "CODABAR", // 27
            "TELEPEN", // 28
            "", // 29
            "", // 30
            "RSS_LIMITED", // 31
            "RSS_EXPANDED", // 32
            "CODABLOCK_F", // 33
            "PDF417", // 34
            "MICROPDF", // 35
            "COMPOSITE", // 36
            "COMPOSITE_WITH_UPC", // 37
            "", // 38
            "MAXICODE", // 39
            "DATAMATRIX", // 40
            "DATAMATRIX_RECTANGLE", // 41
            "", // 42
            "HANXIN", // 43
            "", // 44
            "KOREA_POST", // 45
            "", // 46
            ""};// 47

    private DecimalFormat decimalFormat;

    public KSScannerManager(Context context) {
        this.context = context;
    }

    private DeviceControls deviceControl;

    private static DaoSession daoSession;

    /**
     * The previous weight reading, compared with each new one to find a steady scale. Because it
     * starts at 1, a first reading within 0.02 of 1 already counts toward a steady run.
     */
    private volatile double oldWeight = 1;

    /**
     * Counts consecutive readings that are within 0.02 of the one before. The fifth such reading
     * triggers the stability check in mainEvent.
     */
    private volatile int count = 0;

    /**
     * Cleared by send() after reporting, by a zero reading and by any jump over 0.02. So send()
     * only pairs a barcode with a weight judged steady since the last reset.
     */
    private boolean weightState = false; // 称重是否稳定，true-稳定

    private int dbCount = 0;

    /**
     * Static so other classes can reach the database. It is null until init() has run, and each
     * later init() replaces it.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Holds up to four readings of the current steady run; mainEvent compares the first and the
     * last to decide stability.
     */
    private List<Double> weightSamples = new ArrayList<>();

    private double weightResult = 0;

    private void init() {

        // Registering lets EventBus deliver DecodeClass and WeightDatasClass events to the
        // @Subscribe methods below; onDestroy undoes it.
        EventBus.getDefault().register(this);

        preferencesUitl = SharedPreferencesUitl.getInstance(context, "decoeBar");
        scanDecode = ScanDecode.getInstance(context);

        for (int i = 0; i < 48; i++) {
            decodeTypes[i] = preferencesUitl.read("decodeType" + String.valueOf(i), false);
        }

        switchFlash("");
        concealStateBar();

        acquireWakeLock();

        PosC.home(false, context);
        PosC.back(true, context);
        PosC.upmenu(true, context);
        PosC.recent(true, context);

        DbHelper helper = new DbHelper(context,
                "kuaishou", null);
        Database db = helper.getWritableDb();
        // Opens or creates the database named kuaishou and starts a greenDAO session on it.
        daoSession = new DaoMaster(db).newSession();

        // Device power-up and DBUitl creation share one try. An exception here skips the rest of
        // this block, but weighing still starts below.
        try {

            deviceControl = new DeviceControls("");
            deviceControl.PowerOnDevice(93);
            deviceControl.PowerOnDevice(126);

            dbUitl = new DBUitl();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Weight.startWeight();
        // Weights are shown with exactly two decimals; for example 2.5 becomes 2.50 and 0 becomes
        // 0.00.
        decimalFormat = new DecimalFormat("######0.00");

    }

    private void init2() {
        preferencesUitl = SharedPreferencesUitl.getInstance(context, "decoeBar");
        scanDecode = ScanDecode.getInstance(context);

        for (int i = 0; i < 48; i++) {
            decodeTypes[i] = preferencesUitl.read("decodeType" + String.valueOf(i), false);
        }

        switchFlash("");
        concealStateBar();

        acquireWakeLock();

        PosC.home(false, context);
        PosC.back(true, context);
        PosC.upmenu(true, context);
        PosC.recent(true, context);

        DbHelper helper = new DbHelper(context,
                "kuaishou", null);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();

        try {

            deviceControl = new DeviceControls("");
            deviceControl.PowerOnDevice(93);
            deviceControl.PowerOnDevice(126);

            dbUitl = new DBUitl();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Weight.startWeight();
        decimalFormat = new DecimalFormat("######0.00");
    }

    /**
     * 初始化扫码类型
     */
    private void initCode() {
        preferencesUitl = SharedPreferencesUitl.getInstance(context, "decoeBar");
        scanDecode = ScanDecode.getInstance(context);

        // 开启解码类型并保存
        for (int i = 0; i < items.length - 1; i++) {
            scanDecode.getHsmDecoder().enableSymbology(Symbology.SYMS[i]);
            preferencesUitl.write("decodeType" + String.valueOf(i), true);
        }
    }

    /**
     * 扫码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSerilportData(DecodeClass dc) {
        // Every decode, including repeats and multi-line data, is first passed raw to getScanData;
        // the filtering below only affects pairing with a weight.
        try {
            String decoderBar = dc.getData();
            scanListener.getScanData(decoderBar);
            Log.i("", "decoderBar=" + decoderBar);

            // list only holds the lines of the latest decode, so it is emptied before each split.
            list.clear();
            if (!TextUtils.isEmpty(decoderBar)) {
                String temps[] = decoderBar.split("\n");
                Log.i("", "barcodes=" + temps);
                // Data with several lines is stored line by line in list, with empty lines
                // skipped, and is not paired with a weight. For example A, newline, B gives list
                // [A, B].
                if (temps != null && temps.length > 1) {

                    for (int i = 0; i < temps.length; i++) {
                        Log.i("", "barcodes[" + i + "]=" + temps[i]);

                        if (!TextUtils.isEmpty(temps[i])) {
                            Log.i("", "list.add");

                            list.add(temps[i]);
                        }
                    }

                } else {

                    // A single line is only paired when it differs from the previous single-line
                    // code, so the scanner repeating the same barcode does not restart pairing.
                    if (temps.length == 1) {
                        String temp = temps[0];

                        Log.i("", "temp3=" + temps[0]);
                        Log.i("", "mOldBarcode=" + mOldBarcode);
                        if (!temp.equals(mOldBarcode)) {
                            Log.i("", "!temp.equals(mOldBarcode)");

                            mBarcode = temp;
                            mOldBarcode = temp;
                            // send() reports at once if a steady weight is already waiting.
                            // Otherwise the barcode stays in mBarcode until mainEvent calls send()
                            // again.
                            send();
                        }

                    }
                }

            }
        } catch (Exception e) {
            Log.i("", "" + e.getMessage());
            e.printStackTrace();
        }
        Log.i("", "");
    }

    private String oldbar = "";

    private void send() {
        Log.i("", "send()");

        // All three conditions must hold: a pending barcode, one that differs from the last
        // reported code, and a steady weight. So the same barcode twice in a row is reported only
        // once, even with a new weight.
        if (!TextUtils.isEmpty(mBarcode) && !mBarcode.equals(oldbar) && weightState) {

            Log.i("", mBarcode + "" + mWeight);
            oldbar = mBarcode;
            // 上报条码给APP
            scanListener.getData(mBarcode, mWeight + "");

            // Clearing the barcode, weight and state after reporting means the next pair needs
            // both a new barcode and a new steady reading.
            mBarcode = "";
            mWeight = 0;
            weightState = false;
        }

    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~条码
    private String mBarcode = ""; // 存放条码值
    /**
     * Unlike mBarcode, send() does not clear this value, so it keeps filtering repeats of the last
     * single-line barcode.
     */
    private String mOldBarcode = ""; // 用于临时保存条码值
    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~称重
    private double mWeight = 0; // 存放称重值

    /*
     * 扫码后需要选条码，暂未使用
     */
    private String rule = "/*/*";// 条码获取规则
    /**
     * Holds the lines of the latest multi-line decode and is refilled by getSerilportData on each
     * event.
     */
    public ArrayList<String> list = new ArrayList<>();

    public static void switchFlash(String type) {
        // Writes the given text to this sysfs file, replacing its content; write errors are only
        // printed.
        File file = new File("/sys/class/misc/lm3642/torch");
        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter(file,
                    false));
            bw.write(type);
            bw.flush();
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void concealStateBar() {

    }

    public static void switchLight(String type) {
        File file = new File("");
        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter(file,
                    false));
            bw.write(type);
            bw.flush();
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param time 时间戳
     * @return 格式化的时间
     */
    public static String testTime(long time) {

        SimpleDateFormat format = new SimpleDateFormat("");

        return format.format(new Date(time));
    }

    /**
     * 屏幕常亮
     */
    @SuppressLint("WakelockTimeout")
    public void acquireWakeLock() {
        // Creates and acquires the lock only once; later calls do nothing until releaseWakeLock
        // clears the field.
        if (wakeLock == null) {

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright, and ON_AFTER_RELEASE keeps
            // it on a little longer after release. The lock is acquired with no timeout.
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    public void close() {
        // Powers off the two lines switched on in init(), then stops weighing and tears down the
        // EventBus and camera state.
        deviceControl.PowerOffDevice(93);
        deviceControl.PowerOffDevice(126);

        onPause();
        onDestroy();
    }

    /**
     * 称重
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(WeightDatasClass wdc) {
        Log.i("test", "");
        Object msg = wdc.getMsg();
        String msgType = wdc.getType();
        switch (msgType) {
            case "msg":

                break;
            case "weightFailed":


                break;
            case "weight":
                // The scale text arrives reversed with an equals sign: for example 05.21= reversed
                // is =12.50, and removing = leaves 12.50. Text that still does not parse makes
                // parseDouble throw NumberFormatException out of this handler.
                StringBuffer sb = new StringBuffer((String) msg);
                String result = sb.reverse().toString();
                result = result.replace("=", "");
                double currentVal = Double.parseDouble(result);
                Log.i("weight", "mainEvent: " + currentVal);

                // A zero reading clears any steady state at once and shows 0.00 without waiting
                // for a steady run.
                if (currentVal == 0) {

                    weightResult = 0;
                    weightState = false;
                    scanListener.getWeight(decimalFormat.format(currentVal) + "");
                } else {
                    // Readings within 0.02 of the previous one extend the steady run. For example,
                    // after a jump to 2.50, the next four readings of 2.50 raise count to 4 and
                    // fill weightSamples. The fifth finds the first and last samples equal, marks
                    // the weight steady and calls send().
                    if (Math.abs(currentVal - oldWeight) <= 0.02) {

                        if (count < 4) {
                            (count) += 1;
                            weightSamples.add(currentVal);
                        } else {
//                            1.获取稳定的值，和非稳定值
                            if (Math.abs(weightSamples.get(0) - weightSamples.get(weightSamples.size() - 1)) >= 0.02) {
                                //如果过滤出的值不为稳定值
                                weightResult = weightSamples.get(weightSamples.size() - 1);
                                weightState = false;


                            } else {
                                weightResult = weightSamples.get(weightSamples.size() - 1);

                                // 称重已经稳定，直接请求执行上报
                                weightState = true;
                                // mWeight is set before send() so that a waiting barcode is
                                // reported with this steady weight.
                                mWeight = weightResult;
                                send();

                            }
                            // On the checking reading the listener gets the checked value here and
                            // the current reading again below, so getWeight is called twice.
                            scanListener.getWeight(decimalFormat.format(weightResult) + "");

                            // A new run starts after each check, so a steady scale is checked
                            // again every five close readings, and each steady pass gives send()
                            // another chance.
                            count = 0;
                            weightSamples.clear();
                        }

                        scanListener.getWeight(decimalFormat.format(currentVal) + "");
                    } else {
                        // A jump larger than 0.02 ends the run and marks the weight unsteady until
                        // a new run passes the check.
                        scanListener.getWeight(decimalFormat.format(currentVal) + "");
                        weightState = false;
                        weightResult = 0;
                        Log.i("decode", "######");

                        count = 0;
                    }
                }

                // Stored for every weight message, including zero, so the next comparison is
                // always against the latest reading.
                oldWeight = currentVal;

                break;
            default:
                break;
        }
    }

    public void onDestroy() {
        // Unregistering first means no barcode or weight events arrive while the rest is torn
        // down.
        EventBus.getDefault().unregister(this);

        // 取消扫码
        if (scanDecode2 == null) {
            return;
        }
        CameraManager cameraManager = CameraManager.instance;
        Camera camera = cameraManager.camera;
        // The preview is stopped and its callback detached before the camera is released below; if
        // a service object is held, it is invoked with false first.
        if (camera != null && cameraManager.previewing) {
            camera.stopPreview();
            cameraManager.camera.setPreviewCallback(null);
            cameraManager.previewing = false;
        }
        CameraManager cameraManager2 = CameraManager.instance;
        if (cameraManager2.camera != null) {
            Object service = ServiceInvoker.service;
            if (service != null) {
                ServiceInvoker.invoke(ServiceInvoker.method, service, Boolean.FALSE);
            }
            cameraManager2.camera.release();
            cameraManager2.camera = null;
        }
        CodeUtils.UnloadSD();

    }

    public void onPause() {

        // This only stops weighing; barcode events keep arriving until onDestroy unregisters from
        // EventBus.
        Weight.stopWeight();

        Log.i("", "onStop: ");
    }

    public void open() {
        // init() runs on a new thread, so open() returns before the decoder, database and devices
        // are ready, and getDaoSession() may still be null right after it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }).start();
    }

    public void releaseWakeLock() {

        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }

    }

    public void setScanListener(Scanner.ScannerListener scanListener) {
        this.scanListener = scanListener;
    }

    public void setScanListener(Scanner.ScannerListener scanListener, SurfaceView surfaceView) {
        this.scanListener = scanListener;
        this.mSurfaceView = surfaceView;

        // The decoder is registered as the holder callback so it receives the surface's create,
        // change and destroy events; it also makes onDestroy go on to free camera state.
        ScanDecode2 decodeCallback = new ScanDecode2(context, surfaceView);
        scanDecode2 = decodeCallback;
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(scanDecode2);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

}
