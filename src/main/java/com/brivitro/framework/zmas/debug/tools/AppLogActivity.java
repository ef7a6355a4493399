/*
 * Shows the log and event rows still waiting in the local database. A count line comes first, then
 * logs as "[key] data" and events as "<type> key data".
 */
package com.brivitro.framework.zmas.debug.tools;

import com.brivitro.framework.zmas.cat.db.DBManager;
import com.brivitro.framework.zmas.cat.db.entity.Track;

import java.util.List;

/**
 * The queued monitoring rows not yet uploaded (logs and events).
 */
public class AppLogActivity extends DebugInfoActivity {

    @Override
    protected String title() {
        return "日志";
    }

    /**
     * Makes the base page query again every second, so rows appear and disappear as they are
     * queued and uploaded.
     */
    @Override
    protected boolean refreshing() {
        return true;
    }

    @Override
    protected String info() {
        // Both queries run on the main thread on every refresh, because the base page calls info()
        // from its main-looper runnable.
        List<Track> logs = DBManager.getInstance().queryLogger();
        List<Track> events = DBManager.getInstance().queryCat();
        StringBuilder sb = new StringBuilder();
        sb.append("待上报日志 ").append(logs.size()).append(" 条，埋点 ").append(events.size()).append(" 条");
        for (Track track : logs) {
            sb.append("\n\n[").append(track.getMetricKey()).append("] ").append(track.getData());
        }
        for (Track track : events) {
            sb.append("\n\n<").append(track.getType()).append("> ").append(track.getMetricKey()).append(' ').append(track.getData());
        }
        return sb.toString();
    }
}
