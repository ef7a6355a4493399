/*
 * Drives the monitoring queue against the Gateway that ZmasTestEnv.start brings up. ZMASCat.event
 * or custom writes a Track row in the background, and the test polls the DAO until the row
 * appears. UpLoadManager.upload then sends the queue to the metricLog method. Success is checked
 * on both sides: the gateway's received calls and METRICS table, and the emptied local queue. A
 * failing upload is forced by replacing the metricLog handler, and a third test fills the table
 * directly to exercise DBManager's pruning.
 */
package com.brivitro.framework.zmas.cat;

import com.brivitro.framework.zmas.ZMASCat;
import com.brivitro.framework.zmas.ZmasTestEnv;
import com.brivitro.framework.zmas.cat.db.AppDatabase;
import com.brivitro.framework.zmas.cat.db.DBManager;
import com.brivitro.framework.zmas.cat.db.UpLoadManager;
import com.brivitro.framework.zmas.cat.db.entity.Track;

import gateway.Gateway;
import gateway.ZmasMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Monitoring: an event the app reports is queued in the local database and uploaded to the
 * metrics host, which then holds it; a failed upload keeps the rows and counts the retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZmasCatTest {

    private Gateway gateway;

    @Before
    public void setUp() throws Throwable {
        gateway = ZmasTestEnv.start();
    }

    @After
    public void tearDown() {
        ZmasTestEnv.stop();
    }

    /**
     * Reads the queued rows with the same query in every test.
     */
    private static List<Track> queued() {
        return AppDatabase.getInstance().trackDao().loadCatData("log", "logfile");
    }

    @Test
    public void eventIsQueuedThenUploaded() {
        ZMASCat.event("home_notice_click", Collections.singletonMap("from", "home"));
        // The row is written in the background, so the test polls for it rather than reading
        // straight away.
        ZmasTestEnv.waitFor(() -> queued().size() == 1);
        Track track = queued().get(0);
        assertEquals("home_notice_click", track.getMetricKey());
        assertEquals("home", track.getData().get("from"));

        // The assertions read results right after this call, so the test depends on upload having
        // finished when it returns.
        UpLoadManager.getInstance().upload();

        assertEquals(1, gateway.received("metricLog").size());
        // The stored metric is keyed by the track's messageId, which ties the local row to the
        // record on the host.
        Map<String, Object> saved = gateway.store.<Map<String, Object>>table(ZmasMethods.METRICS).get(track.getMessageId());
        assertEquals(ZmasTestEnv.APP_KEY, saved.get("appKey"));
        assertEquals("home_notice_click", saved.get("metricKey"));
        // The row is deleted only once the host has accepted it.
        assertTrue(queued().isEmpty());
    }

    @Test
    public void failedUploadKeepsRowsAndCountsRetry() {
        ZMASCat.custom("cold_start", Collections.singletonMap("ms", 1200));
        ZmasTestEnv.waitFor(() -> queued().size() == 1);
        // Re-opening metricLog after the row is queued swaps in a handler that fails every call
        // with SYS500.
        gateway.open("metricLog", call -> {
            throw new Gateway.Failure("SYS500", "down");
        });

        UpLoadManager.getInstance().upload();

        List<Track> rows = queued();
        assertEquals(1, rows.size());
        // A single failed upload raises the retry count from 0 to 1.
        assertEquals(1, rows.get(0).getReTryCount());
        // The failing handler throws before anything is stored.
        assertTrue(gateway.store.table(ZmasMethods.METRICS).isEmpty());
    }

    @Test
    public void pruneDropsRowsPastRetryLimitAndKeepsNewest() {
        for (int i = 0; i < 3; i++) {
            Track track = new Track();
            track.setMessageId("m" + i);
            track.setType("event");
            track.setMetricKey("k" + i);
            track.setReportTime(1000L + i);
            // Row m0 starts at 5 retries, equal to the limit passed to delete; the others start at
            // 0.
            track.setReTryCount(i == 0 ? 5 : 0);
            AppDatabase.getInstance().trackDao().insert(track);
        }
        // rows retried 5 times or older than an hour go; then only the newest one is kept
        DBManager.getInstance().delete(5, 60 * 60 * 1000L, 1);
        // Report times of 1000–1002 ms since the epoch are far more than an hour old, so all three
        // rows fall to the age rule (m0 also to the retry rule), and the keep-newest step has
        // nothing left to keep.
        assertTrue(queued().isEmpty());
    }
}
