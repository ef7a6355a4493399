package com.brivitro.framework.zmas.power.mem;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

/**
 * 内存占用监测
 */
public class MemMonitor {

    /**
     * Holds a Context in a static singleton; init must run before getMemInfo or context is null.
     */
    @SuppressLint("StaticFieldLeak")
    private final static MemMonitor memMonitor = new MemMonitor();

    public static MemMonitor getInstance() {
        return memMonitor;
    }

    private int pid;
    private Context context;

    private float getPSS() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] memInfoArray = manager.getProcessMemoryInfo(new int[]{pid});
        Debug.MemoryInfo memInfo = memInfoArray[0];
        // Native and dalvik PSS are added on top of total PSS, so they are counted twice in the
        // result.
        int dalvikPss = memInfo.nativePss + memInfo.dalvikPss;
        return memInfo.getTotalPss() + dalvikPss;
    }

    private float getPriDirty() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] memInfoArray = manager.getProcessMemoryInfo(new int[]{pid});
        Debug.MemoryInfo memInfo = memInfoArray[0];
        int dalvikPrivateDirty = memInfo.nativePrivateDirty + memInfo.dalvikPrivateDirty;
        return memInfo.getTotalPrivateDirty() + dalvikPrivateDirty;
    }

    public float getMemInfo() {
        // Sums private dirty and PSS figures, so the value is larger than either alone.
        float pssTemp = getPriDirty() + getPSS();
        // Dividing by 1024 converts the kilobyte figures to megabytes.
        return (pssTemp / 1024);
    }

    public void init(Context context) {
        this.context = context;
        pid = android.os.Process.myPid();
    }
}
