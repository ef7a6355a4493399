package app.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivitro.framework.original.core.config.ZOriginalEnvironmentType;
import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.util2.AppContext;
import gateway.Gateway;
import upgradenet.UpgradeHttpClient;

/** Check for an upgrade against the gateway, download it with progress, hand it to install. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeFlowTest {
    private static final byte[] APK = new byte[300_000];

    private Gateway gateway;
    private HttpServer files;
    private final AtomicInteger downloads = new AtomicInteger();
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        gateway = new Gateway();
        UpgradeHttpClient.baseUrl = gateway.start(0);
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            downloads.incrementAndGet();
            if (!exchange.getRequestURI().getPath().endsWith("/jointdist-2.1.0.apk")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(APK);
            }
        });
        files.start();

        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0a9d1e7b3c41");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        UpgradeManager manager = UpgradeManager.INSTANCE;
        manager.appKey = "jointdist";
        manager.userCode = "U100";
        manager.controller = new UpgradeController(app, ZOriginalEnvironmentType.PRO, false);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        gateway.stop();
        files.stop(0);
        UpgradeHttpClient.baseUrl = null;
    }

    private void release(String version, boolean mustUpdate, String... grayUsers) {
        JsonObject release = new JsonObject();
        release.addProperty("version", version);
        release.addProperty("downloadUrl", "http://127.0.0.1:" + files.getAddress().getPort() + "/pkg/jointdist-" + version + ".apk");
        release.addProperty("versionDesc", "修复若干问题");
        release.addProperty("mustUpdate", mustUpdate);
        if (grayUsers.length > 0) {
            JsonArray users = new JsonArray();
            for (String u : grayUsers) users.add(u);
            release.add("grayUsers", users);
        }
        gateway.store.<JsonObject>table("appReleases").put("jointdist", release);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private UpgradeDialogFragment dialog() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpgradeDialogFragment && f.isAdded()) return (UpgradeDialogFragment) f;
        }
        return null;
    }

    @Test
    public void newerVersionIsOfferedDownloadedWithProgressAndHandedToInstall() throws Exception {
        release("2.1.0", false);

        UpgradeManager.INSTANCE.checkAndUpgrade(activity);
        waitFor(() -> dialog() != null);

        Gateway.Call check = gateway.received("upgrade.version.check").get(0);
        assertEquals("jointdist", check.str("appKey"));
        assertEquals("1.0.0", check.str("version"));
        assertEquals("U100", check.str("userCode"));
        UpgradeDialogFragment offer = dialog();
        assertEquals("发现新版本 2.1.0", offer.titleView.getText().toString());
        assertEquals("修复若干问题", offer.messageView.getText().toString());
        assertEquals("立即更新", offer.positiveButton.getText().toString());
        // the running version is reported once
        waitFor(() -> !gateway.received("upgrade.version.collect").isEmpty());
        assertEquals("1.0.0", gateway.store.<String>table("reportedVersions").values().iterator().next());

        offer.positiveButton.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(UpgradeManager.INSTANCE.controller.downloader.buildFilePath(activity,
                "http://x/jointdist-2.1.0.apk"));
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        assertEquals(1, downloads.get());
    }

    @Test
    public void upToDateOrOutsideTheGrayGroupGetsNoOffer() throws Exception {
        release("1.0.0", false);
        UpgradeManager.INSTANCE.checkAndUpgrade(activity);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());

        release("3.0.0", false, "U200");
        ShadowToast.reset();
        UpgradeManager.INSTANCE.checkAndUpgrade(activity);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(2, gateway.received("upgrade.version.check").size());
        assertNull(dialog());
    }

    @Test
    public void mustUpdateHasNoCancelAndAFailedDownloadAsksToTryAgain() throws Exception {
        release("2.1.0", true);
        // the package host does not have this file
        JsonObject rel = gateway.store.<JsonObject>table("appReleases").get("jointdist");
        rel.addProperty("downloadUrl", "http://127.0.0.1:" + files.getAddress().getPort() + "/pkg/missing-2.1.0.apk");

        UpgradeManager.INSTANCE.checkAndUpgrade(activity);
        waitFor(() -> dialog() != null);
        UpgradeDialogFragment offer = dialog();
        assertFalse(offer.isCancelable());
        assertEquals(android.view.View.GONE, offer.negativeButton.getVisibility());

        offer.positiveButton.performClick();
        waitFor(() -> "重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(UpgradeManager.INSTANCE.controller.upgradeBean);
    }
}
