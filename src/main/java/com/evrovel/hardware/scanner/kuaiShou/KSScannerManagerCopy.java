/*
 * Sets up a camera barcode decoder and a weighing platform side by side, and stores each decoded
 * barcode with the latest stable weight in a local greenDAO database. The constructor runs init,
 * which turns on all symbologies, then applies the saved per-symbology switches, configures the
 * camera, holds a wake lock, opens the database session, powers device lines and starts weighing;
 * only then does it register on EventBus. Barcode events reach getSerilportData and weight events
 * reach mainEvent, both on the main thread. They share weightState and weightList1, so a barcode
 * is stored only while the weight stream has most recently marked a reading as stable. close stops
 * weighing, closes the camera, unregisters and powers the lines off.
 */
package com.evrovel.hardware.scanner.kuaiShou;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.os.PowerManager;
import android.util.Log;

import androidx.appcompat.view.menu.ListElements;

import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.kuaiShou.been.DecodeClass;
import com.evrovel.hardware.scanner.kuaiShou.been.WeightDatasClass;
import com.evrovel.hardware.scanner.kuaiShou.db.DaoMaster;
import com.evrovel.hardware.scanner.kuaiShou.db.DaoSession;
import com.evrovel.hardware.scanner.kuaiShou.db.DbHelper;
import com.evrovel.hardware.scanner.kuaiShou.db.KuaiShouDatas;
import com.evrovel.hardware.scanner.kuaiShou.util.DBUitl;
import com.evrovel.hardware.scanner.kuaiShou.util.DeviceControls;
import com.evrovel.hardware.scanner.kuaiShou.util.ScanDecode;
import com.evrovel.hardware.scanner.kuaiShou.util.SharedPreferencesUitl;
import com.evrovel.hardware.scanner.kuaiShou.weight.Weight;
import com.honeywell.barcode.ActiveCamera;
import com.honeywell.barcode.Symbology;
import com.honeywell.camera.CameraManager;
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

import decode.SecondaryScanDecode;

/**
 * 扫码 相机管理器
 */
public class KSScannerManagerCopy {
    /**
     * Static, so every instance shares one session through getDaoSession; each construction
     * replaces it with a new session.
     */
    private static DaoSession daoSession;
    private Context context;
    private ScanDecode scanDecode;
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Indexes 0 to 46 match Symbology.SYMS[i]; index 47 chooses the front or rear camera instead
     * of a symbology.
     */
    private boolean[] symbologyEnabled = new boolean[48];
    private boolean isOpen = false;
    private boolean isScaning = false;
    private Scanner.ScannerListener scanListener;
    private SecondaryScanDecode scanDecode2;
    public Camera camera1;
    /**
     * Only its length is read in the shown code: 48 entries make initCode cover indexes 0 to 46,
     * leaving index 47, the camera choice, untouched.
     */
    private final String[] items = new String[]{"UPCA", "UPCA_2CHAR_ADDENDA", "UPCA_5CHAR_ADDENDA", "UPCE0", "UPCE1", "UPCE_EXPAND", "UPCE_2CHAR_ADDENDA", "UPCE_5CHAR_ADDENDA", "", "", "", "", "", "", "", "CODE128", "", "", "CODE39", "COUPON_CODE", "TRIOPTIC", "", "", "IATA25", "", "CODE93", "CODE11", "CODABAR", "TELEPEN", "", "", "RSS_LIMITED", "RSS_EXPANDED", "CODABLOCK_F", "PDF417", "MICROPDF", "COMPOSITE", "COMPOSITE_WITH_UPC", "", "MAXICODE", "DATAMATRIX", "DATAMATRIX_RECTANGLE", "", "HANXIN", "", "KOREA_POST", "", ""};
    public SharedPreferencesUitl preferencesUitl;
    //正在拍照的标志
    private boolean scanable = false;
    public CameraManager cameraManager;
    public Camera.Parameters parameters1;
    private DeviceControls deviceControl;
    /**
     * Previous weight reading; each new reading is compared with it to judge stability.
     */
    private volatile double oldWeight = 1;
    /**
     * Number of consecutive close readings held in weightList, from 0 up to 4.
     */
    private volatile int count = 0;
    private List<Double> weightList = new ArrayList<>();
    /**
     * Weight stored with the next barcode; reset to 0 on a zero reading or a large jump.
     */
    private double weightList1;
    private String barcode = "";
    private DecimalFormat df;
    public DBUitl dbUitl;
    /**
     * True only after four close readings whose first and last differ by less than 0.02; cleared
     * by any jump or zero reading.
     */
    private boolean weightState = false;
    private int dbCount = 0;

    /**
     * Registration comes after init, so no event can arrive before dbUitl and df exist.
     */
    public KSScannerManagerCopy(Context context) {
        this.context = context;
        init();
        EventBus.getDefault().register(this);  //EventBus注册
    }


    public static DaoSession getDaoSession() {
        return daoSession;
    }

    private void init() {
        preferencesUitl = SharedPreferencesUitl.getInstance(context, "decoeBar");
        scanDecode = ScanDecode.getInstance(context);
        for (int i = 0; i < 48; ++i) {
            symbologyEnabled[i] = preferencesUitl.read("decodeType" + i, false);
        }
        // initCode runs after the flags were read above, so the loop below still applies the
        // previously saved values. It also writes true for indexes 0 to 46, so the next
        // construction reads those as enabled.
        ScanDecode.getInstance(context).initScan();
        initCode();   //开启所有码制
        try {
            //按保存的设置开关各码制，最后一项选择前后摄像头
            for (int i = 0; i < symbologyEnabled.length; i++) {
                if (i == 47) {
                    if (symbologyEnabled[47]) {
                        scanDecode.getHsmDecoder().setActiveCamera(ActiveCamera.FRONT_FACING);
                    } else {
                        scanDecode.getHsmDecoder().setActiveCamera(ActiveCamera.REAR_FACING);
                    }
                } else if (symbologyEnabled[i]) {
                    scanDecode.getHsmDecoder().enableSymbology(Symbology.SYMS[i]);
                } else {
                    scanDecode.getHsmDecoder().disableSymbology(Symbology.SYMS[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        switchFlash("off");
        switchLight("off");
        cameraManager = CameraManager.getInstance(context);
        // Exposure compensation -3 and the mono colour effect are set on the camera the manager
        // reopened.
        cameraManager.reopenCamera();   //开启摄像头
        camera1 = cameraManager.getCamera();
        parameters1 = camera1.getParameters();
        parameters1.setExposureCompensation(-3);    //曝光
        parameters1.setColorEffect("mono");
        camera1.setParameters(parameters1);
        switchFlash("");
        concealStateBar();
        // The lock is held until releaseWakeLock is called; close does not release it.
        acquireWakeLock();   //禁止AP休眠
        PosC.home(false, context);       //设置home键
        PosC.back(true, context);   //设置返回键
        PosC.upmenu(true, context);       //设置菜单键
        PosC.recent(true, context);       //设置最近任务按键
        // Opens the writable database "kuaishou" and replaces the shared static session.
        DbHelper helper = new DbHelper(context, "kuaishou", null);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();

        dbUitl = new DBUitl();
        try {
            // If this fails, init continues with deviceControl possibly null, which onDestroy
            // checks.
            deviceControl = new DeviceControls("");
            deviceControl.PowerOnDevice(93);
            deviceControl.PowerOnDevice(126);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Readings from here on arrive as WeightDatasClass events handled by mainEvent.
        Weight.startWeight();

        // Two decimals with at least one integer digit, e.g. 1.5 becomes "1.50" and 0.3 becomes
        // "0.30".
        df = new DecimalFormat("######0.00");
    }



    //开启所有码制并保存为开启
    private void initCode() {
        preferencesUitl = SharedPreferencesUitl.getInstance(context, "decoeBar");
        scanDecode = ScanDecode.getInstance(context);
        for (int i = 0; i < items.length - 1; ++i) {
            scanDecode.getHsmDecoder().enableSymbology(Symbology.SYMS[i]);
            preferencesUitl.write("decodeType" + i, true);
        }
    }


    /**
     * 开启关闭闪光灯，写入系统节点
     *
     * @param value offOn
     */
    public static void switchFlash(String value) {
        // Overwrites the torch node with the given value; write failures are only printed.
        File file = new File("/sys/class/misc/lm3642/torch");
        try {
            FileWriter fileWriter = new FileWriter(file, false);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(value);
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 开启关闭灯光，写入系统节点
     *
     * @param value offOn
     */
    public static void switchLight(String value) {
        File file = new File("");
        try {
            FileWriter fileWriter = new FileWriter(file, false);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(value);
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    //时间戳 转 string
    public static String testTime(long longTime) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("");
        Date date = new Date(longTime);
        String time = simpledateformat.format(date);
        return time;
    }


    /**
     * 禁止手机AP休眠
     */
    @SuppressLint("WakelockTimeout")
    public void acquireWakeLock() {
        // Creates and acquires the lock only once; further calls do nothing while it is held.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }


    /**
     * 关闭 释放资源
     */
    public void close() {
        // Weighing and the camera stop before the EventBus registration and device power are
        // released.
        onPause();
        onDestroy();
    }


    /**
     * 扫码数据返回
     *
     * @param dc DecodeClass
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSerilportData(DecodeClass dc) {
        // If dbUitl.queryRunNum returns false for this code and the weight is stable, a record is
        // inserted with the stable weight and the current time. Otherwise nothing is stored. In
        // every case barcode ends up holding this code.
        String barcod = dc.getData();
        Log.i("", dc.getDecodetime() + "ss");

        if (!dbUitl.queryRunNum(barcod)) {
            Log.i("", "");
            if (weightState) {
                //重量值稳定
                dbCount += 1;
                // For example, a stable weightList1 of 2.3 is stored as "2.30".
                dbUitl.insertDtata(new KuaiShouDatas(barcod, df.format(weightList1) + "", "", testTime(System.currentTimeMillis())));
            } else {
                Log.i("", "return");
                barcode = barcod;
            }
        } else {
            if (!barcode.equals(barcod)) {
                Log.i("", "");
            }
        }
        barcode = barcod;
        Log.i("", "");
    }

    /**
     * 重量数据的返回
     *
     * @param wdc WeightDatasClass
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(WeightDatasClass wdc) {
        Log.i("test", "");
        Object msg = wdc.getMsg();
        String s = wdc.getType();
        if (s.equals("msg")) {

        } else if (s.equals("weight")) {
            // The raw text is reversed and every '=' is removed before parsing, e.g. "05.1="
            // becomes "=1.50", then "1.50", then 1.5. Text that still fails to parse throws
            // NumberFormatException out of the handler.
            String str = (String) msg;
            StringBuffer buffer = new StringBuffer(str);
            String str2 = buffer.reverse().toString().replace("=", "");
            Double a = Double.parseDouble(str2);
            Log.i("weight", "mainEvent: " + a);
            if (a != 0) {
                //大于0，读取稳定值
                if (Math.abs(a - oldWeight) <= 0.02) {
                    //新值接近老值 稳定
                    //进入循环，填充队列
                    if (count < 4) {
                        //还没有找到4个接近的重量，填充数组
                        count++;
                        weightList.add(a);
                    } else {
                        // The check compares the first and last of the four readings, so slow
                        // drift fails it: 1.50, 1.51, 1.52, 1.53 steps by 0.01 each time, but
                        // spans 0.03, so weightState stays false.
                        if (Math.abs(weightList.get(0) - (Double) ListElements.getFromEnd(weightList, 1)) >= 0.02) {
                            weightList1 = (Double) ListElements.getFromEnd(weightList, 1);
                            weightState = false;
                        } else {
                            //4个接近的值找出来，返回其中之一
                            //开始判断是否微小范围的稳定
                            weightList1 = (Double) ListElements.getFromEnd(weightList, 1);
                            weightState = true;
                        }
                        // setScanListener must have been called first, or this throws; on the
                        // evaluating reading the listener gets the value twice, here and after the
                        // block.
                        scanListener.getScanData(df.format(a) + "");
                        count = 0;  //重置
                        weightList.clear();
                    }
                    scanListener.getScanData(df.format(a) + "");
                } else {
                    //新值和老值 差别较大，不稳定
                    scanListener.getScanData(df.format(a) + "");
                    weightState = false;
                    weightList1 = 0; //重置稳定值
                    Log.i("decode", "######");
                    count = 0;
                    weightList.clear();

                }
            } else {
                //重量平台读不到质量
                weightList1 = 0;
                weightState = false;
                scanListener.getScanData(df.format(a) + "");
            }
            // Updated for every reading, including zero, so the next comparison is with this
            // value.
            oldWeight = a;  //每次给到新的重量
        } else if (s.equals("weightFailed")) {

        }
    }

    /**
     * app销毁时调用
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);  //EventBus注销
        //释放资源
        if (deviceControl != null) {
            deviceControl.PowerOffDevice(93);
            deviceControl.PowerOffDevice(126);
        }
    }

    /**
     * app onPause时调用
     */
    public void onPause() {
        Weight.stopWeight();
        Log.i("", "onStop: ");
        // The preview callback is cleared before the camera is closed, so no frame is delivered to
        // a released camera.
        camera1.setPreviewCallback(null);

        cameraManager.closeCamera();    //关闭摄像头资源
    }

    /**
     * 释放
     */
    public void releaseWakeLock() {
        // Clearing the field lets acquireWakeLock create and acquire a new lock later.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    public void setScanListener(Scanner.ScannerListener scanListener) {
        this.scanListener = scanListener;
    }

    /**
     * 隐藏状态栏，空实现
     */
    public void concealStateBar() {
    }


}
