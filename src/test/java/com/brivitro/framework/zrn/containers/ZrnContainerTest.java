/*
 * Opens the React Native containers through the router from a foreground activity and checks what
 * this host can run without a JS engine. That covers which activity starts, the bundle version
 * query sent to the gateway stub, and batch preloading. A local HTTP server serves a zipped bundle
 * and counts downloads. Before each test the shared context holders, the stored bundle state and
 * the bundle manager's service are reset, because those singletons outlive a test. One test also
 * runs the start's RN init task from a reset state.
 */
package com.brivitro.framework.zrn.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.R;
import com.brivitro.framework.zrn.cache.LegoJSBundleManager;
import com.brivitro.framework.zrn.cache.PathProvider;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.framework.zrn.cache.ZRNZGPBundleManager;
import com.sun.net.httpserver.HttpServer;
import com.welretro.jointdist.testing.AppTestRule;

import app.util2.AppContext;

import com.brivitro.framework.zmas.app.ApplicationManager;

import gateway.Gateway;
import gateway.WebAppMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** The React Native containers, opened as the home tiles open their pages; the bundle comes from the stub. */
@RunWith(RobolectricTestRunner.class)
public class ZrnContainerTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * A home tile link: its path names the rn.joint.app key, and its query carries the module name
     * and the container flags.
     */
    static final String HOME_STATS = "https://rn-portal.example/rn.joint.app/index.html?platform=android&navTitle=数据统计&moduleName=DataStaPage&hideNav=true&_disableAutoRelease=true";

    private HttpServer files;
    /**
     * Requests the bundle server has answered; the preload test counts downloads with it.
     */
    private final AtomicInteger downloads = new AtomicInteger();
    private String bundleUrl;

    @Before
    public void serveBundle() throws Exception {
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request gets a fresh zip holding one index.android.bundle script.
        files.createContext("/", exchange -> {
            downloads.incrementAndGet();
            // a bundle package: the zipped script
            java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                out.putNextEntry(new java.util.zip.ZipEntry("index.android.bundle"));
                out.write("__d(function(){});".getBytes(StandardCharsets.UTF_8));
            }
            byte[] body = zip.toByteArray();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        files.start();
        // The version sits in the path, so replacing 1.0.2 with 1.0.3 gives a second, distinct
        // bundle url.
        bundleUrl = "http://127.0.0.1:" + files.getAddress().getPort() + "/rn/rn.joint.app/1.0.2/bundle.zip";
        // a fresh process: the frameworks' context holders keep the first application it is given
        AppContext.application = app.app();
        java.lang.reflect.Field zmasApp = ApplicationManager.class.getDeclaredField("application");
        zmasApp.setAccessible(true);
        // ApplicationManager keeps its application in a private field, which is set here by
        // reflection to this test's application.
        zmasApp.set(ApplicationManager.getInstance(), app.app());
        // no bundle known from an earlier test (the RN store outlives a test): the page's bundle is
        // looked up, and the lookup's answer, not the test's thread, meets the missing JS engine
        com.brivitro.framework.zrn.cache.ZRNBundleManager.INSTANCE.getLocalBundleManager().saveDownloadUrl("rn.joint.app", "");
        com.brivitro.framework.zrn.cache.ZRNBundleManager.INSTANCE.getLocalBundleManager().saveSyncTime("rn.joint.app", 0L);
        // the bundle versions service's setting, pointed at the gateway stub; its service is made
        // once, at the first lookup, which another test's start may already have made
        ZRNBundleManager.INSTANCE.setBaseUrl(app.baseUrl);
        java.lang.reflect.Field zgp = ZRNBundleManager.class.getDeclaredField("zgpBundleManager");
        zgp.setAccessible(true);
        Object manager = zgp.get(null);
        // Copying these two fields from a fresh ZRNZGPBundleManager into the shared one drops its
        // already-made service and batch state. The next lookup then builds a service against the
        // base url set above.
        for (String name : new String[]{"mService$delegate", "mBatchQuerying"}) {
            java.lang.reflect.Field f = ZRNZGPBundleManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(manager, f.get(new ZRNZGPBundleManager()));
        }
    }

    @After
    public void stop() {
        files.stop(0);
    }

    /**
     * The start's RN task, as in a fresh process: React Native's loader, then the RN module (the manager,
     * whose time library reads its names from its AAR's assets, and the bundle manager with its server).
     */
    @Test
    public void theStartsRnTaskStartsReactNativeAndTheRnModule() throws Exception {
        // ZOriginalManager and LegoReactManager's application are cleared so the init task behaves
        // as on a first start.
        com.brivitro.framework.zmas.ZmasTestEnv.reset(com.brivitro.framework.original.core.ZOriginalManager.class);
        java.lang.reflect.Field started = com.brivitro.framework.zrn.LegoReactManager.class.getDeclaredField("application");
        started.setAccessible(true);
        started.set(com.brivitro.framework.zrn.LegoReactManager.getInstance(), null);
        // The log is cleared so the empty check below covers only what the init task logged under
        // ZOriginalManager.
        org.robolectric.shadows.ShadowLog.clear();

        new app.init.ReactNativeInitTask().run();
        assertTrue(com.facebook.soloader.SoLoader.isInitialized());
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("ZOriginalManager").isEmpty());
        // The task points the bundle manager at the configured gateway base url.
        assertEquals("https://gateway.example", ZRNBundleManager.INSTANCE.getBaseUrl());
    }

    @Test
    public void homeTileLinkOpensTheRnContainerWhichAsksTheServerForItsBundle() {
        // The false flag leaves this bundle out of preloading, unlike in the batch test below.
        WebAppMethods.addBundle(app.gateway.store, "rn.joint.app", "1.0.2", bundleUrl, false);

        // the home screen is the foreground activity (the router's tracker listens on the first test's
        // application only, so it is told here)
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.brivitro.router.app.AppActivityManager.getInstance().setTopActivity(home);
        LegoReactRouter.getInstance().open(HOME_STATS);
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the link starts an activity from the top activity; idling the looper first lets
        // the router's posted work run.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ZRNActivity.class.getName(), started.getComponent().getClassName());
        ZRNActivity rn = Robolectric.buildActivity(ZRNActivity.class, started).setup().get();
        assertTrue(rn.findViewById(R.id.fl_content).isShown());

        // the page's bundle version is looked up for its app key; the JS engine that would run the
        // bundle next is native code that this host lacks
        AppTestRule.waitFor(() -> !app.gateway.received("query").isEmpty());
        Gateway.Call query = app.gateway.received("query").get(0);
        assertEquals("rn.joint.app", query.str("appKey"));
        assertEquals("Android", query.str("plateForm"));

        // a pop-layer page opens the pop container (not built here: its bundle is known by now, so it
        // would go straight on to the native JS engine)
        LegoReactRouter.getInstance().open(HOME_STATS + "&_poplayer=true");
        shadowOf(Looper.getMainLooper()).idle();
        Intent pop = shadowOf(home).getNextStartedActivity();
        assertEquals(ZRNPopActivity.class.getName(), pop.getComponent().getClassName());
    }

    /**
     * The foreground switch's batch lookup: a bundle marked for preload is downloaded into the RN
     * cache once; the same version is not fetched again, a newer one is.
     */
    @Test
    public void batchLookupPreloadsNewBundlesOnce() throws Exception {
        // The app's package name is written onto the bundle row as stellarKey, so the batch
        // lookup, which sends that key, finds the bundle.
        String stellarKey = app.app().getPackageName();
        WebAppMethods.addBundle(app.gateway.store, "rn.joint.app", "1.0.2", bundleUrl, true);
        app.gateway.store.<com.google.gson.JsonObject>table(WebAppMethods.BUNDLES).get("rn.joint.app@1.0.2")
                .addProperty("stellarKey", stellarKey);

        batchLookup();
        // Done once one download has happened and the bundle file for the app key exists in the RN
        // cache.
        AppTestRule.waitFor(() -> downloads.get() == 1 && new java.io.File(PathProvider.INSTANCE.getAppKeyFilePath("rn.joint.app")).exists());
        assertEquals(stellarKey, app.gateway.received("app").get(0).str("appKey"));
        // The saved download url records the version that was fetched.
        assertTrue(ZRNBundleManager.INSTANCE.getLocalBundleManager().getDownloadUrl("rn.joint.app").contains("version=1.0.2"));

        batchLookup();
        AppTestRule.waitFor(() -> app.gateway.received("app").size() == 2);
        // The second lookup has been answered. The pause gives any download it started time to
        // reach the server before the count is checked.
        Thread.sleep(300);
        assertEquals(1, downloads.get());

        // A newer version with its own url, also marked for preload, must be fetched.
        WebAppMethods.addBundle(app.gateway.store, "rn.joint.app", "1.0.3", bundleUrl.replace("1.0.2", "1.0.3"), true);
        app.gateway.store.<com.google.gson.JsonObject>table(WebAppMethods.BUNDLES).get("rn.joint.app@1.0.3")
                .addProperty("stellarKey", stellarKey);
        batchLookup();
        AppTestRule.waitFor(() -> downloads.get() == 2);
    }

    /**
     * Clears the last batch query time so a lookup right after another is not skipped, then runs
     * the batch query.
     */
    private static void batchLookup() {
        LegoJSBundleManager.getInstance().resetBatchQueryTime();
        LegoJSBundleManager.getInstance().batchQueryVersion(false);
    }
}
