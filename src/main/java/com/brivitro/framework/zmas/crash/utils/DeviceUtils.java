/*
 * Collects device, app and memory facts, mostly as strings for crash reports. Static helpers need
 * no setup: heap logging, system property reads through a getprop child process, ROM detection and
 * su lookup. The instance methods that use the package manager, activity manager or Formatter read
 * the context cached by getInstance, so getInstance must first be called with a usable context.
 * getPhoneInfoToCrash joins the package name, both version values and Build fields into one text
 * block. Storage and memory getters return byte counts as decimal strings, or readable sizes where
 * Formatter is used.
 */
package com.brivitro.framework.zmas.crash.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *简介: 设备相关工具类
 */
public class DeviceUtils {

    /**
     * Filled by the first getInstance call that finds it null; shared by all instance methods.
     */
    private static Context mContext;
    /**
     * Holds the last value read by getRomInfo, so each call overwrites it.
     */
    private static String mRom = "";

    private static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";
    private static final String KEY_VERSION_EMUI = "ro.build.version.emui";
    private static final String KEY_VERSION_OPPO = "ro.build.version.opporom";
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";
    private static final String KEY_VERSION_SMARTISAN = "ro.smartisan.version";
    private static final int ERROR = -1;
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static DeviceUtils mInstance = new DeviceUtils();

    public static DeviceUtils getInstance(Context context) {
        // A later call with a different context leaves the cached one unchanged.
        if (mContext == null) {
            mContext = context;
        }
        return mInstance;
    }


    /**
     * maxMemory:程序在运行过程中能够从操作系统那里获得的最大内存
     * <p>
     * totalMemory:程序已经从操作系统那里得到的内存，但未必已经使用
     * <p>
     * freeMemory:程序totalMemory中未被使用的内存
     **/
    public static void getMMemory() {
        // java虚拟机要试图使用的最大内存量
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Divisor for bytes to MiB with integer division, e.g. 268435456 / 1048576 = 256, so
        // fractions are dropped.
        long size = 1024 * 1024;
        Log.d("最大可用内存:", maxMemory / size + "M");
        // 返回java 虚拟机中的内存总量。返回的值可能随着时间的推移而变化，这取决于主机环境
        long totalMemory = Runtime.getRuntime().totalMemory();
        Log.d("当前可用内存:", totalMemory / size + "M");
        // 返回java 虚拟机中的空闲内存量
        long freeMemory = Runtime.getRuntime().freeMemory();
        Log.d("当前空闲内存:", freeMemory / size + "M");
        // Used heap is the part of totalMemory that is not free, e.g. 64M total with 20M free logs
        // 44M.
        long suyongmemory = (totalMemory - freeMemory);
        Log.d("当前已使用内存:", suyongmemory / size + "M");
    }


    public static String getProp(String name) {
        String line = "";
        BufferedReader input = null;
        try {
            // Runs getprop as a child process and keeps only the first line it prints.
            Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.d("getProp", ex.getMessage());
        } finally {
            // Closed again here so the reader is released even when readLine throws; closing an
            // already closed BufferedReader has no effect.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Result is the first output line, "" when exec or read throws IOException, or null when
        // the process printed no line.
        return line;
    }

    public static String getRomInfo() {
        // Each test stores the property in mRom and moves to the next key only when it is empty or
        // null. The order runs from KEY_VERSION_MIUI down to KEY_VERSION_SMARTISAN, and if all are
        // empty mRom keeps the last read.
        if (TextUtils.isEmpty(mRom = getProp(KEY_VERSION_MIUI))) {
            if (TextUtils.isEmpty(mRom = getProp(KEY_VERSION_EMUI))) {
                if (TextUtils.isEmpty(mRom = getProp(KEY_VERSION_OPPO))) {
                    if (TextUtils.isEmpty(mRom = getProp(KEY_VERSION_VIVO))) {
                        if (TextUtils.isEmpty(mRom = getProp(KEY_VERSION_SMARTISAN))) {

                        }
                    }
                }
            }
        }
        Log.d("getProp", "room:" + mRom);
        return mRom;
    }


    public static boolean isRoot() {
        String binPath = "/system/bin/";
        String xBinPath = "/system/xbin/";
        String sBinPath = "/system/sbin/";
        String sBinPath2 = "/sbin/";
        String venBinPath = "/vendor/bin/";
        String suBinPath = "/su/bin/";

        // Six directories are checked in this order; the first one holding an existing, executable
        // su returns true.
        String[] paths = new String[]{binPath, xBinPath, sBinPath, sBinPath2, venBinPath, suBinPath};

        try {
            for (String path : paths) {
                File file = new File(path + "su");
                if (file.exists() && file.canExecute()) {
                    Log.d("isSuEnable", "find su in : " + path);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean externalMemoryAvailable() {
        // True only for MEDIA_MOUNTED; a read-only mount counts as unavailable.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);

    }

    public String getAppVersionCode() {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pinfo = null;
        try {
            pinfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to "0" when the package lookup threw.
        return String.valueOf(pinfo != null ? pinfo.versionCode : 0);
    }

    public String getAppVersionName() {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pinfo = null;
        try {
            pinfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pinfo.versionName;

    }

    /**
     * 获取当前可用内存
     * @return
     */
    public String getAvailMemory() {
        // 获取android当前可用内存大小
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // Fills mi in place; availMem is in bytes.
        am.getMemoryInfo(mi);
        // mi.availMem; 当前系统的可用内存

        String str = Formatter.formatFileSize(mContext, mi.availMem);// 将获取的内存大小规格化

        Log.i("getAvailMemory:", str + "当前可用内存:");
        return str;
    }

    public String getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Free space is available blocks times block size in long arithmetic, e.g. 1,000,000
            // blocks of 4096 bytes gives "4096000000"; "" when external storage is not mounted.
            return "" + (availableBlocks * blockSize);
        } else {
            return "";
        }
    }

    /**
     * Same block arithmetic for the data partition, with no mount check.
     */
    public String getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return "" + (availableBlocks * blockSize);
    }

    /**
     * Returns the raw byte count as a decimal string, unlike getAvailMemory, which formats it.
     */
    public String getAvailableMemory() {// 获取android当前可用内存大小
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // mi.availMem; 当前系统的可用内存
        return "" + mi.availMem;
    }

    public String getPackageName() {

        return mContext.getPackageName();
    }

    /**
     * Builds seven newline-terminated label lines in a fixed order; the three package lines depend
     * on the context cached by getInstance.
     */
    public String getPhoneInfoToCrash() {
        StringBuilder phoneInfo = new StringBuilder();

        phoneInfo.append("PackageName:").append(getPackageName()
        ).append("\n");
        phoneInfo.append("VesionCode:").append(getAppVersionCode()
        ).append("\n");
        phoneInfo.append("VersionName:").append(getAppVersionName()
        ).append("\n");
        // Renders like "OS Version:Android 13, level33", since no space follows "level".
        phoneInfo.append("OS Version:").append("Android ").append(Build.VERSION.RELEASE
        ).append(", level").append(Build.VERSION.SDK_INT).append("\n");
        phoneInfo.append("Model:").append(Build.MODEL
        ).append("\n");
        phoneInfo.append("Hardware Model:").append(Build.MANUFACTURER
        ).append("\n");
        phoneInfo.append("CPU:").append(Build.CPU_ABI
        ).append("\n");
        return phoneInfo.toString();
    }

    public String getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            // Total size is block count times block size; "" when not mounted.
            return "" + (totalBlocks * blockSize);
        } else {
            return "";
        }
    }

    public String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return "" + (totalBlocks * blockSize);
    }

    public String getTotalMemory() {
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件
        String firstLine;
        String[] arrayOfString;
        long initial_memory = 0;

        try {
            FileReader localFileReader = new FileReader(memInfoPath);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            firstLine = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小

            // Splitting on runs of whitespace turns "MemTotal:  3891234 kB" into ["MemTotal:",
            // "3891234", "kB"], so index 1 is the kB count.
            arrayOfString = firstLine.split("\\s+");
            for (String num : arrayOfString) {
                // Logs each token, using the whole line as the tag.
                Log.i(firstLine, num + "\t");
            }
            // 获得系统总内存，单位是KB

            int initial_memory1 = Integer.valueOf(arrayOfString[1]).intValue();
            // 1024L makes the multiply long. For example, 3891234 kB becomes 3984623616 bytes,
            // which would overflow an int product.
            initial_memory = new Long(initial_memory1 * 1024L);// 获得系统总内存，单位是KB，乘以1024转换为Byte
            localBufferedReader.close();

        } catch (Exception e) {
            // Any failure, including a missing file or a line without a second token, leaves
            // initial_memory at 0, which is then formatted as a zero size.
            e.printStackTrace();
        }

        return Formatter.formatFileSize(mContext, initial_memory);// Byte转换为KB或者MB，内存大小规格化
    }

    public String getTotalMemorySize() {// 获得手机的内存总量
        long initial_memory = 0;
        BufferedReader localBufferedReader = null;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");

            localBufferedReader = new BufferedReader(localFileReader, 2 * 1024);
            String line = localBufferedReader.readLine();
            // Keeps the text from "MemTotal:" onward; the next steps strip every non-digit, e.g.
            // "MemTotal: 3891234 kB" becomes 3891234.
            line = line.substring(line.indexOf("MemTotal:"));
            localBufferedReader.close();
            // Parsed as int, then widened to long so the multiply by 1024 below yields bytes
            // without overflow.
            initial_memory = Integer.parseInt(line.replaceAll("\\D+", ""));
            initial_memory *= 1024;
            return "" + initial_memory;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, returning "0".
        return "" + initial_memory;
    }
}
