/*
 * Runs the upgrade check against AppTestRule's fake gateway and a local HTTP server that serves a
 * fixed APK. release stores a version offer in the gateway's appReleases table under the app's
 * package name. Each test then opens the home or the version page, or calls UpgradeManager
 * directly, and polls with waitFor because answers arrive asynchronously. It checks the
 * UpgradeDialogFragment, toasts, started intents and the server's request count. setUp clears the
 * stored preferences and sets UpgradeManager.userCode because that shared state outlives a test.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.welretro.jointdist.personal.ui.PersonalMainActivity;
import com.welretro.jointdist.testing.AppTestRule;
import com.welretro.jointdist.ui.MainActivity;
import com.welretro.jointdist.ui.SplashActivity;

import com.brivitro.framework.upgrade.dialog.UpgradeDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.session.CurrentUserHolder;
import app.upgrade3.PrefsStore;
import app.util2.AppContext;
import gateway.Gateway;

/**
 * The upgrade: the home page checks once the user is known (and the version page on a tap), against the gateway; the
 * offer is downloaded with progress and handed to install.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeFlowTest {
    /**
     * 300,000 zero bytes. The install test compares the downloaded file to them byte for byte.
     */
    private static final byte[] APK = new byte[300_000];

    @Rule
    public final AppTestRule app = new AppTestRule();
    private HttpServer files;
    /**
     * Counts every request to the server, including 404s. The install test expects exactly one.
     */
    private final AtomicInteger downloads = new AtomicInteger();
    private AppCompatActivity activity;
    private String appKey;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. release reads it back to build download URLs.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            downloads.incrementAndGet();
            // Only the 2.1.0 package path is served. Anything else gets a 404 with no body, which
            // the must-update test relies on.
            if (!exchange.getRequestURI().getPath().endsWith("/jointdist-2.1.0.apk")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // The declared length matches the body written next.
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(APK);
            }
        });
        files.start();

        Application application = app.app();
        // Granted up front so checks run without a permission prompt. One test denies them again.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // the start chain's UpgradeInitTask knows the app by its package name
        appKey = UpgradeManager.INSTANCE.appKey;
        assertEquals(application.getPackageName(), appKey);
        // A fixed user code for tests that call UpgradeManager without logging in. The gray-group
        // test relies on it not being U200.
        UpgradeManager.INSTANCE.userCode = "U100";
        // a fresh install: no version reported yet (the controller's preferences outlive a test)
        PrefsStore.prefs.edit().clear().commit();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        files.stop(0);
        // Clears the user so the next test starts logged out.
        CurrentUserHolder.INSTANCE.setUserInfo(null);
    }

    /**
     * Stores one offer for this app in the fake gateway. grayUsers, when given, limits it to those
     * user codes.
     */
    private void release(String version, boolean mustUpdate, String... grayUsers) {
        JsonObject release = new JsonObject();
        release.addProperty("version", version);
        // The URL ends in /pkg/jointdist-<version>.apk, and only 2.1.0 matches the path the server
        // answers.
        release.addProperty("downloadUrl", "http://127.0.0.1:" + files.getAddress().getPort() + "/pkg/jointdist-" + version + ".apk");
        release.addProperty("versionDesc", "修复若干问题");
        release.addProperty("mustUpdate", mustUpdate);
        if (grayUsers.length > 0) {
            JsonArray users = new JsonArray();
            for (String u : grayUsers) users.add(u);
            release.add("grayUsers", users);
        }
        // Keyed by appKey so that the check for this package finds it.
        app.gateway.store.<JsonObject>table("appReleases").put(appKey, release);
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), running main-looper tasks each round. It
     * then fails if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static UpgradeDialogFragment dialog(FragmentActivity activity) {
        // The dialog is found as an added fragment, so a removed one counts as absent.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpgradeDialogFragment && f.isAdded()) return (UpgradeDialogFragment) f;
        }
        return null;
    }

    private UpgradeDialogFragment dialog() {
        return dialog(activity);
    }

    @Test
    public void homePageOffersTheNewerVersionWhichIsDownloadedAndHandedToInstall() throws Exception {
        release("2.1.0", false);
        app.logIn();
        // Logging in first means the home already knows the user, which starts its check.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> dialog(main) != null);

        // The first check call must carry the package key, the running version and the user's
        // unionId.
        Gateway.Call check = app.gateway.received("upgrade.version.check").get(0);
        JsonObject user = app.gateway.store.<JsonObject>table("users").get(AppTestRule.PHONE);
        assertEquals(appKey, check.str("appKey"));
        assertEquals(AppContext.getVersionName(), check.str("version"));
        assertEquals(user.get("unionId").getAsString(), check.str("userCode"));
        UpgradeDialogFragment offer = dialog(main);
        assertEquals("发现新版本 2.1.0", offer.titleView.getText().toString());
        assertEquals("修复若干问题", offer.messageView.getText().toString());
        assertEquals("立即更新", offer.positiveButton.getText().toString());
        // the running version is reported once
        waitFor(() -> !app.gateway.received("upgrade.version.collect").isEmpty());
        // After the collect call, the reported-version table holds the running version name.
        assertEquals(AppContext.getVersionName(), app.gateway.store.<String>table("reportedVersions").values().iterator().next());

        // The positive button starts the download. The loop below drains started activities until
        // the install view intent appears.
        offer.positiveButton.performClick();
        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            Intent next = shadowOf(app.app()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install = next;
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A different host with the same file name gives the same path, which this assertion
        // relies on.
        File apk = new File(UpgradeManager.INSTANCE.controller.downloader.buildFilePath(main,
                "http://x/jointdist-2.1.0.apk"));
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        // One request, so the download was not repeated.
        assertEquals(1, downloads.get());
    }

    @Test
    public void fromTheStartTheHomeAsksForThePermissionsAndOnceGrantedOffersTheNewerVersion() throws Exception {
        release("2.1.0", false);
        // Denying both permissions makes the home's check ask for them first.
        shadowOf(app.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        app.logIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash's started intent is used to build the home, so the chain reaches MainActivity
        // as in the app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app.app()).getNextStartedActivity()).setup().get();
        // the home's check asks for the permissions and the user allows them; the home checks again when opened next
        waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        // Grants exactly what was requested, as a user tapping allow would.
        shadowOf(app.app()).grantPermissions(shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // A new home instance runs the check again, now with the permissions.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> dialog(next) != null);
        assertEquals("发现新版本 2.1.0", dialog(next).titleView.getText().toString());
    }

    @Test
    public void mineTabVersionPageChecksOnATapAndSaysWhenUpToDate() throws Exception {
        // 1.0.0 yields no offer: the check answers up to date.
        release("1.0.0", false);
        app.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home page's own check (user info arrived): up to date, it says nothing
        waitFor(() -> CurrentUserHolder.INSTANCE.getUserInfo() != null
                && app.gateway.received("upgrade.version.check").size() == 1);
        BottomNavigationView nav = main.findViewById(com.welretro.jointdist.R.id.bottom_navigation);
        // Selects the second tab, which holds the version row.
        nav.setSelectedItemId(nav.getMenu().getItem(1).getItemId());
        waitFor(() -> { RecyclerView list = main.findViewById(com.welretro.jointdist.personal.R.id.config_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0; });
        RecyclerView list = main.findViewById(com.welretro.jointdist.personal.R.id.config_recycler_view);
        // Measuring and laying out the list creates its row views so they can be searched by text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, "版本信息", View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) row = list.getChildAt(i);
        }
        // The tap on the row found by its label opens PersonalMainActivity, which is caught from
        // the started intents below.
        row.performClick();
        Intent page = null;
        for (int i = 0; i < 200 && page == null; i++) {
            Intent next = shadowOf(app.app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(PersonalMainActivity.class.getName())) page = next;
            ShadowLooper.idleMainLooper();
        }
        // from_type versioninfo is what makes PersonalMainActivity show the version page.
        assertEquals("versioninfo", page.getStringExtra("from_type"));
        PersonalMainActivity versionPage = Robolectric.buildActivity(PersonalMainActivity.class, page).setup().get();
        waitFor(() -> versionPage.findViewById(com.welretro.jointdist.personal.R.id.check_new_version_bt) != null);
        // Reset so that an earlier toast cannot satisfy the wait.
        ShadowToast.reset();
        versionPage.findViewById(com.welretro.jointdist.personal.R.id.check_new_version_bt).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // Two checks: the home's automatic one and this tap.
        assertEquals(2, app.gateway.received("upgrade.version.check").size());
        Gateway.Call check = app.gateway.received("upgrade.version.check").get(1);
        assertEquals(CurrentUserHolder.INSTANCE.getUserInfo().getUnionId(), check.str("userCode"));
        // No dialog appears when the app is up to date.
        assertNull(dialog(versionPage));
    }

    @Test
    public void outsideTheGrayGroupGetsNoOffer() throws Exception {
        // The offer is limited to U200, while setUp's user code is U100.
        release("3.0.0", false, "U200");
        // A manual check toasts when there is no offer, which makes "no offer" observable.
        UpgradeManager.INSTANCE.isManualCheck = true;
        UpgradeManager.INSTANCE.checkAndUpgrade(activity);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(1, app.gateway.received("upgrade.version.check").size());
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
    }

    @Test
    public void mustUpdateHasNoCancelAndAFailedDownloadAsksToTryAgain() throws Exception {
        release("2.1.0", true);
        // the package host does not have this file
        JsonObject rel = app.gateway.store.<JsonObject>table("appReleases").get(appKey);
        // Points the offer at a path the server answers with 404.
        rel.addProperty("downloadUrl", "http://127.0.0.1:" + files.getAddress().getPort() + "/pkg/missing-2.1.0.apk");

        UpgradeManager.INSTANCE.checkAndUpgrade(activity);
        waitFor(() -> dialog() != null);
        UpgradeDialogFragment offer = dialog();
        // A must-update offer cannot be dismissed and hides the cancel button.
        assertFalse(offer.isCancelable());
        assertEquals(android.view.View.GONE, offer.negativeButton.getVisibility());

        offer.positiveButton.performClick();
        // The failed download shows the retry toast.
        waitFor(() -> "重试".equals(ShadowToast.getTextOfLatestToast()));
        // Drains all started intents; none may be an install view.
        for (Intent next; (next = shadowOf(app.app()).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(next.getAction()));
        }
        // The offer is kept so that the user can try again.
        assertNotNull(UpgradeManager.INSTANCE.controller.upgradeBean);
    }
}
