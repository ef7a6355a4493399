/*
 * Walks the debug menu in the real app that AppTestRule launches. After login and
 * ZmasTestEnv.startInApp, the test/open link shows the FloatWindow, and clicking it opens
 * ZDebugModuleActivity. Each menu item is then clicked, and next builds the page from the intent
 * that was started. The log, battery, frame-rate and memory pages are judged by the text of their
 * tvInfo view, with device state supplied by a sticky broadcast, a paused Choreographer and the
 * DeviceMemory shadow. Last, the scan page is handed a QR code of the web debugger's link, and the
 * test waits until WebDebugManager reports that debugging is on. tearDown closes the tools and
 * destroys the window so neither leaks into later tests.
 */
package com.brivitro.framework.zmas.debug;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.app.ActivityManager;
import android.os.BatteryManager;
import android.os.Debug;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.ZMASLog;
import com.brivitro.framework.zmas.ZmasTestEnv;
import com.brivitro.framework.zmas.debug.floating.FloatWindow;
import com.brivitro.framework.zmas.debug.property.BatteryActivity;
import com.brivitro.framework.zmas.debug.property.FpsActivity;
import com.brivitro.framework.zmas.debug.property.MemActivity;
import com.brivitro.framework.zmas.debug.tools.AppLogActivity;
import com.brivitro.framework.zmas.scan.ZMASScanActivity;
import com.brivitro.router.ZRouter;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.welretro.jointdist.testing.AppTestRule;
import com.welretro.jointdist.ui.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The debug menu's pages in the running app (opened by the test/open link): the queued logs, battery,
 * frame rate and memory pages, and the QR scan that turns the web debugger on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ZmasDebugPagesTest.DeviceMemory.class)
public class ZmasDebugPagesTest {
    /** The device's memory figures for a process (1 MB of Java heap, all of it dirty). */
    @Implements(ActivityManager.class)
    public static class DeviceMemory extends ShadowActivityManager {
        /**
         * Returns one MemoryInfo whatever pids are asked for, so the memory page always reads
         * these figures.
         */
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            // 1024 KB of heap, which the memory page is expected to show as 1.0 MB.
            info.dalvikPss = 1024;
            info.dalvikPrivateDirty = 1024;
            return new Debug.MemoryInfo[]{info};
        }
    }

    @Rule
    public final AppTestRule app = new AppTestRule();

    @After
    public void tearDown() {
        ZRouter.openUrl("https://zmas.brivitro.com/test/close");
        FloatWindow.destroy();
    }

    /**
     * Pops the oldest activity start the app recorded, checks it targets the expected page, and
     * builds that page from the same intent through setup so it gets the same extras.
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app.app()).getNextStartedActivity();
        assertNotNull(intent);
        // Comparing class names keeps each click paired with the page it should open; a click that
        // opened nothing fails on the null check first.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Every checked page shows its values in a tvInfo TextView.
     */
    private static String info(Activity page) {
        return ((TextView) page.findViewById(R.id.tvInfo)).getText().toString();
    }

    @Test
    public void menuPagesShowTheirValuesAndAScannedDebugLinkTurnsTheDebuggerOn() throws Throwable {
        app.logIn();
        // The SDK is started against the app rule's gateway address so that its calls reach the
        // test host.
        ZmasTestEnv.startInApp(app.baseUrl);
        Robolectric.buildActivity(MainActivity.class).setup();
        ZRouter.openUrl("https://zmas.brivitro.com/test/open");
        // The window appears after background work, so the test polls rather than checking once.
        AppTestRule.waitFor(() -> FloatWindow.get() != null && FloatWindow.get().isShowing());
        FloatWindow.get().getView().performClick();
        ZDebugModuleActivity menu = next(ZDebugModuleActivity.class);

        // Logged before the log page opens, so the page should list it.
        ZMASLog.e("scan", "waybill upload failed");
        menu.findViewById(R.id.llLog).performClick();
        AppLogActivity log = next(AppLogActivity.class);
        AppTestRule.waitFor(() -> {
            // Advances the main looper's clock by a second on each poll so that work the page
            // posts with a delay gets to run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return info(log).contains("waybill upload failed");
        });

        // the system's battery state
        app.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 50));
        // the display draws a frame each 16 ms as time passes (not at every idle)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // A 16 ms delay gives about 60 frames per second of clock time; only the FPS prefix is
        // checked because the exact rate depends on the idle timing.
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        // (the CPU page reads `top` of the device's own pid, which this host's JVM process is not)
        int[] items = {R.id.llBattery, R.id.llHz, R.id.llMemory};
        // items, pages and shown are read by the same index, so their orders must match.
        Class<?>[] pages = {BatteryActivity.class, FpsActivity.class, MemActivity.class};
        // Battery level 40 on scale 50 gives 80%; 1024 KB of heap gives 1.0 MB.
        String[] shown = {"电量：80%", "FPS：", "进程内存：1.0 MB"};
        for (int i = 0; i < items.length; i++) {
            menu.findViewById(items[i]).performClick();
            // The cast is unchecked because the array holds Class<?>.
            Activity page = next((Class<? extends Activity>) pages[i]);
            // One second of clock time lets each page take its first reading before the text is
            // checked.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // The message names the page and its text, so a failure shows which page was wrong.
            assertTrue(pages[i] + ": " + info(page), info(page).startsWith(shown[i]));
        }

        // the scan page's camera sees the web debugger's QR code
        shadowOf(app.app()).grantPermissions(Manifest.permission.CAMERA);
        // Camera permission is granted first so the scan page can create its camera view.
        menu.findViewById(R.id.llScan).performClick();
        ZMASScanActivity scan = next(ZMASScanActivity.class);
        // The camera view is added to flScan after the page opens, so the test polls for a child.
        AppTestRule.waitFor(() -> ((ViewGroup) scan.findViewById(R.id.flScan)).getChildCount() > 0);
        RemoteView camera = (RemoteView) ((ViewGroup) scan.findViewById(R.id.flScan)).getChildAt(0);
        String link = WebDebugManager.WEB_SOCKET_ROUTER + "?appKey=station.h5&type=web";
        // Encodes the link as a 300×300 QR bitmap and decodes it back, giving the same HmsScan
        // results a live scan would hand over.
        HmsScan[] codes = ScanUtil.decodeWithBitmap(scan, ScanUtil.buildBitmap(link, HmsScan.QRCODE_SCAN_TYPE, 300, 300, null), null);
        // Passing the results to the RemoteView's callback stands for the camera reading the code.
        camera.onResult(codes);
        // The page finishes after it handles the code; only then is the debugger flag checked.
        AppTestRule.waitFor(scan::isFinishing);
        assertTrue(WebDebugManager.getInstance().isDebugIng());
    }
}
