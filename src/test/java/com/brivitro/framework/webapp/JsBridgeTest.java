package com.brivitro.framework.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.audio.AudioRecorder;
import app.session.CurrentUserHolder;
import com.google.gson.JsonObject;
import com.welretro.jointdist.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JS bridge: a call from the page reaches its handler and the answer comes back to the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private static final String PAGE = "http://127.0.0.1:1/station/index.html";

    @Test
    public void pageStoresAValueAndReadsItBack() throws Exception {
        BridgePage page = new BridgePage(PAGE).loaded();

        JsonObject set = page.call("setStorage", "{\"ssoAppId\":\"station\",\"key\":\"shelf\",\"data\":\"A-12\"}");
        JsonObject get = page.call("getStorage", "{\"ssoAppId\":\"station\",\"key\":\"shelf\"}");

        assertTrue(set.get("status").getAsBoolean());
        assertTrue(get.get("status").getAsBoolean());
        assertEquals("A-12", get.getAsJsonObject("res").get("data").getAsString());
        assertEquals("A-12", storage.StorageManager.instance.getPreferences("station")
                .getString("shelf", null));
    }

    /** Memory values stay off disk; a missing key, a cleared store and an unknown handler answer with their error codes. */
    @Test
    public void storageKindsAndFailures() throws Exception {
        BridgePage page = new BridgePage(PAGE).loaded();
        page.call("setStorage", "{\"ssoAppId\":\"station\",\"key\":\"draft\",\"data\":\"x\",\"memory\":true}");
        assertNull(storage.StorageManager.instance.getPreferences("station").getString("draft", null));
        assertEquals("x", page.call("getStorage", "{\"ssoAppId\":\"station\",\"key\":\"draft\",\"memory\":true}")
                .getAsJsonObject("res").get("data").getAsString());

        JsonObject missing = page.call("getStorage", "{\"ssoAppId\":\"station\",\"key\":\"none\"}");
        assertFalse(missing.get("status").getAsBoolean());
        assertEquals("1009", missing.getAsJsonObject("error").get("errorCode").getAsString());
        // each answer holds only its own result: not the value read before, nor the error after
        assertFalse(missing.toString(), missing.has("res"));
        assertFalse(page.call("getStorage", "{\"ssoAppId\":\"station\",\"key\":\"draft\",\"memory\":true}").has("error"));

        page.call("setStorage", "{\"ssoAppId\":\"station\",\"key\":\"shelf\",\"data\":\"A-12\"}");
        assertTrue(page.call("clearStorage", "{\"ssoAppId\":\"station\"}").get("status").getAsBoolean());
        assertEquals("1009", page.call("getStorage", "{\"ssoAppId\":\"station\",\"key\":\"shelf\"}")
                .getAsJsonObject("error").get("errorCode").getAsString());

        JsonObject unknown = page.call("noSuchCall", "{}");
        assertFalse(unknown.get("status").getAsBoolean());
        assertEquals("1001", unknown.getAsJsonObject("error").get("errorCode").getAsString());
    }

    /** A call whose data is not JSON is answered with the parse failure, not left waiting. */
    @Test
    public void unreadableDataIsAnsweredWithAFailure() throws Exception {
        JsonObject answer = new BridgePage(PAGE).loaded().call("setStorage", "shelf A-12");
        assertFalse(answer.get("status").getAsBoolean());
        assertEquals("1004", answer.getAsJsonObject("error").get("errorCode").getAsString());
    }

    /** saveImage of a picture the station's server can't be reached for: the page is answered with the failure. */
    @Test
    public void imageThatCantBeDownloadedIsAnswered() throws Exception {
        BridgePage page = new BridgePage(PAGE).loaded();
        String id = page.send("saveImage", "{\"url\":\"http://127.0.0.1:1/station/label.png\"}");
        AppTestRule.waitFor(() -> page.page.getLastEvaluatedJavascript() != null);
        JsonObject answer = page.answer(id);
        assertFalse(answer.get("status").getAsBoolean());
        assertEquals("1006", answer.getAsJsonObject("error").get("errorCode").getAsString());
    }

    /** Answers to calls made before the page has loaded wait, and reach the page once it has. */
    @Test
    public void answersWaitUntilThePageHasLoaded() throws Exception {
        BridgePage page = new BridgePage(PAGE);
        String id = page.send("getVersion", "{}");
        assertNull(page.page.getLastEvaluatedJavascript());

        page.loaded();
        assertTrue(page.answer(id).get("status").getAsBoolean());
    }

    /** The page sets the title bar's text. */
    @Test
    public void pageSetsTheTitle() throws Exception {
        BridgePage page = new BridgePage(PAGE).loaded();
        assertTrue(page.call("setTitle", "{\"title\":\"入库看板\"}").get("status").getAsBoolean());
        assertTrue(WebContainerTest.shows(page.web, "入库看板"));
    }

    /** setNavigationBar with a title colour the app can't read: the page is answered, title and background apply. */
    @Test
    public void navigationBarAppliesWhatItCanRead() throws Exception {
        BridgePage page = new BridgePage(PAGE).loaded();
        JsonObject answer = page.call("setNavigationBar", "{\"title\":\"派件看板\",\"titleColor\":\"deepblue\",\"backgroundColor\":\"#3366FF\"}");
        assertTrue(answer.get("status").getAsBoolean());
        assertTrue(WebContainerTest.shows(page.web, "派件看板"));
        assertEquals(0xFF3366FF, ((android.graphics.drawable.ColorDrawable) page.web.navigationBar.getBackground()).getColor());
    }

    /** confirm: the native dialog shows the page's text; its buttons answer the page confirm / cancel. */
    @Test
    public void confirmAnswersWhichButtonWasTapped() throws Exception {
        BridgePage page = new BridgePage(PAGE).loaded();
        String id = page.send("confirm", "{\"title\":\"出库\",\"content\":\"确认出库 3 件？\",\"confirmText\":\"确定\",\"cancelText\":\"取消\",\"showCancel\":true}");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        com.brivitro.framework.zdialog.ZTPDialog dialog = null;
        for (androidx.fragment.app.Fragment f : page.web.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.brivitro.framework.zdialog.ZTPDialog) dialog = (com.brivitro.framework.zdialog.ZTPDialog) f;
        }
        assertEquals("确认出库 3 件？", ((android.widget.TextView) dialog.controller.rootView
                .findViewById(com.welretro.jointdist.R.id.dialog_content)).getText().toString());
        dialog.controller.positiveButton.performClick();
        JsonObject answer = page.answer(id);
        assertTrue(answer.get("status").getAsBoolean());
        assertEquals(answer.toString(), "true", answer.getAsJsonObject("res").get("confirm").getAsString());
    }

    /** openURL opens the page's link in a new container. */
    @Test
    public void openUrlOpensTheLinkInANewContainer() throws Exception {
        BridgePage page = new BridgePage(PAGE).loaded();
        com.brivitro.router.app.AppActivityManager.getInstance().setTopActivity(page.web);
        assertTrue(page.call("openURL", "{\"url\":\"http://127.0.0.1:1/station/list.html\"}").get("status").getAsBoolean());
        com.brivitro.router.RouterRequest request = org.robolectric.Shadows.shadowOf(page.web).getNextStartedActivity()
                .getParcelableExtra("ROUTER_REQUEST_KEY");
        assertEquals("http://127.0.0.1:1/station/list.html", request.nativeParams.get("url"));
    }

    /** A logged-in user (home has loaded the user) reaches the page through getUserInfo. */
    @Test
    public void pageReadsTheLoggedInUser() throws Exception {
        app.logIn();
        CurrentUserHolder.INSTANCE.setUserInfo(null);
        org.robolectric.Robolectric.buildActivity(com.welretro.jointdist.ui.MainActivity.class).setup();
        AppTestRule.waitFor(() -> CurrentUserHolder.INSTANCE.getUserInfo() != null);

        JsonObject user = new BridgePage(PAGE).loaded().call("getUserInfo", "{}");
        assertTrue(user.toString(), user.get("status").getAsBoolean());
        assertEquals(CurrentUserHolder.INSTANCE.getUserInfo().getUserCd(), user.getAsJsonObject("res").get("userCode").getAsString());
    }

    /** The page calls the mini-app window API (no page whitelist is published: no page is refused). */
    @Test
    public void pageCallsTheWindowApi() throws Exception {
        BridgePage page = new BridgePage(PAGE).loaded();
        // the page's script calls from its own thread
        Object window = page.page.getJavascriptInterface("__zmas__window");
        Thread script = new Thread(() -> ((com.brivitro.framework.webapp.bridge.ZMASWindowInterface) window).callNative(
                "{\"method\":\"ZMClipboard.set\",\"callbackId\":\"w1\",\"params\":{\"text\":\"YT123\"}}"));
        script.start();
        AppTestRule.waitFor(() -> !script.isAlive() && String.valueOf(page.page.getLastEvaluatedJavascript()).contains("_ZMASWindow.onResult"));
        String answer = page.page.getLastEvaluatedJavascript();
        JsonObject result = com.google.gson.JsonParser.parseString(java.net.URLDecoder.decode(
                answer.substring(answer.indexOf("('") + 2, answer.lastIndexOf("')")), "UTF-8")).getAsJsonObject();
        assertEquals("w1", result.get("callbackId").getAsString());
        assertFalse(result.toString(), result.has("error"));
        assertEquals("YT123", ((android.content.ClipboardManager) app.app().getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Window calls: deviceInfo answers the screen size, setLandscape turns the container and answers, openWindow opens
     * the mini app's page in a new container, closeWindow answers and closes this one. */
    @Test
    public void windowCalls() throws Exception {
        BridgePage page = new BridgePage(PAGE).loaded();
        android.provider.Settings.Secure.putString(app.app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f2a9c01d7e3b846");
        JsonObject device = page.call("deviceInfo", "{}").getAsJsonObject("res");
        assertEquals(java.util.UUID.nameUUIDFromBytes("5f2a9c01d7e3b846".getBytes("utf8")).toString(), device.get("deviceId").getAsString());
        assertEquals(page.web.getResources().getDisplayMetrics().widthPixels, device.get("windowWidth").getAsInt());

        assertTrue(page.call("setLandscape", "{\"direction\":1}").get("status").getAsBoolean());
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.web.getRequestedOrientation());

        // the router's foreground tracker listens on the first test's application only
        com.brivitro.router.app.AppActivityManager.getInstance().setTopActivity(page.web);
        assertTrue(page.call("openWindow", "{\"appKey\":\"station\",\"path\":\"list.html\"}").get("status").getAsBoolean());
        android.content.Intent next = org.robolectric.Shadows.shadowOf(page.web).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        com.brivitro.router.RouterRequest request = next.getParcelableExtra("ROUTER_REQUEST_KEY");
        assertEquals("http://127.0.0.1/station/list.html", request.nativeParams.get("url"));

        assertTrue(page.call("closeWindow", "{}").get("status").getAsBoolean());
        assertTrue(page.web.isFinishing());
    }

    /** chooseImage: the user picks a video in the media documents, then a file in the downloads: the page gets each one's path. */
    @Test
    public void pickedDocumentsAnswerTheirPaths() throws Exception {
        org.robolectric.Shadows.shadowOf(app.app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // the device's documents providers, and its media store
        org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(app.app().getPackageManager());
        for (String authority : new String[]{"com.android.providers.media.documents", "com.android.providers.downloads.documents"}) {
            android.content.pm.ProviderInfo provider = new android.content.pm.ProviderInfo();
            provider.packageName = provider.name = provider.authority = authority;
            pm.addOrUpdateProvider(provider);
            pm.addIntentFilterForProvider(new android.content.ComponentName(authority, authority),
                    new android.content.IntentFilter(android.provider.DocumentsContract.PROVIDER_INTERFACE));
        }
        org.robolectric.Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        BridgePage page = new BridgePage(PAGE).loaded();
        assertEquals("https://local-files.example/storage/emulated/0/Movies/arrival.mp4",
                pick(page, "content://com.android.providers.media.documents/document/video%3A5"));
        assertEquals("https://local-files.example/storage/emulated/0/Download/waybill.pdf",
                pick(page, "content://com.android.providers.downloads.documents/document/raw%3A%2Fstorage%2Femulated%2F0%2FDownload%2Fwaybill.pdf"));
    }

    private static String pick(BridgePage page, String picked) throws Exception {
        String id = page.send("chooseImage", "{}");
        android.content.Intent started = org.robolectric.Shadows.shadowOf(page.web).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(page.web).receiveResult(started, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse(picked)));
        JsonObject answer = page.answer(id);
        assertTrue(answer.toString(), answer.get("status").getAsBoolean());
        return answer.getAsJsonObject("res").getAsJsonArray("tempFilePaths").get(0).getAsString();
    }

    /** The device's media store as the pick reads it: video 5 and no image of that id. */
    public static class DeviceMediaStore extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{"_data"});
            if ("/external/video/media".equals(uri.getPath()) && "5".equals(args[0])) rows.addRow(new Object[]{"/storage/emulated/0/Movies/arrival.mp4"});
            return rows;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String where, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) { return 0; }
    }

    /** The page stops a recording early and starts another: the first one's 5 s limit leaves the second running. */
    @Test
    public void anEarlierRecordingsLimitLeavesTheNextOneRunning() throws Exception {
        String[] asked = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO};
        org.robolectric.Shadows.shadowOf(app.app()).grantPermissions(asked);
        BridgePage page = new BridgePage(PAGE).loaded();
        page.send("startRecord", "{\"duration\":5}");
        page.web.onRequestPermissionsResult(1024, asked, new int[3]);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(page.call("stopRecord", "{}").get("status").getAsBoolean());

        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        page.send("startRecord", "{\"duration\":5}");
        page.web.onRequestPermissionsResult(1024, asked, new int[3]);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(AudioRecorder.instance.isRecording());
        assertTrue(page.call("stopRecord", "{}").get("status").getAsBoolean());
    }
}
