/*
 * Runs the performance test in the real app that AppTestRule launches, with the main looper's
 * clock and Choreographer frames moving only when the test idles them. ZMASTest.start and
 * ZMASTest.close report through listeners that append to said, so the order of said records the
 * order of outcomes. Reports the app sends land in the gateway's REPORTS table and are filtered by
 * type. The flow runs start, a refused second start, a page opened while running and reported,
 * close with its update report, and a refused second close.
 */
package com.brivitro.framework.zmas.power;

import com.brivitro.framework.zmas.ZMASTest;
import com.brivitro.framework.zmas.ZmasTestEnv;
import com.brivitro.framework.zmas.debug.ZDebugModuleActivity;
import com.brivitro.framework.zmas.debug.ZmasDebugPagesTest;
import com.brivitro.framework.zmas.power.listener.ZPowerCloseListener;
import com.brivitro.framework.zmas.power.listener.ZPowerStartListener;
import com.welretro.jointdist.testing.AppTestRule;
import com.welretro.jointdist.ui.MainActivity;

import gateway.ZmasMethods;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The performance test of the running app: started, the pages opened meanwhile reported, and closed with the page
 * count and the collected history; a second start while running and a close while stopped are refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ZmasDebugPagesTest.DeviceMemory.class)
public class ZmasPowerTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Listener outcomes in order: index 0 start, 1 refused start, 2 close, 3 refused close.
     */
    private final List<String> said = new ArrayList<>();

    /**
     * Collects the stored reports whose type field equals type, in table order.
     */
    private List<Map<String, Object>> reports(String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : app.gateway.store.table(ZmasMethods.REPORTS).values()) {
            Map<String, Object> report = (Map<String, Object>) o;
            if (type.equals(report.get("type"))) out.add(report);
        }
        return out;
    }

    /**
     * Waits letting the main looper's clock run: an answer posted from a network thread may be timed ahead of it
     * (the clock is reset for each test).
     */
    private static void waitWithTime(java.util.function.BooleanSupplier condition) {
        AppTestRule.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void startReportsPagesAndCloseSendsTheHistory() throws Throwable {
        app.logIn();
        ZmasTestEnv.startInApp(app.baseUrl);
        // MainActivity is opened before the test starts, so it is not counted among the pages
        // opened during the run.
        Robolectric.buildActivity(MainActivity.class).setup();
        // frames (which the frame-rate sampling asks for without end) only as the test lets time pass
        ShadowChoreographer.setPaused(true);

        ZPowerStartListener start = new ZPowerStartListener() {
            @Override
            public void onStart() {
                said.add("started");
            }

            @Override
            public void onFail(String message) {
                said.add(message);
            }
        };
        ZMASTest.start(start);
        // The start answer arrives through the looper, so the clock must run while the test waits.
        waitWithTime(() -> !said.isEmpty());
        assertEquals("started", said.get(0));
        // Starting sends one power_add report.
        assertEquals(1, reports("power_add").size());
        ZMASTest.start(start);
        // The refusal is read at once, so it is given before start returns, without waiting on the
        // looper.
        assertEquals("性能测试已开启", said.get(1));

        // A page opened during the run should be reported as power_info whose content names its
        // class.
        Robolectric.buildActivity(ZDebugModuleActivity.class).setup();
        waitWithTime(() -> reports("power_info").stream()
                .anyMatch(r -> String.valueOf(r.get("content")).contains(ZDebugModuleActivity.class.getName())));

        ZPowerCloseListener close = new ZPowerCloseListener() {
            @Override
            public void onClose() {
                said.add("closed");
            }

            @Override
            public void onFail(String message) {
                said.add(message);
            }
        };
        ZMASTest.close(close);
        // Three entries: started, the refusal, and now the close.
        waitWithTime(() -> said.size() == 3);
        assertEquals("closed", said.get(2));
        String update = String.valueOf(reports("power_update").get(0).get("content"));
        // pageCount 1 counts only ZDebugModuleActivity, the one page opened between start and
        // close.
        assertTrue(update, update.contains("\"pageCount\":1") && update.contains(ZDebugModuleActivity.class.getName()));
        ZMASTest.close(close);
        // Closing again once stopped is refused right away, which is the fourth entry.
        assertEquals("性能测试未开启", said.get(3));
    }
}
