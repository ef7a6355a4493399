/*
 * Captures uncaught exceptions for the whole process, writes a crash report to external storage,
 * and then terminates the app. init, which runs once at startup, records device labels and
 * installs the handler in place of the previous default, but only when crash capture is enabled in
 * config; it also starts CrashManager. On a crash, getAllCrashInfo builds a CrashDetailInfo and
 * dumpExceptionToSDCard writes a text file from it, followed by every thread's stack and the page
 * trace. It then compresses the file and caches the info as JSON under the same key. The previous
 * handler is invoked next, and the process is always killed in the end.
 */
package com.brivitro.framework.zmas.crash.capture;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.brivitro.framework.zmas.base.util.NetworkUtil;
import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.cat.page.PagePathManager;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.crash.net.CrashManager;
import com.brivitro.framework.zmas.crash.net.bean.CrashDetailInfo;
import com.brivitro.framework.zmas.crash.utils.CrashCollectorUtility;
import com.brivitro.framework.zmas.crash.utils.CrashLogHelper;
import com.brivitro.framework.zmas.crash.utils.DeviceUtils;
import com.brivitro.framework.zmas.crash.utils.GsonUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.Set;

import cache.AssetReader;

public class ZCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Log tag used by CrashLogHelper calls and by the per-thread logs in getOtherThreadStackTrace.
     */
    private static final String TAG = ZCrashHandler.class.getName();
    private boolean mDebugMode;
    private Context mContext;
    /**
     * Handler that was the process default before init replaced it; uncaughtException forwards
     * each crash to it after writing the report.
     */
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    /**
     * Label strings built in init; each carries a prefix such as "appVerName:", except mOsVer,
     * which holds the bare release string.
     */
    private String mAppVerName;
    private String mAppVerCode;
    private String mOsVer;
    private String mVendor;
    private String mModel;

    /**
     * Written on each getInstance call, so it stays null until the first call.
     */
    public static ZCrashHandler mInstance;

    /**
     * Holder idiom: the JVM creates the single instance the first time this class is touched,
     * which happens lazily and thread-safely inside getInstance.
     */
    public static class CrashHandlerInstance {
        private static final ZCrashHandler instance = new ZCrashHandler();

        private CrashHandlerInstance() {
        }
    }

    public static ZCrashHandler getInstance() {
        mInstance = CrashHandlerInstance.instance;
        return mInstance;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 是否为Debug模式
     *
     * @return true Debug模式
     */
    public boolean isDebugMode() {
        return mDebugMode;
    }

    /**
     * Must run before any crash, because the handler reads mContext while building the report.
     */
    public void init(Context context, boolean debugMode) {
        mContext = context;
        mDebugMode = debugMode;

        mAppVerName = "appVerName:" + CrashCollectorUtility.getVerName(mContext);
        mAppVerCode = "appVerCode:" + CrashCollectorUtility.getVerCode(mContext);
        mOsVer = "" + android.os.Build.VERSION.RELEASE;
        mVendor = "vendor:" + Build.MANUFACTURER;
        mModel = "model:" + android.os.Build.MODEL;

        // Gives CrashLogHelper's static switch the same debug flag used here.
        CrashLogHelper.isEnableDebug = debugMode;

        // When crash capture is disabled in config, nothing is installed and CrashManager is not
        // started, so crashes reach the system default untouched.
        if (ZMASConfigManager.getInstance().isCrashEnable()) {
            // 获取系统默认的UncaughtException处理器
            mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
            Log.d("catch_zhandler", mDefaultCrashHandler.getClass().getName());
            // Repeated init calls would otherwise store this object as its own predecessor, and
            // uncaughtException would then call itself without end.
            if (mDefaultCrashHandler != this) {
                // 设置该CrashHandler为系统默认的
                Log.d("catch_zhandler", "Thread.setDefaultUncaughtExceptionHandler(this)");
                Thread.setDefaultUncaughtExceptionHandler(this);
            }
            // 启动崩溃信息处理
            CrashManager crashManager = CrashManager.getCrashManager(mDebugMode, mContext, ZMASManager.getInstance().getAppKey());
            crashManager.startWork();
        }
    }


    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any Exception from report writing or from the chained handler lands in the catch, and
        // the finally still kills the process.
        try {
            Log.d("uncaughtException", ex.getStackTrace()[0].toString());
            // 导出异常信息到SD卡上
            handleException(thread, ex);
            // Forwards the crash only to a different, previously installed handler, never back to
            // this one.
            if (mDefaultCrashHandler != null && mDefaultCrashHandler != this) {
                mDefaultCrashHandler.uncaughtException(thread, ex);
            }
        } catch (Exception e) {
            Log.d("[ZAMS]--catch_zhandler", "exception:" + ex.getStackTrace()[0].toString());
        } finally {
            Log.d("[ZAMS]--catch_zhandler", "afterHandleUncaughtException");
            afterHandleUncaughtException();
        }
    }

    /**
     * 自定义异常处理:收集异常信息并储存在SD卡上
     */
    private void handleException(Thread thread, Throwable ex) {
        dumpExceptionToSDCard(thread, ex);
        CrashLogHelper.d(TAG, "[ZAMS] -- crash exception: " + ex.toString());
    }

    /**
     * 将异常信息写入到SDcard上，并且进行Gip压缩
     */
    private void dumpExceptionToSDCard(Thread thread, Throwable e) {
        BufferedWriter bufWriter = null;
        PrintWriter printWriter = null;
        try {
            CrashDetailInfo info = getAllCrashInfo(thread, e);
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                CrashLogHelper.w(TAG, "[ZAMS] -- SDCard unmounted!");
                return;
            }
            File dir;
            dir = CrashCollectorUtility.getExternalDir(mContext);
            if (!dir.exists()) {
                dir.mkdir();
            }
            CrashLogHelper.d(TAG, "[ZAMS] -- crash file path: " + dir.getPath());

            String time = CrashCollectorUtility.getCurrentTime().replaceAll("[[\\s-:punct:]]", "");
            // The millisecond timestamp is both the file name and the cache key; for example,
            // 123456789 gives 123456789.txt and AssetReader key "123456789".
            String timmillis = System.currentTimeMillis() + "";
            File file = new File(dir, timmillis + ".txt");
            Log.d("deleteOverTimeFile", "--" + file.getName());
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter without append mode, so an existing file of the same name is overwritten.
            bufWriter = new BufferedWriter(new FileWriter(file));
            printWriter = new PrintWriter(bufWriter);
            printWriter.write("Thread start\n");
            if (!TextUtils.isEmpty(thread.getName())) {
                printWriter.write("Thread " + thread.getId() + " name: " + thread.getName() + "\n");
            }
            // Lines up to "Thread end" are the crashing thread's header and frames, then the other
            // threads, then the end marker.
            printWriter.write("Thread " + thread.getId() + ":\n");
            printWriter.write(info.traceDetail);
            // The crashing thread's frames came from info.traceDetail just above, so threads with
            // the same name are skipped for frames here.
            printWriter.write(getOtherThreadStackTrace(thread.getName()));
            printWriter.write("Thread end");
            printWriter.write("\n");
            //付加当前应用页面栈信息
            String stackInfo = PagePathManager.getInstance().getLifyCycleList();
            // The page-trace section is written only when PagePathManager returns a non-empty
            // list, and it is wrapped as a JSON object under "pageTraceData".
            if (!TextUtils.isEmpty(stackInfo)) {
                printWriter.write("Application Stats:\n");
                printWriter.write("{\"pageTraceData\":" + stackInfo + "}");
                printWriter.write("\n");
            }
            // Once the trace is in the text file, it is cleared so that the JSON cached below
            // carries an empty traceDetail.
            info.traceDetail = "";
            printWriter.flush();
            //压缩成功后，添加缓存
            boolean GipZip = CrashCollectorUtility.GipZip(file, timmillis);
            // The info is cached only when compression reports success, so the archive and its
            // JSON record share the timestamp key.
            if (GipZip) {
                AssetReader.save(timmillis, GsonUtil.toJson(info));
                Log.d("sss", "ss");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (bufWriter != null) {
                try {
                    bufWriter.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (printWriter != null) {
                printWriter.close();
            }
        }
    }

    @SuppressWarnings("unused")
    private String formaCrashInfo(Throwable e) {
        StringBuilder sb = new StringBuilder();
        String time = "logTime:" + CrashCollectorUtility.getCurrentTime();
        String exception = "exception:" + e.toString();
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        String strWriter = writer.toString();
        String crashMD5 = "crashMD5:" + CrashCollectorUtility.getMD5Str(strWriter);

        String trace = "" + strWriter + "}";
        printWriter.close();

        sb.append(time)
                .append("\r\n")
                .append(mAppVerName)
                .append("\r\n")
                .append(mAppVerCode)
                .append("\r\n")
                .append(mOsVer)
                .append("\r\n")
                .append(mVendor)
                .append("\r\n")
                .append(mModel)
                .append("\r\n")
                .append(exception)
                .append("\r\n")
                .append(crashMD5)
                .append("")
                .append(trace)
                .append("");
        return sb.toString();
    }

    /**
     * 初始化应用信息
     */
    private CrashDetailInfo getAllCrashInfo(Thread thread, Throwable ex) {

        CrashDetailInfo info = new CrashDetailInfo();
        if (ex == null) return info;
        long time = System.currentTimeMillis();
        info.osVersion = "Android " + android.os.Build.VERSION.RELEASE + ", level"
                + android.os.Build.VERSION.SDK_INT;
        info.bundleId = mContext.getPackageName();
        info.appVersion = DeviceUtils.getInstance(mContext).getAppVersionName();
        info.cpu = Build.CPU_ABI;
        info.createTime = time;
        info.model = android.os.Build.BRAND + "/" + android.os.Build.MODEL;
        info.thread = thread.getName();

        String rom = DeviceUtils.getRomInfo();
        // The ROM string is appended with no separator; manufacturer "A" and rom "B" give "AB". An
        // empty rom leaves only the manufacturer.
        info.rom = android.os.Build.MANUFACTURER + (TextUtils.isEmpty(rom) ? "" : "" + rom);
        info.appVersion = DeviceUtils.getInstance(mContext).getAppVersionName();
        info.zmasAppKey = ZMASManager.getInstance().getAppKey();
        info.isRoot = DeviceUtils.isRoot();

        info.availableMemory = DeviceUtils.getInstance(mContext).getAvailableMemory();
        info.totalMemory = DeviceUtils.getInstance(mContext).getTotalMemorySize();
        info.availableSDCard = DeviceUtils.getInstance(mContext).getAvailableExternalMemorySize();
        info.totalSDCard = DeviceUtils.getInstance(mContext).getTotalExternalMemorySize();
        info.availableStorage = DeviceUtils.getInstance(mContext).getAvailableInternalMemorySize();
        info.totalStorage = DeviceUtils.getInstance(mContext).getTotalInternalMemorySize();
        info.netWork = NetworkUtil.getNetworkState();

        // Newlines are stripped from the class name so the crash type stays on a single line.
        info.crashType = ex.getClass().getName().replace("\n", "");
        info.crashReason = ex.getMessage();
        // Run time in seconds, from the app start time recorded by CatManager to the crash time
        // computed above.
        info.useDuration = CrashCollectorUtility.getTimeDifferenceBySecond(CatManager.getInstance().getStartAppTime(), time);

        StackTraceElement[] traces = ex.getStackTrace();
        // crashAddress is the top frame. traceDetail holds every frame, one per line and
        // newline-terminated; with no frames, both stay unset.
        if (traces != null && traces.length > 0) {
            info.crashAddress = traces[0].toString();
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement trace : traces) {
                sb.append("").append(trace.toString()).append("\n");
            }
            info.traceDetail = sb.toString();
        }
        return info;
    }

    /**
     * Every live thread gets a header, plus a name line if it has a name. Frames are added only
     * for threads whose name differs from exceptTname.
     */
    private String getOtherThreadStackTrace(String exceptTname) {
        StringBuilder sb = new StringBuilder();
        Map<Thread, StackTraceElement[]> maps = Thread.getAllStackTraces(); // 取得所有堆栈踪迹信息.
        // 除掉自己这个线程
        Log.d(TAG, "" + maps.size());
        Set set = maps.entrySet();
        for (Object aSet : set) {
            Map.Entry entry = (Map.Entry) aSet;

            Thread t = ((Thread) entry.getKey());
            if (!TextUtils.isEmpty(t.getName())) {
                sb.append("Thread ").append(t.getId()).append(" name: ").append(t.getName()).append("\n");
            }
            sb.append("Thread ").append(t.getId()).append(":").append("\n");
            Log.d(TAG, "" + t.getName() + "" + t.getId() + ",state=" + t.getState());
            if (!TextUtils.equals(exceptTname, t.getName())) {
                StackTraceElement[] traces = (StackTraceElement[]) entry.getValue();

                if (traces != null && traces.length > 0) {
                    for (StackTraceElement trace : traces) {
                        sb.append("").append(trace.toString()).append("\n");
                    }
                }
            }
            // Logs the whole accumulated text on each pass, so later logs repeat the earlier
            // threads.
            Log.d(TAG, sb.toString());
        }

        return sb.toString();
    }

    /**
     * 全局异常处理结束,杀掉进程，结束app
     */
    private void afterHandleUncaughtException() {
        // Kills the current process; System.exit(1) follows and runs only if the process is still
        // alive after that.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

}
