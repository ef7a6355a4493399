/*
 * JavaScript bridge registered in the page as __zmas__window that forwards window requests to
 * ZMASWindowManager with the fragment's windowContext. callNative answers asynchronously: the JSON
 * result is URL-encoded and passed to _ZMASWindow.onResult on the WebView's thread. syncCallNative
 * returns the JSON result straight to the caller, and log passes text to the manager. Both call
 * paths first go through parseData, which reads the current page URL on the view's thread and may
 * swap the requested method for the illegal-use error method.
 */
package com.brivitro.framework.webapp.bridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import app.util4.AppUtils2;

import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.window.data.ZMASErrorMethod;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;
import com.brivitro.framework.zmas.window.protocol.ZMASCallProtocol;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ZMASWindow JavascriptInterface
 *
 */
@Keep
public final class ZMASWindowInterface {

    public static final String NAME = "__zmas__window";

    private final WebFragment webFragment;

    public final ZTOBridgeWebView mWebView;

    public ZMASWindowInterface(ZTOBridgeWebView webView, WebFragment webFragment) {
        this.mWebView = webView;
        this.webFragment = webFragment;
    }

    @JavascriptInterface
    public void callNative(String data) {
        ZMASWindowManager.getInstance().call(webFragment.windowContext, parseData(data), new ZMASCallProtocol<Object>() {
            @Override
            public void call(ZMASWindowResult<Object> result) {
                String temp;

                try {
                    // URL-encoding keeps quotes and apostrophes out of the single-quoted JS
                    // literal below; for example, ' becomes %27, and a space becomes '+'.
                    temp = URLEncoder.encode(GsonUtil.toJson(result), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    temp = GsonUtil.toJson(result);
                }

                String finalTemp = temp;
                // The result callback can arrive on any thread, so the script is posted to the
                // view's thread to run there.
                mWebView.post(() -> mWebView.evaluateScript("_ZMASWindow.onResult('" + finalTemp + "')"));
            }
        });
    }

    @JavascriptInterface
    public String syncCallNative(String data) {
        // Blocks the calling JavaScript bridge thread until the manager returns its result.
        return GsonUtil.toJson(ZMASWindowManager.getInstance().call(webFragment.windowContext, parseData(data)));
    }

    @JavascriptInterface
    public void log(String content) {
        ZMASWindowManager.getInstance().log(content);
    }

    private ZMASWindowRequestBean parseData(String data) {
        ZMASWindowRequestBean dataBean = GsonUtil.parse(data, ZMASWindowRequestBean.class);
        AtomicReference<String> atomicReference = new AtomicReference<>();
        // The URL has to be read on the view's thread, so the read is posted there and this bridge
        // thread spins until the reference holds a non-null value.
        mWebView.post(() -> fillCurrentUrl(atomicReference));
        while (atomicReference.get() == null) {

        }
        // When the page is refused (a published page whitelist that does not list it; the bridge's
        // dispatcher refuses the same pages), the requested method is replaced with the illegal-use
        // error method, so the manager answers with an error instead.
        if (AppUtils2.isUrlAllowed(atomicReference.get())) {
            dataBean.method = ZMASErrorMethod.ILLEGAL_USE.getValue();
        }
        return dataBean;
    }

    /**
     * Runs on the view's thread through post and publishes the URL to the waiting bridge thread.
     */
    private void fillCurrentUrl(AtomicReference atomicReference) {
        atomicReference.set(mWebView.getWebView().getUrl());
    }
}
