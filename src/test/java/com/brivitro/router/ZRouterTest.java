/*
 * Exercises ZRouter against the route table in ZRouter$$Module$$routertest, which maps one zmas
 * link to a plain Activity and one https link to RecordingHandler. setUp starts the framework
 * through ZOriginalManager, which loads that table from the class path. It also builds a host
 * activity whose started intents Robolectric records. Handlers report through two static lists
 * that are cleared before each test. tearDown empties the global interceptors and the not-found
 * listener that Warehouse holds, since those outlive a test.
 */
package com.brivitro.router;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.config.ZOriginalEnvironmentType;
import com.brivitro.router.core.Warehouse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The in-house router: tables found on the class path, links matched to activities and handlers, interceptors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZRouterTest {
    /**
     * Static because the route table registers only the class, so the router makes its own
     * instance and results can reach the test only through shared state.
     */
    static final List<RouterRequest> handled = new ArrayList<>();
    static final List<Context> handledContexts = new ArrayList<>();

    /**
     * Public, with an implicit no-argument constructor, so the router can create it from the class
     * in the table; each call records its context and request.
     */
    public static class RecordingHandler implements ZTPRouterProtocol {
        @Override
        public void onHandler(Context context, RouterRequest request) {
            handledContexts.add(context);
            handled.add(request);
        }
    }

    private Activity host;

    @Before
    public void setUp() {
        handled.clear();
        handledContexts.clear();
        // the framework modules are started as the app starts them
        ZOriginalManager.getInstance().init(RuntimeEnvironment.getApplication(), "jointdist", ZOriginalEnvironmentType.PRO);
        // setup() takes the activity through its lifecycle so it can start activities;
        // shadowOf(host) then hands those intents back in order.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Warehouse keeps these globally, so an interceptor or listener from one test would
        // otherwise act on the next.
        Warehouse.getGlobalPageIntercepts().clear();
        Warehouse.setGlobalRouterFoundListener(null);
    }

    /**
     * A client that carries only the host, for opens that need no parameters or callback; global
     * interception stays on, as interceptorsAndNotFound relies on.
     */
    private ZRouterClient client() {
        return new ZRouterClient.Builder(host).build();
    }

    @Test
    public void initLoadsTheTablesOnTheClassPath() {
        assertTrue(ZRouter.isExist("zmas://router.test/page"));
        assertTrue(ZRouter.isExist("https://router.test/handler"));
        assertFalse(ZRouter.isExist("zmas://router.test/other"));
    }

    @Test
    public void activityLinkStartsItsActivityWithUrlNativeAndProtocolParams() {
        Map<String, Object> nativeParams = new HashMap<>();
        nativeParams.put("count", 3);
        nativeParams.put("flag", true);
        // Native parameters keep their types: count arrives as an int extra and flag as a boolean,
        // while query values arrive as strings.
        ZRouterClient client = new ZRouterClient.Builder(host).params(nativeParams).build();

        // Underscore query keys become upper-case protocol extras (_root to _ROOT, _statusBarStyle
        // to _STATUS_BAR_STYLE), and plain keys such as waybill become string extras.
        assertTrue(ZRouter.open("zmas://router.test/page?waybill=YT123&_present=1&_root=true&_statusBarStyle=dark", client));

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("YT123", intent.getStringExtra("waybill"));
        assertEquals(3, intent.getIntExtra("count", 0));
        assertTrue(intent.getBooleanExtra("flag", false));
        assertTrue(intent.getBooleanExtra("_ROOT", false));
        assertEquals("dark", intent.getStringExtra("_STATUS_BAR_STYLE"));
        // _root clears the present animation that _present set
        assertArrayEquals(new int[]{0, 0}, intent.getIntArrayExtra("_ENCORE_ANIM"));
        // The whole request also travels parcelled under ROUTER_REQUEST_KEY, with the host and the
        // parsed query parameters.
        RouterRequest request = intent.getParcelableExtra(ZRouter.ROUTER_REQUEST_KEY);
        assertNotNull(request);
        assertEquals("router.test", request.host);
        assertEquals("YT123", request.params.get("waybill"));
    }

    @Test
    public void popLayerLinkCarriesAlphaAndItsNestedUrlOpensAsPopLayer() {
        // Percent-encoded so that its own id=7 stays inside the _poplayerUrl value instead of
        // becoming a parameter of the outer link.
        String nested = "https%3A%2F%2Frouter.test%2Fhandler%3Fid%3D7";
        assertTrue(ZRouter.open("zmas://router.test/page?_poplayer=true&_alpha=0.3&_poplayerUrl=" + nested, client()));

        Intent first = shadowOf(host).getNextStartedActivity();
        assertTrue(first.getBooleanExtra("_POP_LAYER", false));
        assertEquals(0.3f, first.getFloatExtra("_ALPHA", 0f), 0.0001f);

        // the nested link is opened a moment later, forced to a pop layer
        assertTrue(handled.isEmpty());
        // Advancing the main looper by 400 ms runs the delayed open of the nested link, which
        // reaches RecordingHandler with _poplayer added.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(1, handled.size());
        assertEquals("7", handled.get(0).params.get("id"));
        assertEquals("true", handled.get(0).params.get("_poplayer"));
    }

    @Test
    public void handlerLinkRunsItsHandlerWithTheRequest() {
        List<String> opened = new ArrayList<>();
        // beforeOpen returning false lets the open go on, and afterOpen records that it completed.
        ZRouterClient client = new ZRouterClient.Builder(host).routerCallback(new RouterCallback() {
            @Override
            public boolean beforeOpen(String url) {
                return false;
            }

            @Override
            public void afterOpen(String url) {
                opened.add(url);
            }

            @Override
            public void notFound(String url) {
            }
        }).build();

        assertTrue(ZRouter.open("https://router.test/handler?allowsMultipleSelection=true", client));

        assertEquals(1, handled.size());
        assertEquals("true", handled.get(0).params.get("allowsMultipleSelection"));
        // The handler receives the client's host activity as its context.
        assertEquals(host, handledContexts.get(0));
        assertEquals(1, opened.size());
    }

    @Test
    public void interceptorsAndNotFound() {
        List<String> intercepted = new ArrayList<>();
        // Returning true claims the link, so only links containing "blocked" are stopped; every
        // other link passes on to the table.
        ZRouter.addGlobalPageIntercept((url, c) -> {
            intercepted.add(url);
            return url.contains("blocked");
        });
        List<String> globalNotFound = new ArrayList<>();
        ZRouter.setGlobalRouterFoundListener((url, c) -> globalNotFound.add(url));

        // an interceptor that takes the link ends the open as done, nothing is started or handled
        assertTrue(ZRouter.open("https://router.test/handler?blocked=1", client()));
        assertTrue(handled.isEmpty());
        // a client may skip the global interceptors
        assertTrue(ZRouter.open("https://router.test/handler?blocked=1",
                new ZRouterClient.Builder(host).enableGlobalIntercept(false).build()));
        // The interceptor saw only the first open: with global interception off it is not called
        // at all, and the handler runs.
        assertEquals(1, handled.size());
        assertEquals(1, intercepted.size());

        // unknown link: the client's callback hears it first, else the global listener
        List<String> clientNotFound = new ArrayList<>();
        RouterCallback callback = new RouterCallback() {
            @Override
            public boolean beforeOpen(String url) {
                return false;
            }

            @Override
            public void afterOpen(String url) {
            }

            @Override
            public void notFound(String url) {
                clientNotFound.add(url);
            }
        };
        // When the client has a callback, only that callback hears the unknown link; open returns
        // false in both cases.
        assertFalse(ZRouter.open("zmas://router.test/missing", new ZRouterClient.Builder(host).routerCallback(callback).build()));
        assertEquals(1, clientNotFound.size());
        assertTrue(globalNotFound.isEmpty());
        assertFalse(ZRouter.open("zmas://router.test/missing", client()));
        assertEquals(1, globalNotFound.size());
        // Neither missing link started an activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
