/*
 * Plain mutable holder with public fields for one Cat API report: timing, outcome flags, sync
 * mode, type code, source, reason and extra data.
 */
package com.brivitro.framework.zmas.cat.constants;

import java.util.Map;

/**
 * DES: Cat Api 上报 对象
 */

public class WSCatModel {
    public String name = "";

    public int totalTime;
    public boolean isSuccess;
    public boolean isRetry;
    public boolean isTimeout;
    public boolean isException;

    public boolean isSync;
    public int type;

    public String source;

    public String reason;

    public Map<String, Object> extra;
}
