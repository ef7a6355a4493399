/*
 * Opens the web container through the router with a page url, then marks the page as loaded so the
 * JS bridge is ready. A chooseImages message is delivered by replaying the bridge's two-step URL
 * handshake through shouldOverrideUrlLoading. The test checks the camera intent, writes bytes into
 * the CameraFragment's outputFile as a camera app would, and delivers RESULT_OK. It then unpacks
 * the javascript the bridge evaluates last, expecting the reply to carry the callbackId and the
 * captured file's path.
 */
package com.brivitro.framework.photo.take;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welretro.jointdist.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Camera capture as an H5 page asks for it (chooseImages with the camera as source): the camera app is handed a file
 * of the app's provider, and the page gets the captured photo's path.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraCaptureTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void pageTakesAPhotoThroughTheCameraApp() throws Exception {
        // Camera and storage permissions are granted up front, so no permission prompt interrupts
        // the flow.
        shadowOf(app.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("url", "http://127.0.0.1:1/station/index.html");
        ZRouter.openUrl("zmas://com.brivitro.webapp", new ZRouterClient.Builder(host).params(params).build());
        // The container is built from the intent the router started from the host.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView view = (WebView) web.webFragment.bridgeWebView.getWebView().getView();
        ShadowWebView page = shadowOf(view);
        page.getWebChromeClient().onProgressChanged(view, 100); // the page has loaded: the bridge is ready

        // the page's script queues chooseImages({sourceType: 1}) and hands the queue over
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", "chooseImages");
        message.addProperty("callbackId", "cb_1_1700");
        // data is itself a JSON string inside the message.
        message.addProperty("data", "{\"sourceType\":1}");
        JsonArray queue = new JsonArray();
        queue.add(message);
        // First the signal that messages are queued, then the queue's contents. The second url
        // carries the queue as JSON encoded into the path.
        page.getWebViewClient().shouldOverrideUrlLoading(view, "yy://__QUEUE_MESSAGE__/");
        page.getWebViewClient().shouldOverrideUrlLoading(view,
                "yy://return/_fetchQueue/" + URLEncoder.encode(queue.toString(), "UTF-8").replace("+", "%20"));
        AppTestRule.waitFor(() -> true);

        // The capture is started for a result, which arrives later through onActivityResult.
        Intent capture = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri comes from the app's file provider, and the intent grants the camera app
        // read access to it.
        assertEquals("com.welretro.jointdist.fileprovider", output.getAuthority());
        assertTrue((capture.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // the camera app writes the photo through the uri and answers OK
        CameraFragment camera = (CameraFragment) web.getFragmentManager().findFragmentByTag("ZMASCamera");
        try (OutputStream out = new FileOutputStream(camera.outputFile)) {
            // Only a few bytes are written, and nothing below checks them as an image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Request code 1 with an empty intent: the photo is found through outputFile, not the
        // result data.
        camera.onActivityResult(1, Activity.RESULT_OK, new Intent());
        AppTestRule.waitFor(() -> page.getLastEvaluatedJavascript() != null);

        String script = page.getLastEvaluatedJavascript();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
        assertTrue(script, script.startsWith(prefix));
        // The reply is JSON escaped inside a single-quoted script string. Cutting the prefix and
        // the trailing "');" and undoing the \" and \\ escapes gives parseable JSON.
        JsonObject reply = JsonParser.parseString(script.substring(prefix.length(), script.length() - "');".length())
                .replace("\\\"", "\"").replace("\\\\", "\\")).getAsJsonObject();
        // The reply is matched to the request by responseId equal to the callbackId sent.
        assertEquals("cb_1_1700", reply.get("responseId").getAsString());
        // responseData is a JSON string of its own, so it is parsed a second time.
        JsonObject answer = JsonParser.parseString(reply.get("responseData").getAsString()).getAsJsonObject();
        JsonObject photo = answer.getAsJsonObject("res").getAsJsonArray("tempFilePaths").get(0).getAsJsonObject();
        assertEquals("image", photo.get("type").getAsString());
        // endsWith allows any prefix in front of the file path.
        assertTrue(photo.get("url").getAsString().endsWith(camera.outputFile.getPath()));
        // The photo is expected under a Pictures/ZMAS folder.
        assertTrue(camera.outputFile.getParentFile().getPath().endsWith("Pictures" + File.separator + "ZMAS"));
    }
}
