/*
 * Drives the web container end to end under Robolectric: each test starts a loopback HTTP server
 * on a free port that serves one HTML page, opens the container through its router link and checks
 * what the screen shows. The Robolectric WebView loads nothing, so the first test fetches the page
 * itself and hands its title and load events to the WebView's clients by hand. open routes from a
 * plain host activity and builds the activity whose intent the router started, and shows walks the
 * view tree to find visible text. The server is created before each test and stopped after it, so
 * pageUrl is only valid inside a test.
 */
package com.brivitro.framework.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.welretro.jointdist.testing.AppTestRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The H5 container: opened through its ZRouter link, loading a page served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private HttpServer server;
    private String pageUrl;

    @Before
    public void servePage() throws Exception {
        // Port 0 asks the system for any free port and backlog 0 takes the default; the port
        // actually bound is read back when pageUrl is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/station/index.html", exchange -> {
            // The body is encoded once so the length sent in the headers is its UTF-8 byte count,
            // which differs from the character count because the title is not ASCII.
            byte[] body = "<html><head><title>站点看板</title></head><body>ok</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // A positive length sends a fixed Content-Length, and the exchange must be closed
            // afterwards or the client keeps waiting for the body to end.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Only the port varies between runs; the path must match the context registered above or
        // the server answers 404.
        pageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/station/index.html";
    }

    @After
    public void stopPage() {
        // A delay of 0 closes the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Opens the container as a caller would: the link is fired from a set-up plain activity, the
     * shadow returns the intent the router started (the assertion fails if it started none), and
     * WebActivity is built and set up with that intent, so the params reach the container only
     * through the router client.
     */
    static WebActivity open(Map<String, Object> params) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZRouter.openUrl("zmas://com.brivitro.webapp", new ZRouterClient.Builder(host).params(params).build());
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(WebActivity.class, started).setup().get();
    }

    /** Whether a visible text view of the screen shows text. */
    public static boolean shows(Activity activity, String text) {
        // Breadth-first search from the decor view; contentEquals needs an exact text match, and
        // isShown also requires every ancestor to be visible, so text inside a hidden layout does
        // not count. The method returns false once the queue is empty.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) {
                return true;
            }
            if (v instanceof android.view.ViewGroup) {
                // Children are queued in order, so the tree is searched level by level.
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }

    @Test
    public void routeOpensTheContainerOnTheLocalPage() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("url", pageUrl);
        WebActivity web = open(params);

        // The fragment's bridge view wraps a platform WebView, and its shadow records the last URL
        // passed to it for loading.
        android.webkit.WebView view = (android.webkit.WebView) web.webFragment.bridgeWebView.getWebView().getView();
        org.robolectric.shadows.ShadowWebView page = shadowOf(view);
        assertEquals(pageUrl, page.getLastLoadedUrl());
        // Right after setup, before any page event, the loading view must be visible.
        assertTrue(web.findViewById(R.id.loading).isShown());

        // the WebView runs no network here: the page it was asked for is fetched from the server as
        // it would fetch it, and its title and load events are handed to the container's clients
        String html = new String(new java.net.URL(page.getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Takes the text between the tags; 7 is the length of "<title>", so for the served page
        // this yields its four-character title.
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        // Events are fired in the platform's order: started, title, progress 100, finished; the
        // assertions below expect the title shown, the loading view hidden and bridgeReady set
        // after this sequence.
        page.getWebViewClient().onPageStarted(view, pageUrl, null);
        page.getWebChromeClient().onReceivedTitle(view, title);
        page.getWebChromeClient().onProgressChanged(view, 100);
        page.getWebViewClient().onPageFinished(view, pageUrl);

        assertTrue(shows(web, "站点看板"));
        assertTrue(!web.findViewById(R.id.loading).isShown());
        assertTrue(web.webFragment.bridgeReady);
    }

    /**
     * A mini app opened by its URL: once the page has loaded, the container's script hands the page's share
     * content over; the more button opens the panel, whose about entry opens the about page.
     */
    @Test
    public void miniAppPanelOpensTheAboutPage() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("url", pageUrl);
        // The zmini_ parameters mark the page as a mini app; the name and description are what the
        // about page must show later, and the icon reuses the served page URL.
        params.put("zmini_enabled", true);
        params.put("zmini_name", "站点助手");
        params.put("zmini_icon", pageUrl);
        params.put("zmini_desc", "入库与派件");
        BridgePage page = new BridgePage(params).loaded();
        WebActivity web = page.web;

        // Finishing the load makes the container inject its script through the WebView, so the
        // script is read back as the last loaded URL.
        page.page.getWebViewClient().onPageFinished(page.view, pageUrl);
        String script = page.page.getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:(function") && script.contains("'updateShareContent'"));
        // what the script sends (the WebView runs no JS here)
        JsonObject sent = page.answer(page.send("updateShareContent", "{\"url\":\"" + pageUrl + "\",\"title\":\"站点看板\",\"desc\":null,\"icon\":null}"));
        assertTrue(sent.toString(), sent.get("status").getAsBoolean());

        web.findViewById(R.id.mini_right_more).performClick();
        // The panel is the most recent alert dialog, and item 1 must be the about entry.
        org.robolectric.shadows.ShadowAlertDialog panel = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("关于", String.valueOf(panel.getItems()[1]));
        panel.clickOnItem(1);

        // The about activity is built from the intent the click started on web, which is how the
        // mini app's name and description reach it.
        Activity about = Robolectric.buildActivity(com.brivitro.framework.webapp.about.MiniAppAboutActivity.class,
                shadowOf(web).getNextStartedActivity()).setup().get();
        assertTrue(shows(about, "站点助手"));
        assertTrue(shows(about, "入库与派件"));
        // The back view must finish the about activity.
        about.findViewById(R.id.tvBack).performClick();
        assertTrue(about.isFinishing());
    }

    /** The link's page url decides the container: its zt_ title is shown; a pop layer opens the pop container. */
    @Test
    public void pageUrlParametersChooseTitleAndContainer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page URL carries zt_nav_title in its own query and is encoded again when put into
        // the link's query, so that query survives the outer one.
        String page = pageUrl + "?zt_nav_title=" + android.net.Uri.encode("签收提醒");
        ZRouter.openUrl("zmas://com.brivitro.webapp?url=" + android.net.Uri.encode(page), new ZRouterClient.Builder(host).build());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(page, shadowOf((android.webkit.WebView) web.webFragment.bridgeWebView.getWebView().getView()).getLastLoadedUrl());
        // The loaded URL keeps the parameter unchanged, and its value becomes the visible title.
        assertTrue(shows(web, "签收提醒"));

        // The same page with _poplayer=true added routes to WebPopActivity instead; only the
        // started intent's class is checked, the activity is not built.
        ZRouter.openUrl("zmas://com.brivitro.webapp?url=" + android.net.Uri.encode(page + "&_poplayer=true"), new ZRouterClient.Builder(host).build());
        assertEquals(WebPopActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // the about link opens the mini app's about page
        ZRouter.openUrl("zmas://com.brivitro.webapp/mini/about?_MINI_NAME=" + android.net.Uri.encode("站点助手"), new ZRouterClient.Builder(host).build());
        // The /mini/about path opens the about page straight from the host, taking the name from
        // _MINI_NAME.
        Activity about = Robolectric.buildActivity(com.brivitro.framework.webapp.about.MiniAppAboutActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(shows(about, "站点助手"));
    }
}
