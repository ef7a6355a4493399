/*
 * Static helpers for crash collection. They read the app version name and code, find the crash
 * directory, format the current time, gzip a crash file, make an MD5 hex digest and count elapsed
 * seconds. The version helpers, the digest and GipZip catch their own exceptions and return an
 * empty string or false instead.
 */
package com.brivitro.framework.zmas.crash.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

/**
 * 崩溃信息收集工具
 */
public class CrashCollectorUtility {

    public static final String CRASH_DIR = "zmas_crash";

    public static String getVerName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVerCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return 崩溃文件目录（应用外部文件目录下，不可用时用内部目录）
     */
    public static File getExternalDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used then; the crash directory itself is not created here.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, CRASH_DIR);
    }

    public static String getCurrentTime() {
        // Gives 24-hour local time as year-month-day hour:minute:second, with Locale.CHINA fixing
        // the digits and separators.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 把 file 压缩为同目录下的 name.gz，成功后删除原文件
     */
    public static boolean GipZip(File file, String name) {
        // The target sits next to the source and takes name plus ".gz"; an existing file of that
        // name is overwritten.
        File target = new File(file.getParentFile(), name + ".gz");
        // Closing the GZIPOutputStream at the end of the block writes the gzip trailer, so the
        // archive is complete only after both streams close.
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new GZIPOutputStream(new FileOutputStream(target))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            return false;
        }
        // The source is deleted only after a full copy; on any exception false is returned and the
        // source stays, possibly beside a partly written .gz.
        file.delete();
        return true;
    }

    public static String getMD5Str(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            // Each byte is masked to 0..255 and written as two lowercase hex digits, giving 32
            // characters for the 16-byte digest; a null value throws inside the try and yields "".
            for (byte b : digest.digest(value.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return start 到 end 的秒数，start 未知（0）时为0
     */
    public static long getTimeDifferenceBySecond(long start, long end) {
        // start 1000 and end 4500 give 3, since the division truncates 3.5; an unknown start or an
        // end before the start gives 0.
        if (start <= 0 || end < start) {
            return 0;
        }
        return (end - start) / 1000;
    }
}
