/*
 * Detects which handheld device the app runs on, builds the matching barcode scanner driver and
 * sets the hardware key codes for that device. init runs initScanner first, which matches
 * Build.MODEL (and once Build.DISPLAY) against fixed strings and writes DeviceType.TYPE,
 * ScannerConfig.scannerType and ScannerConfig.is2Wei. initHardware then reads those values, maps
 * the scanner type to a Scanner class name, has ScannerCreator build it and wraps the result in an
 * EvrovelScanner. It then calls initScanKeyCode, which fills KEY_CODE from the device type. A
 * broadcast receiver registered in init toggles ScannerConfig.isStopScan, and the static hasInited
 * flag makes later initHardware calls return early once a scanner has been built.
 */
package com.evrovel.hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.evrovel.hardware.creator.ScannerCreator;
import com.evrovel.hardware.scanner.EvrovelScanner;
import com.evrovel.hardware.scanner.N5.N5Scanner;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.evrovel.hardware.scanner.cw.CW1WeiScanner;
import com.evrovel.hardware.scanner.gk.GKScanner;
import com.evrovel.hardware.scanner.hy.Hy1WeiScanner;
import com.evrovel.hardware.scanner.hy.Hy2WeiScanner;
import com.evrovel.hardware.scanner.id.IdScanner;
import com.evrovel.hardware.scanner.k2.K2Scanner;
import com.evrovel.hardware.scanner.kuaiShou.KuaiShouScanner;
import com.evrovel.hardware.scanner.s570.S570OneWeiScanner;
import com.evrovel.hardware.scanner.sb.SBScanner;
import com.evrovel.hardware.scanner.sm.SMScanner;
import com.evrovel.hardware.scanner.ur.Ur1WeiScanner;
import com.evrovel.hardware.scanner.ybx.YBX1WeiScanner;
import com.evrovel.hardware.scanner.yto.YTOScanner;
import com.evrovel.hardware.scanner.zto.ZTOScanner;

public class HardwareManager {

    /**
     * Tag for the initialisation logs in initHardware; the other methods log under their own
     * literal tags.
     */
    private static final String TAG = "HardwareManager";

    /**
     * Lazily created singleton; destroy sets it back to null so the next getInstance call builds a
     * new instance.
     */
    public static HardwareManager hardwareManager;
    /**
     * Becomes true only after initHardware has built and wrapped a scanner. Because it is static,
     * getInstance resets it to false whenever it creates a new instance, which lets a fresh
     * instance build a scanner again.
     */
    private static boolean hasInited;
    /**
     * Stays null until initHardware succeeds; it also stays null if the scanner type maps to no
     * class or if ScannerCreator returns null.
     */
    private EvrovelScanner scanner;

    /**
     * Stored at the end of init and used only by sendMsg, so sendMsg needs init to have run first.
     */
    private Context context;
    /**
     * Incoming broadcast actions are compared with these two strings by exact match, so senders
     * must use the same text.
     */
    private String ACTION_STOP_SCAN = "ACTION_STOP_SCAN";
    private String ACTION_OPEN_SCAN = "ACTION_OPEN_SCAN";


    /**
     * synchronized so two threads calling at once cannot each create an instance. A new instance
     * also clears hasInited, so its first init call builds a scanner instead of returning early.
     */
    public static synchronized HardwareManager getInstance() {
        if (hardwareManager == null) {
            Log.i("testscan",  " getInstance()");
            hardwareManager = new HardwareManager();
            hasInited = false;
        }
        return hardwareManager;
    }

    /**
     * Drops only the static reference. A later getInstance creates a new manager with hasInited
     * false, so calling init on it runs detection and scanner creation again.
     */
    public void destroy() {
        hardwareManager = null;
    }


    /**
     * Returns the wrapped scanner, or null when initHardware has not run or built nothing.
     */
    public EvrovelScanner getScanner() {
        return scanner;
    }


    /**
     * The order matters because initHardware reads the static values that initScanner has just
     * written. The scanner gets the application context, while the receiver is registered on the
     * context passed in. Each call registers a new receiver and replaces the static stopScan
     * reference.
     */
    public void init(Context context) {
        Log.i("testscan", " init()");
        //进行是否是一维扫描头的逻辑判断
        initScanner();
        // DeviceType.TYPE is passed in here and written back to the same field inside
        // initHardware, so the value is unchanged on this path.
        initHardware(ScannerConfig.scannerType, DeviceType.TYPE, ScannerConfig.is2Wei, context.getApplicationContext());

        // The receiver is created only after the scanner setup, and initHardware may return early
        // before it; registration happens on every init call regardless.
        stopScan = new StopScan();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_STOP_SCAN);
        intentFilter.addAction(ACTION_OPEN_SCAN);
        context.registerReceiver(stopScan, intentFilter);

        // The context is saved last, so during initHardware this field still holds whatever an
        // earlier init stored.
        this.context = context;
    }

    /**
     * Holds the receiver registered by the most recent init call.
     */
    private static StopScan stopScan;

    /**
     * This is a non-static inner class, so it reads the action strings of the HardwareManager that
     * created it. Its private constructor means only the outer class can create one.
     */
    public class StopScan extends BroadcastReceiver {

        private StopScan() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // The stop action sets the shared ScannerConfig.isStopScan flag to true and the open
            // action sets it to false. Any other action, or a null intent, leaves the flag as it
            // was.
            if (intent != null && intent.getAction().equals(ACTION_STOP_SCAN)) {
                ScannerConfig.isStopScan = true;
                Log.d("gkdebug", "ACTION_STOP_SCAN");
            } else if (intent != null && intent.getAction().equals(ACTION_OPEN_SCAN)) {
                Log.d("gkdebug", "ACTION_OPEN_SCAN");
                ScannerConfig.isStopScan = false;

            }
        }
    }


    /**
     * This returns at once if a scanner already exists. Otherwise it stores deviceType, picks a
     * Scanner class name from scannerType and, if creation succeeds, wraps the scanner and sets
     * the key codes. For example, scannerType 6 chooses GKScanner. A value with no case, such as
     * 12 or a negative number, leaves the name null, so nothing is built and hasInited stays
     * false, which lets a later call try again.
     */
    public void initHardware(int scannerType, int deviceType, boolean is2Wei, Context context) {
        if (hasInited) {
            Log.d(TAG, "扫描头已经初始化过，不需要重复初始化");
            return;
        }
        Log.d(TAG, "开始初始化扫描头");
        String scannerClassNameStr = null;
        // DeviceType.TYPE is written even when no scanner ends up being built.
        DeviceType.TYPE = deviceType;
        // Types 6 to 9 all choose GKScanner, 10 and 11 choose ZTOScanner, 18 and 20 choose
        // YTOScanner, and 19 and 21 choose N5Scanner.
        switch (scannerType) {

            case 0:
                scannerClassNameStr = Hy1WeiScanner.class.getName();
                Log.d(TAG, "扫描头类型SCANNER_TYPE_HY1WEI");
                break;
            case 1:
                scannerClassNameStr = Hy2WeiScanner.class.getName();
                Log.d(TAG, "扫描头类型SCANNER_TYPE_HY2WEI");
                break;
            case 2:
                scannerClassNameStr = IdScanner.class.getName();
                Log.d(TAG, "扫描头类型");
                break;
            case 3:
                scannerClassNameStr = SBScanner.class.getName();
                Log.d(TAG, "扫描头类型SCANNER_TYPE_SB2WEI");
                break;
            case 4:
                scannerClassNameStr = Ur1WeiScanner.class.getName();
                Log.d(TAG, "扫描头类型SCANNER_TYPE_UR1WEI");
                break;
            case 5:
                scannerClassNameStr = S570OneWeiScanner.class.getName();
                Log.d(TAG, "扫描头类型SCANNER_TYPE_X3001WEI"); 
                break;
            // gk
            case 6:
                scannerClassNameStr = GKScanner.class.getName();
                Log.d(TAG, "扫描头类型SCANNER_TYPE_GK");
                break;
            case 7:
                scannerClassNameStr = GKScanner.class.getName();
                Log.d(TAG, "扫描头类型SCANNER_TYPE_GK");
                break;
            case 8:
                scannerClassNameStr = GKScanner.class.getName();
                Log.d(TAG, "扫描头类型SCANNER_TYPE_GK");
                break;
            case 9:
                scannerClassNameStr = GKScanner.class.getName();
                Log.d(TAG, "扫描头类型SCANNER_TYPE_GK");
                break;
            case 10:
            case 11:
                scannerClassNameStr = ZTOScanner.class.getName();
                Log.d(TAG, "扫描头类型SCANNER_TYPE_GK");
                break;
            case 13:
                scannerClassNameStr = K2Scanner.class.getName();
                break;
            case 14:
                scannerClassNameStr = CW1WeiScanner.class.getName();
                break;
            case 15:
                scannerClassNameStr = KuaiShouScanner.class.getName();
                break;
            case 16:
                scannerClassNameStr = SMScanner.class.getName();
                break;
            case 17:
                Log.d(TAG, "扫描头类型SCANNER_TYPE_I6310");
                scannerClassNameStr = YBX1WeiScanner.class.getName();
                break;
                case 18:
                case 20:
                scannerClassNameStr = YTOScanner.class.getName();
                break;
            // A Java switch matches labels wherever they appear, so placing default before cases
            // 19 and 21 does not stop those two values from reaching N5Scanner.
            default:
                break;

            case 19:
            case 21:
                scannerClassNameStr = N5Scanner.class.getName();
                break;
        }
        // Only a chosen class name goes to the creator; with a null name the method ends without
        // changing the scanner field or hasInited.
        if (scannerClassNameStr != null) {
            ScannerCreator scannerCreator = new ScannerCreator(context);
            // A null result means the class could not be created, and then the existing scanner
            // field and hasInited are left unchanged.
            Scanner scanner = scannerCreator.createScanner(scannerClassNameStr);
            if (scanner != null) {
                // The wrapper gets the is2Wei flag, which initScanner sets per device.
                this.scanner = new EvrovelScanner(scanner, is2Wei, context);
                // Key codes come from the device type, not the scanner type. For example, device
                // types 3 and 4 both use scanner type 4, and they share a single key-code case.
                initScanKeyCode(deviceType);
                // Set only after the EvrovelScanner exists, so getScanner returns non-null once
                // hasInited is true.
                hasInited = true;
                Log.d(TAG, "扫描头初始化完成");
            }
        }
    }

    /**
     * Writes static KEY_CODE fields for the given device type. A field not written in a case keeps
     * its earlier value; for example, case 1 leaves HOME and F3 as they were, and case 8 leaves
     * F1, F2 and F3. Device types 12, 17, 18 and 20, which initScanner can set, fall to default
     * and change nothing.
     */
    public void initScanKeyCode(int deviceType) {

        switch (deviceType) {
            case 0:
            case 5:
            case 6:
            case 10:
                KEY_CODE.SCAN_LEFT_SHANG = 134;
                KEY_CODE.SCAN_LEFT_XIA = 134;
                KEY_CODE.SCAN_RIGHT_SHANG = 136;
                KEY_CODE.SCAN_RIGHT_XIA = 135;
                KEY_CODE.SCAN_SHOOT = 137;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.HOME = 133;
                // This reads F2 and F1 only after this case has assigned them, so both assignments
                // must stay above these two lines. Otherwise the values left from earlier would be
                // copied.
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 1:
                KEY_CODE.SCAN_LEFT_SHANG = 140;
                KEY_CODE.SCAN_LEFT_XIA = 140;
                KEY_CODE.SCAN_RIGHT_SHANG = 139;
                KEY_CODE.SCAN_RIGHT_XIA = 139;
                KEY_CODE.SCAN_SHOOT = 141;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                // Written as a literal that equals the F2 value set two lines above, rather than
                // read from F2.
                KEY_CODE.LOCAL_KEY_EVENT_CODE = 132;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 2:
                KEY_CODE.SCAN_LEFT_SHANG = 134;
                KEY_CODE.SCAN_LEFT_XIA = 134;
                KEY_CODE.SCAN_RIGHT_SHANG = 136;
                KEY_CODE.SCAN_RIGHT_XIA = 135;
                KEY_CODE.SCAN_SHOOT = 139;
                KEY_CODE.F1 = 137;
                KEY_CODE.F2 = 138;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = 138;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 3:
            case 4:
                KEY_CODE.SCAN_LEFT_SHANG = 120;
                KEY_CODE.SCAN_LEFT_XIA = 120;
                KEY_CODE.SCAN_RIGHT_SHANG = 120;
                KEY_CODE.SCAN_RIGHT_XIA = 120;
                KEY_CODE.SCAN_SHOOT = 120;
                // Here F1 and F2 are -1, so the two derived codes that follow also become -1.
                KEY_CODE.F1 = -1;
                KEY_CODE.F2 = -1;
                KEY_CODE.HOME = 113;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 7:

                KEY_CODE.SCAN_LEFT_SHANG = 134;
                KEY_CODE.SCAN_LEFT_XIA = 134;
                KEY_CODE.SCAN_RIGHT_SHANG = 134;
                KEY_CODE.SCAN_RIGHT_XIA = 134;
                KEY_CODE.SCAN_SHOOT = 134;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.HOME = 113;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 8:
                KEY_CODE.SCAN_LEFT_SHANG = 134;
                KEY_CODE.SCAN_LEFT_XIA = 134;
                KEY_CODE.SCAN_RIGHT_SHANG = 136;
                KEY_CODE.SCAN_RIGHT_XIA = 135;
                KEY_CODE.SCAN_SHOOT = 137;
                KEY_CODE.HOME = 133;
                // Unlike the other cases, these two codes are literals, not copies of F1 and F2.
                KEY_CODE.LOCAL_KEY_EVENT_CODE = 17;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = 18;
                break;
            case 9:
                // In this case all four side values are 0 and only SCAN_SHOOT gets a distinct
                // value; F1, F2, F3 and HOME are -1, so the derived codes are -1 too.
                KEY_CODE.SCAN_LEFT_SHANG = 0;
                KEY_CODE.SCAN_LEFT_XIA = 0;
                KEY_CODE.SCAN_RIGHT_SHANG = 0;
                KEY_CODE.SCAN_RIGHT_XIA = 0;
                KEY_CODE.SCAN_SHOOT = 261;
                KEY_CODE.F1 = -1;
                KEY_CODE.F2 = -1;
                KEY_CODE.F3 = -1;
                KEY_CODE.HOME = -1;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 13:
                KEY_CODE.SCAN_LEFT_SHANG = 25;
                KEY_CODE.SCAN_LEFT_XIA = 25;
                KEY_CODE.SCAN_RIGHT_SHANG = 24;
                KEY_CODE.SCAN_RIGHT_XIA = 24;
                KEY_CODE.SCAN_SHOOT = 139;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.HOME = 134;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;

                break;
            case 11:
                KEY_CODE.SCAN_LEFT_SHANG = 3;
                KEY_CODE.SCAN_LEFT_XIA = 3;
                KEY_CODE.SCAN_RIGHT_SHANG = 3;
                KEY_CODE.SCAN_RIGHT_XIA = 3;
                KEY_CODE.SCAN_SHOOT = 3;
                // Every code except the five scan keys is set to 0 here, including the two derived
                // codes.
                KEY_CODE.F1 = 0;
                KEY_CODE.F2 = 0;
                KEY_CODE.HOME = 0;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = 0;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = 0;
                break;
            case 14:
                KEY_CODE.SCAN_LEFT_SHANG = 102;
                KEY_CODE.SCAN_LEFT_XIA = 102;
                KEY_CODE.SCAN_RIGHT_SHANG = 103;
                KEY_CODE.SCAN_RIGHT_XIA = 103;
                KEY_CODE.SCAN_SHOOT = 110;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.HOME = -1;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 15:
                KEY_CODE.SCAN_LEFT_SHANG = 140;
                KEY_CODE.SCAN_LEFT_XIA = 140;
                KEY_CODE.SCAN_RIGHT_SHANG = 141;
                KEY_CODE.SCAN_RIGHT_XIA = 138;
                KEY_CODE.SCAN_SHOOT = 139;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 16:
                KEY_CODE.SCAN_LEFT_SHANG = 139;
                KEY_CODE.SCAN_LEFT_XIA = 139;
                KEY_CODE.SCAN_RIGHT_SHANG = 280;
                KEY_CODE.SCAN_RIGHT_XIA = 280;
                KEY_CODE.SCAN_SHOOT = 280;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 19:
                KEY_CODE.SCAN_LEFT_SHANG = 521;
                KEY_CODE.SCAN_LEFT_XIA = 521;
                KEY_CODE.SCAN_RIGHT_SHANG = 520;
                KEY_CODE.SCAN_RIGHT_XIA = 520;
                KEY_CODE.SCAN_SHOOT = 520;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 21:
                KEY_CODE.SCAN_LEFT_SHANG = 526;
                KEY_CODE.SCAN_LEFT_XIA = 526;
                KEY_CODE.SCAN_RIGHT_SHANG = 524;
                KEY_CODE.SCAN_RIGHT_XIA = 524;
                KEY_CODE.SCAN_SHOOT = 524;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 22:
                KEY_CODE.SCAN_LEFT_SHANG = 103;
                KEY_CODE.SCAN_LEFT_XIA = 103;
                KEY_CODE.SCAN_RIGHT_SHANG = 102;
                KEY_CODE.SCAN_RIGHT_XIA = 102;
                KEY_CODE.SCAN_SHOOT = 110;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 23:
                KEY_CODE.SCAN_LEFT_SHANG = 96;
                KEY_CODE.SCAN_LEFT_XIA = 96;
                KEY_CODE.SCAN_RIGHT_SHANG = 96;
                KEY_CODE.SCAN_RIGHT_XIA = 96;
                KEY_CODE.SCAN_SHOOT = 96;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            default:
                break;
        }
    }


    /**
     * Sets the three static detection values from the first branch whose test matches; a device
     * that matches nothing gets device type 6, scanner type 6 and is2Wei true. The Build.DISPLAY
     * prefix test is the second branch, so it wins over every model test below it. String equals
     * is case-sensitive, so two names that differ only in letter case are routed to different
     * types. One branch also accepts any model that contains its text.
     */
    public void initScanner() {
        // MODEL is a static field of Build, so the new instance is used only to read it.
        Build build = new Build();
        String model = build.MODEL;
        Log.d("gkdebug", "model="+model);
        if (model.equals("S5") || model.equals("X5")) {
            DeviceType.TYPE = 0;
            ScannerConfig.scannerType = 0;
            ScannerConfig.is2Wei = false;
        } else if (Build.DISPLAY.startsWith("M806_P4")) {
            // The display match gives device type 4 and scanner type 4. The next branch uses
            // scanner type 4 with device type 3, and both lead to Ur1WeiScanner with the same key
            // codes.
            ScannerConfig.scannerType = 4;
            DeviceType.TYPE = 4;
            ScannerConfig.is2Wei = false;
        } else if (model.equals("S7") || model.equals("msm8610") || model.equals("MSM8610") || model.equals("U2") || model.equals("i6200 Series")) {
            ScannerConfig.scannerType = 4;
            DeviceType.TYPE = 3;
            ScannerConfig.is2Wei = false;
        } else if (model.equals("i6200S")) {
            ScannerConfig.scannerType = 11;
            DeviceType.TYPE = 12;
            ScannerConfig.is2Wei = false;
        } else if (model.equals("S570")) {
            Log.d("gkdebug", "S570");
            DeviceType.TYPE = 5;
            ScannerConfig.scannerType = 5;
            ScannerConfig.is2Wei = false;
        } else if (model.equals("M9PLUS") ||  model.equals("G1") ) {
            DeviceType.TYPE = 10;
            ScannerConfig.scannerType = 6;
            ScannerConfig.is2Wei = true;
        }
        else if ("C5000".equals(model)) {
            DeviceType.TYPE = 1;
            ScannerConfig.scannerType = 3;
            ScannerConfig.is2Wei = true;
        } else if ("pe900s".equals(model)) {
            DeviceType.TYPE = 0;
            ScannerConfig.scannerType = 1;
            ScannerConfig.is2Wei = true;
        } else if ("A4_PLUS".equals(model)) {
            DeviceType.TYPE = 2;
            ScannerConfig.scannerType = 6;
            ScannerConfig.is2Wei = true;
        } else if ("Android TD".equals(model)) {
            DeviceType.TYPE = 2;
            ScannerConfig.scannerType = 2;
            ScannerConfig.is2Wei = true;
        } else if ("X5".equals(model)) {
            DeviceType.TYPE = 0;
            ScannerConfig.scannerType = 0;
            ScannerConfig.is2Wei = false;
        } else if ("Z3".equals(model) || "RD2000".equals(model)) {
            DeviceType.TYPE = 8;
            ScannerConfig.scannerType = 0;
            ScannerConfig.is2Wei = false;
        } else if ("SHT36".equals(model) ||
                "SHT30".equals(model) ||
                "SHT37".equals(model)) {
            DeviceType.TYPE = 9;
            ScannerConfig.scannerType = 6;
            ScannerConfig.is2Wei = true;
        } else if ("ZTO".equals(model)) {
            DeviceType.TYPE = 11;
            ScannerConfig.scannerType = 6;
            ScannerConfig.is2Wei = true;
        } else if ("iphone7".equals(model)) {
            DeviceType.TYPE = 0;
            ScannerConfig.scannerType = 0;
            ScannerConfig.is2Wei = false;
        } else if ("HT380K".equals(model) || model.contains("HT380K")) {
            DeviceType.TYPE = 13;
            // Scanner type 12 has no case in initHardware, so a device that matches here gets no
            // scanner built, and getScanner keeps returning null.
            ScannerConfig.scannerType = 12;
            ScannerConfig.is2Wei = false;
        } else if ("EVROVEL_Z2".equals(model)) {
            DeviceType.TYPE = 14;
            ScannerConfig.scannerType = 13;
            ScannerConfig.is2Wei = false;
        } else if ("C71".equals(model)) {
            DeviceType.TYPE = 16;
            ScannerConfig.scannerType = 14;
            ScannerConfig.is2Wei = false;
        } else if ("EVROVEL_X8".equals(model)||model.equals("i6200")) {
            DeviceType.TYPE = 19;
            ScannerConfig.scannerType = 17;
            ScannerConfig.is2Wei = false;
        }else if ("G2".equals(model)) {
            DeviceType.TYPE = 15;
            ScannerConfig.scannerType = 6;
            ScannerConfig.is2Wei = false;
        }else if ("C71".equals(model)) {
            DeviceType.TYPE = 16;
            ScannerConfig.scannerType = 14;
            ScannerConfig.is2Wei = false;
        }
        else if ("KT80".equals(model)) {
            DeviceType.TYPE = 17;
            ScannerConfig.scannerType = 15;
            ScannerConfig.is2Wei = false;
        }  else if ("P31".equals(model)||"P21".equals(model)||"L2".equals(model)) {
            DeviceType.TYPE = 18;
            ScannerConfig.scannerType = 16;
            ScannerConfig.is2Wei = false;
        } else if ("EVROVEL_X9".equals(model)) {
            DeviceType.TYPE = 18;
            ScannerConfig.scannerType = 16;
            ScannerConfig.is2Wei = false;
        } else if ("I6310B".equals(model)||"i6310T".equals(model)) {
            // Scanner type 18 selects YTOScanner, but initScanKeyCode has no case for device type
            // 20, so the KEY_CODE fields keep their previous values.
            DeviceType.TYPE = 20;
            ScannerConfig.scannerType = 18;
            ScannerConfig.is2Wei = false;
        }else if ("K2".equals(model)||"K7".equals(model)) {
            DeviceType.TYPE = 22;
            ScannerConfig.scannerType = 20;
            ScannerConfig.is2Wei = false;
        } else if ("N5".equals(model)) {
            DeviceType.TYPE = 21;
            ScannerConfig.scannerType = 19;
            ScannerConfig.is2Wei = false;
        }else if ("n5".equals(model)) {
            DeviceType.TYPE = 23;
            ScannerConfig.scannerType = 21;
            ScannerConfig.is2Wei = false;
        }
        else {
            //2wei
            Log.d("geenkscan", "DeviceType.GK");
            // This fallback sets the same values as case 6, so any unmatched model uses GKScanner
            // and the key codes of device type 6.
            DeviceType.TYPE = 6;
            ScannerConfig.scannerType = 6;
            ScannerConfig.is2Wei = true;
        }
    }

    /**
     * Sends a bare "ACTION_MSG" broadcast with no extras through the context saved by init.
     */
    public void sendMsg(){
        Intent msgIntent = new Intent("ACTION_MSG");
        context.sendBroadcast(msgIntent);

    }

}
