/*
 * Opens the H5 container through WebContainerTest.open and plays the JS side of the bridge by
 * hand. loaded() reports progress 100; send() carries the page's message through the two URL
 * overrides; lastMessage() and answer() read back the last script the container evaluated. Answers
 * to calls made before loaded() wait, so tests that expect an answer at once call loaded() first.
 */
package com.brivitro.framework.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * A page in the H5 container, driven as its bridge script would (the WebView runs no JS here): the
 * page signals its queue (yy://__QUEUE_MESSAGE__/), is asked for it, hands it over
 * (yy://return/_fetchQueue/...), and each answer comes back as the script the WebView evaluates.
 */
final class BridgePage {
    /**
     * Every message the container sends to the page is a call to this function, with the JSON
     * passed as a quoted string argument.
     */
    static final String PREFIX = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
    final WebActivity web;
    final WebView view;
    final ShadowWebView page;
    /**
     * Counts the calls on this page so each callback id is unique: cb_1_1700, cb_2_1700 and so on.
     */
    private int ids;

    BridgePage(String url) {
        this(new HashMap<>(Map.of("url", url)));
    }

    /** The container opened with these router params (url, zmini_*, ...). */
    BridgePage(Map<String, Object> params) {
        web = WebContainerTest.open(params);
        // The shadow is taken of the platform WebView beneath the bridge wrapper, because that is
        // where the clients and evaluated scripts are recorded.
        view = (WebView) web.webFragment.bridgeWebView.getWebView().getView();
        page = shadowOf(view);
    }

    /** The page reports it has loaded: the bridge is ready. */
    BridgePage loaded() {
        page.getWebChromeClient().onProgressChanged(view, 100);
        return this;
    }

    /** The page calls handler with data; returns the callback id. */
    String send(String handler, String data) throws Exception {
        String callbackId = "cb_" + (++ids) + "_1700";
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handler);
        message.addProperty("callbackId", callbackId);
        message.addProperty("data", data);
        JsonArray queue = new JsonArray();
        queue.add(message);
        // The container must take over the signal, and it answers by loading the fetch-queue
        // script.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", page.getLastLoadedUrl());
        page.getWebViewClient().shouldOverrideUrlLoading(view,
                "yy://return/_fetchQueue/" + URLEncoder.encode(queue.toString(), "UTF-8").replace("+", "%20"));
        return callbackId;
    }

    /** The message of the last script the container had the page evaluate. */
    JsonObject lastMessage() {
        String script = page.getLastEvaluatedJavascript();
        assertTrue(script, script != null && script.startsWith(PREFIX));
        // Strips the prefix and the closing "');", then undoes the escaping of quotes and
        // backslashes.
        String json = script.substring(PREFIX.length(), script.length() - "');".length())
                .replace("\\\"", "\"").replace("\\\\", "\\");
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** The answer the page's callback for callbackId receives. */
    JsonObject answer(String callbackId) {
        JsonObject reply = lastMessage();
        assertEquals(callbackId, reply.get("responseId").getAsString());
        // responseData is itself a JSON string, so it is parsed a second time.
        return JsonParser.parseString(reply.get("responseData").getAsString()).getAsJsonObject();
    }

    JsonObject call(String handler, String data) throws Exception {
        return answer(send(handler, data));
    }
}
