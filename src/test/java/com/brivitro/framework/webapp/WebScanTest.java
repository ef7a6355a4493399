/*
 * Tests the scan calls a loaded bridge page makes: the page sends a call, the test plays the scan
 * screen's part and hands its result back to the web activity, then reads the page's answer for
 * that call's id. page() grants camera and storage before loading so the calls get past their
 * permission step, while the refusal test skips that grant and answers the permission request
 * itself. Success is checked through status and res.result, and failures through status false plus
 * error.errorCode, which must be 1008 for a closed scan and 1003 for a refused camera.
 */
package com.brivitro.framework.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.brivitro.framework.webapp.scan.ContinueScanIDCardActivity;
import com.brivitro.framework.webapp.scan.ZWAScanActivity;
import com.google.gson.JsonObject;
import com.huawei.hms.ml.scan.HmsScan;
import com.welretro.jointdist.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The web scan pages: the page asks for a code (or ID cards), the scan screen opens and the code reaches the page. */
@RunWith(RobolectricTestRunner.class)
public class WebScanTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private BridgePage page() {
        // Both permissions are granted before the page is built; refusedCameraAnswersNoPermission
        // builds its page without this call.
        shadowOf(app.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return new BridgePage("http://127.0.0.1:1/station/scan.html").loaded();
    }

    @Test
    public void scannedCodeReachesThePage() throws Exception {
        BridgePage page = page();
        String id = page.send("scanCode", "{}");

        // scanCode starts the scan screen for a result; the shadow keeps the request's intent so
        // the result can be delivered against it.
        ShadowActivity.IntentForResult started = shadowOf(page.web).getNextStartedActivityForResult();
        assertEquals(ZWAScanActivity.class.getName(), started.intent.getComponent().getClassName());
        ZWAScanActivity scan = Robolectric.buildActivity(ZWAScanActivity.class, started.intent).setup().get();
        // The result callback is called directly with one code, and a result makes the scan
        // activity finish itself.
        scan.remoteView.onResult(new HmsScan[]{new HmsScan("YT7788990011", 1, null)});
        assertTrue(scan.isFinishing());

        ShadowActivity result = shadowOf(scan);
        // The scan screen's result code and data are delivered to the web activity as its activity
        // result, and that is what answers the page.
        shadowOf(page.web).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
        JsonObject answer = page.answer(id);
        assertTrue(answer.get("status").getAsBoolean());
        assertEquals("YT7788990011", answer.getAsJsonObject("res").get("result").getAsString());
    }

    /** Closing the scan screen without a code answers the page "cancelled". */
    @Test
    public void closedScanAnswersCancelled() throws Exception {
        BridgePage page = page();
        String id = page.send("scanCode", "{}");
        ShadowActivity.IntentForResult started = shadowOf(page.web).getNextStartedActivityForResult();
        // Delivers a cancel with no data, as closing the scan screen does, without ever building
        // the scan activity.
        shadowOf(page.web).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null);
        JsonObject answer = page.answer(id);
        assertFalse(answer.get("status").getAsBoolean());
        assertEquals("1008", answer.getAsJsonObject("error").get("errorCode").getAsString());
    }

    @Test
    public void idCardScanOpensTheIdCardScreen() throws Exception {
        BridgePage page = page();
        // call sends and reads the answer in one step: the page is answered with success and the
        // ID card screen is started.
        JsonObject answer = page.call("openScanIDCards", "{\"url\":\"http://127.0.0.1:1/station/idcard.html\"}");
        assertTrue(answer.get("status").getAsBoolean());
        Intent next = shadowOf(page.web).getNextStartedActivity();
        assertEquals(ContinueScanIDCardActivity.class.getName(), next.getComponent().getClassName());
        // The ID card screen must accept the started intent and still be open after setup.
        assertFalse(Robolectric.buildActivity(ContinueScanIDCardActivity.class, next).setup().get().isFinishing());
    }

    /** The user refuses the camera: the page is answered "no permission" and no scan screen opens. */
    @Test
    public void refusedCameraAnswersNoPermission() throws Exception {
        BridgePage page = new BridgePage("http://127.0.0.1:1/station/scan.html").loaded();
        String id = page.send("scanCode", "{}");
        // Without granted permissions the request goes through a fragment tagged RxPermissions;
        // answering it with PERMISSION_DENIED plays the user's refusal.
        android.app.Fragment asker = page.web.getFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});

        JsonObject answer = page.answer(id);
        assertFalse(answer.get("status").getAsBoolean());
        assertEquals("1003", answer.getAsJsonObject("error").get("errorCode").getAsString());
        // Drains every started intent and checks that none targets the scan activity; an intent
        // with no component is compared as null.
        for (Intent started; (started = shadowOf(page.web).getNextStartedActivity()) != null; ) {
            assertFalse(ZWAScanActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
    }
}
