/*
 * Plain data holder for one crash, with public fields for the device, memory, storage and network
 * state, the app, and the crash itself (type, reason, address, thread and trace). @Keep keeps the
 * class and its field names as written when code is shrunk.
 */
package com.brivitro.framework.zmas.crash.net.bean;

import androidx.annotation.Keep;

/**
 * 一次崩溃的设备与堆栈信息
 */
@Keep
public class CrashDetailInfo {
    public String osVersion;
    public String bundleId;
    public String appVersion;
    public String cpu;
    public long createTime;
    public String model;
    public String thread;
    public String rom;
    public String zmasAppKey;
    public boolean isRoot;
    public String availableMemory;
    public String totalMemory;
    public String availableSDCard;
    public String totalSDCard;
    public String availableStorage;
    public String totalStorage;
    public String netWork;
    public String crashType;
    public String crashReason;
    public long useDuration;
    public String crashAddress;
    public String traceDetail;
}
