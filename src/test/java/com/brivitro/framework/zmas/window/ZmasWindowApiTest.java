/*
 * Drives the window API through ZMASWindow.call as a mini-app page would, against a test
 * environment whose gateway plays the server. setUp starts that environment, resets the listed
 * window classes, initializes both window module entries and builds an AppCompatActivity as the
 * calling page, in that order; tearDown stops the environment. Asynchronous calls go through the
 * call helper, which waits for the callback and matches its callbackId. The sync overload is
 * checked directly, without a callback.
 */
package com.brivitro.framework.zmas.window;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.framework.zmas.ZmasTestEnv;
import com.brivitro.framework.zmas.cat.db.AppDatabase;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.window.data.ZMASErrorType;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;
import com.brivitro.framework.zmas.window.api.cat.ApplicationActivitySelfManager;
import com.brivitro.framework.zmas.window.api.lifecycle.LifeCycleManager;
import com.brivitro.framework.zmas.window.api.link.ZMASLinkManager;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.api.navigation.ZMASNavigationManager;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;
import com.brivitro.framework.zmas.window.api.original.ZMASWindowApiOriginal;
import com.brivitro.framework.zmas.window.api.store.DiskStoreManager;
import com.brivitro.framework.zmas.window.original.ZMASWindowOriginal;
import com.brivitro.framework.zmas.window.protocol.ZMASCallProtocol;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;
import com.brivitro.framework.zmas.window.result.ZMASWindowSyncResult;

import gateway.Gateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The mini-app window API as a mini-app page calls it (ZMASWindow.call with a method name and
 * params, the answer through the result callback), after the API table is loaded at init.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZmasWindowApiTest {

    /**
     * The fake server from ZmasTestEnv.start(); the network test opens an endpoint on it and reads
     * what it received.
     */
    private Gateway gateway;
    private Activity page;
    /**
     * Every callback result in arrival order; its size sets the next callbackId and the wait
     * condition in call.
     */
    private final List<ZMASWindowResult<Object>> results = new ArrayList<>();

    @Before
    public void setUp() throws Throwable {
        gateway = ZmasTestEnv.start();
        // Reset runs before the two init calls below, so they run against the freshly reset
        // classes.
        ZmasTestEnv.reset(ZMASWindow.class, ZMASWindowManager.class, ZMASWindowApiManager.class, DiskStoreManager.class,
                LifeCycleManager.class, ZMASNotifyManager.class, ZMASLinkManager.class, ZMASNavigationManager.class,
                ApplicationActivitySelfManager.class);
        // the window modules' entries, as the app starts them
        new ZMASWindowOriginal().init(ZmasTestEnv.app(), ZmasTestEnv.APP_KEY, 0);
        new ZMASWindowApiOriginal().init(ZmasTestEnv.app(), ZmasTestEnv.APP_KEY, 0);
        // Every call passes this page as its caller, so the loading dialog and the notify listener
        // belong to it.
        page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ZmasTestEnv.stop();
    }

    /**
     * Sends one asynchronous request and blocks until a new result arrives, then returns the
     * newest one.
     */
    private ZMASWindowResult<Object> call(String method, Map<String, Object> params) {
        ZMASWindowRequestBean bean = new ZMASWindowRequestBean();
        bean.method = method;
        bean.params = params;
        // Ids follow the result count: the first call in a test is "cb0", the next "cb1".
        bean.callbackId = "cb" + results.size();
        // The wait compares against this count, so it ends only once a result newer than this
        // request has been added.
        int before = results.size();
        ZMASWindow.call(page, bean, new ZMASCallProtocol<Object>() {
            @Override
            public void call(ZMASWindowResult<Object> result) {
                results.add(result);
            }
        });
        ZmasTestEnv.waitFor(() -> results.size() > before);
        ZMASWindowResult<Object> result = results.get(results.size() - 1);
        // Ties the answer to this request rather than to an earlier call's result.
        assertEquals(bean.callbackId, result.callbackId);
        return result;
    }

    /**
     * Returns the first row whose metric key matches, or null, so callers can poll until the row
     * is written.
     */
    private static Track eventRow(String metricKey) {
        for (Track track : AppDatabase.getInstance().trackDao().loadCatData("log", "logfile")) {
            if (metricKey.equals(track.getMetricKey())) {
                return track;
            }
        }
        return null;
    }

    /**
     * Takes alternating keys and values: params("key", "station", "value", "A01") gives
     * {key=station, value=A01}. An odd count throws ArrayIndexOutOfBoundsException, a non-String
     * key throws ClassCastException, and a repeated key keeps its later value.
     */
    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    @Test
    public void storeSetThenGetAnswersTheValue() {
        assertNull(call("ZMStore.set", params("key", "station", "value", "A01")).error);
        assertEquals("A01", call("ZMStore.get", params("key", "station")).params);
        assertNull(call("ZMStore.remove", params("key", "station")).error);
        // After remove, get answers with null params.
        assertNull(call("ZMStore.get", params("key", "station")).params);
    }

    @Test
    public void clipboardAndCatReachTheirTargets() {
        call("ZMClipboard.set", params("text", "YT123"));
        assertEquals("YT123", ((Map<?, ?>) call("ZMClipboard.get", params()).params).get("text"));

        call("ZMCat.event", params("name", "mini_open"));
        // The cat event is stored asynchronously, so the row is polled for before its type is
        // read.
        ZmasTestEnv.waitFor(() -> eventRow("mini_open") != null);
        assertEquals("event", eventRow("mini_open").getType());
    }

    @Test
    public void networkRequestAnswersTheServerBody() {
        // The endpoint answers with the request's "who" field, which comes back under "result".
        gateway.open("ping", c -> c.str("who"));
        ZMASWindowResult<Object> result = call("ZMNetwork.request",
                params("url", gateway.baseUrl() + "ping", "method", "POST", "params", params("who", "mini")));
        assertNull(result.error);
        assertEquals("mini", ((Map<?, ?>) result.params).get("result"));
        assertEquals("mini", gateway.received("ping").get(0).str("who"));
    }

    /** ZMLoading, one of the annotated APIs the table lacked, shows and hides the page's loading view. */
    @Test
    public void loadingShowsAndHides() {
        assertNull(call("ZMLoading.show", params("title", "正在入库")).error);
        // The dialog that ZMLoading.show just put up; the same instance is checked after hidden.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(call("ZMLoading.hidden", params()).error);
        assertFalse(loading.isShowing());
    }

    @Test
    public void syncInfoAndErrors() {
        ZMASWindowRequestBean info = new ZMASWindowRequestBean();
        info.method = "ZMApp.info";
        // The sync overload returns its result directly and never adds to results.
        ZMASWindowSyncResult<Object> app = ZMASWindow.call(page, info);
        assertNull(app.error);
        assertNotNull(app.data);

        ZMASWindowResult<Object> unknown = call("ZMNothing.here", params());
        // An unknown method is still answered through the callback, carrying the not-found error
        // type.
        assertEquals(ZMASErrorType.METHOD_NOT_FOUND.getValue(), unknown.error.errorType);

        // a sync API called the asynchronous way is refused
        assertNotNull(call("ZMApp.info", params()).error);
        // The unknown call and the asynchronous ZMApp.info call each add one result.
        assertTrue(results.size() >= 2);
    }

    /** The microphone check answers a granted permission with the code the other permission checks use. */
    @Test
    public void microphoneCheckAnswersAsTheCameraCheck() {
        // Both permissions are granted, so both checks answer for a granted permission and their
        // params can be compared.
        org.robolectric.Shadows.shadowOf(page.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        assertEquals(call("ZMCameraPermission.check", params()).params, call("ZMMicrophonePermission.check", params()).params);
    }

    /** ZMNotify.post reaches a container's post listener (the RN container registers one). */
    @Test
    public void notifyPostReachesTheContainersPostListener() {
        List<String> posted = new ArrayList<>();
        // The listener records name plus the map's text, so the post below yields
        // "stationChanged{station=A01}".
        ZMASWindowApiManager.getInstance().addPostNotifyListener(page, (name, map) -> posted.add(name + map));
        assertNull(call("ZMNotify.post", params("name", "stationChanged", "params", params("station", "A01"))).error);
        // Delivery to the listener is asynchronous, so the list is polled before it is read.
        ZmasTestEnv.waitFor(() -> !posted.isEmpty());
        assertEquals("stationChanged{station=A01}", posted.get(0));
    }
}
