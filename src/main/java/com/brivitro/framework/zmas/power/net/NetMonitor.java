/*
 * Reports the kilobytes the device sent and received since the previous call, keeping the last
 * totals between calls.
 */
package com.brivitro.framework.zmas.power.net;

import android.net.TrafficStats;

/**
 * 网络上下行流量检测
 */
public class NetMonitor {

    private static NetMonitor netMonitor = new NetMonitor();

    public static NetMonitor getInstance() {
        return netMonitor;
    }

    private long lastTx;
    private long lastRx;

    public long[] getOctets() {
        long nowTx = TrafficStats.getTotalTxBytes() == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalTxBytes() / 1024);
        long nowRx = TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
        // The first call gives 0 because lastTx is still 0, and a total that did not rise also
        // gives 0; totals of 1000 and then 1250 kB give 250.
        long netTx = lastTx > 0 && nowTx - lastTx > 0 ? (nowTx - lastTx) : 0;
        lastTx = nowTx;//需要统计的是网络状态的实际变化，而非累计变化
        long netRx = lastRx > 0 && nowRx - lastRx > 0 ? (nowRx - lastRx) : 0;
        lastRx = nowRx;
        return new long[]{netTx, netRx};
    }
}
