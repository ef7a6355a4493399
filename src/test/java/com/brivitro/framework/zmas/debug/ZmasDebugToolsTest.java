/*
 * Opens the debug tools by router links against the Gateway that ZmasTestEnv.start provides. setUp
 * resets ZRouter and AppActivityManager, initialises the router on this test's application and
 * builds a host activity for pages to start from. The first test turns the tools on, sends one
 * request through an OkHttp client that carries NetworkListener and NetworkInterceptor, and walks
 * from the floating button to the menu, the app-info page, the request list, its detail page and
 * the trace tab, then turns the tools off. The second test opens the logger page, writes an error
 * through it and waits for the log row. It then publishes a config package on the gateway and
 * refreshes PackageManager until the resource page lists it. Each page is built by next from the
 * intent the app started.
 */
package com.brivitro.framework.zmas.debug;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.ZmasTestEnv;
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkInterceptor;
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkListener;
import com.brivitro.framework.zmas.cat.db.AppDatabase;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.debug.floating.FloatWindow;
import com.brivitro.framework.zmas.debug.property.net.NetRequestActivity;
import com.brivitro.framework.zmas.debug.property.net.NetworkDetailActivity;
import com.brivitro.framework.zmas.debug.tools.AppInfoActivity;
import com.brivitro.framework.zmas.router.logger.ZMASLoggerActivity;
import com.brivitro.framework.zmas.router.resource.ZMASResourceActivity;
import com.brivitro.framework.zmas.zpackage.PackageManager;
import com.brivitro.router.ZRouter;
import com.brivitro.router.app.AppActivityManager;

import gateway.Gateway;
import gateway.ZmasMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Debug tools as a tester opens them by link: the floating button opens the debug menu and its
 * pages (app info, recorded network requests); the logger and resource pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZmasDebugToolsTest {

    /**
     * Provided by ZmasTestEnv.start; the tests add methods to it and publish packages into its
     * store.
     */
    private Gateway gateway;
    /**
     * A resumed activity, giving page starts an activity to start from.
     */
    private Activity host;

    @Before
    public void setUp() throws Throwable {
        gateway = ZmasTestEnv.start();
        // the router (and its activity tracker) start over on this test's application
        ZmasTestEnv.reset(ZRouter.class, AppActivityManager.class);
        ZRouter.init(ZmasTestEnv.app());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The window is destroyed before the environment stops so that it does not outlive the
        // test.
        FloatWindow.destroy();
        ZmasTestEnv.stop();
    }

    /**
     * Pops the oldest recorded start, checks its class, and builds the page through setup from
     * that intent.
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(ZmasTestEnv.app()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void openTestShowsToolThatOpensDebugPages() throws Exception {
        ZRouter.openUrl("https://zmas.brivitro.com/test/open");
        // The window is shown after background work, hence the poll.
        ZmasTestEnv.waitFor(() -> FloatWindow.get() != null && FloatWindow.get().isShowing());

        // a request of the app while the tools are on is recorded
        gateway.open("ping", c -> "pong");
        // The event listener feeds the trace tab and the interceptor feeds the request list; the
        // client needs both for both tabs to show the request.
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(NetworkListener.get())
                .addNetworkInterceptor(new NetworkInterceptor()).build();
        // The response is closed straight away; the request is recorded anyway.
        client.newCall(new Request.Builder().url(gateway.baseUrl() + "ping")
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build()).execute().close();

        FloatWindow.get().getView().performClick();
        ZDebugModuleActivity menu = next(ZDebugModuleActivity.class);

        menu.findViewById(R.id.llApp).performClick();
        AppInfoActivity info = next(AppInfoActivity.class);
        // The app-info page shows the key the environment was started with.
        assertTrue(((TextView) info.findViewById(R.id.tvInfo)).getText().toString().contains("AppKey：" + ZmasTestEnv.APP_KEY));

        menu.findViewById(R.id.llNet).performClick();
        NetRequestActivity net = next(NetRequestActivity.class);
        RecyclerView list = net.findViewById(R.id.recyclerView);
        // Measuring and laying out at 1080×1920 makes the list create its rows; without layout
        // findViewByPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // One row: only the ping request was sent while the tools were on.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertTrue(((TextView) row.findViewById(R.id.tvNetUrl)).getText().toString().endsWith("/ping"));
        // the request's details, then its timings on the trace tab
        row.performClick();
        // Clicking the row starts NetworkDetailActivity, whose text opens with the method and
        // includes the status 200 and the reply body.
        String detail = ((TextView) next(NetworkDetailActivity.class).findViewById(R.id.tvInfo)).getText().toString();
        assertTrue(detail, detail.startsWith("POST ") && detail.contains("状态：200") && detail.contains("pong"));
        // The trace tab reuses the same RecyclerView id, so the list is looked up again after
        // idling the looper.
        net.findViewById(R.id.tvTabTrace).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView traces = net.findViewById(R.id.recyclerView);
        traces.measure(0, 0);
        traces.layout(0, 0, 1080, 1920);
        // One timing entry for the one request.
        assertEquals(1, traces.getAdapter().getItemCount());

        ZRouter.openUrl("https://zmas.brivitro.com/test/close");
        // Closing removes the window, and get() then returns null.
        assertEquals(null, FloatWindow.get());
    }

    @Test
    public void loggerAndResourcePages() {
        // The logger page is opened by its router link, like the other pages.
        ZRouter.openUrl("https://zmas.brivitro.com/logger/index.html");
        ZMASLoggerActivity logger = next(ZMASLoggerActivity.class);
        ((EditText) logger.findViewById(R.id.etLoggerInput)).setText("scan failed");
        // The error button logs the text typed in etLoggerInput.
        logger.findViewById(R.id.btError).performClick();
        // The entry is written in the background, so the test polls logRow.
        ZmasTestEnv.waitFor(() -> logRow("scan failed") != null);

        // Publishes station.config version 1.0.0 with tip "hi" under the config tag for this app
        // key.
        ZmasMethods.publishApp(gateway.store, ZmasTestEnv.APP_KEY, "station.config", PackageManager.CONFIG_TAG, "1.0.0",
                "{\"tip\":\"hi\"}", null);
        // The refresh runs in the background; polling getAppValue shows when the new value has
        // arrived.
        PackageManager.getInstance().refreshData();
        ZmasTestEnv.waitFor(() -> "hi".equals(PackageManager.getInstance().getAppValue("station.config", "tip")));
        ZRouter.openUrl("https://zmas.brivitro.com/versions/index.html");
        ZMASResourceActivity resources = next(ZMASResourceActivity.class);
        RecyclerView list = resources.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The first row of the resource page is the published package.
        assertEquals("station.config", ((TextView) row.findViewById(R.id.tvResourceId)).getText().toString());
    }

    /**
     * Searches the queued log rows for one whose data contains text; returns null if none does.
     */
    private static Track logRow(String text) {
        for (Track track : AppDatabase.getInstance().trackDao().loadLogData("log", "logfile")) {
            if (String.valueOf(track.getData()).contains(text)) {
                return track;
            }
        }
        return null;
    }
}
