/*
 * Reports this process's memory use in megabytes, taken from the total PSS returned by
 * ActivityManager. init must be called first, since every query uses the context and pid it
 * stores.
 */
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
     * The singleton keeps the Context passed to init for the life of the process, which is why the
     * lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private final static MemMonitor memMonitor = new MemMonitor();

    public static MemMonitor getInstance() {
        return memMonitor;
    }

    private int pid;
    private Context context;

    /**
     * Queries only this pid, so the array holds one entry; its PSS is given in kilobytes.
     */
    private float getPSS() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] memInfoArray = manager.getProcessMemoryInfo(new int[]{pid});
        Debug.MemoryInfo memInfo = memInfoArray[0];
        // Total PSS already includes the native and dalvik PSS.
        return memInfo.getTotalPss();
    }

    private float getPriDirty() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] memInfoArray = manager.getProcessMemoryInfo(new int[]{pid});
        Debug.MemoryInfo memInfo = memInfoArray[0];
        int dalvikPrivateDirty = memInfo.nativePrivateDirty + memInfo.dalvikPrivateDirty;
        return memInfo.getTotalPrivateDirty() + dalvikPrivateDirty;
    }

    public float getMemInfo() {
        // Uses the total PSS figure.
        float pssTemp = getPSS();
        // Converts kilobytes to megabytes, so 51200 kB gives 50.0.
        return (pssTemp / 1024);
    }

    public void init(Context context) {
        this.context = context;
        pid = android.os.Process.myPid();
    }
}
