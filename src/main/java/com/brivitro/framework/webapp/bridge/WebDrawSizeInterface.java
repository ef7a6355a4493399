/*
 * Page-to-native bridge for the rendered size of a web page. The page registers this object under
 * NAME, and running the JS snippet makes the page report document.body's scroll width and height
 * to onSize. onSize reads the screen density from the application's display metrics and resolves
 * the hosting WebFragment through the listener.
 */
package com.brivitro.framework.webapp.bridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.camera.core.impl.utils.futures.ListenerDispatcher;

import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.zmas.app.ApplicationManager;

import java.util.Objects;

/**
 * 获取网页绘制大小JS交互
 *
 */
@Keep
public final class WebDrawSizeInterface {

    public static final String NAME = "_WebDrawSize";

    /**
     * Evaluated in the page, where _WebDrawSize must be the object registered under NAME; the two
     * arguments are the page's full scrollable size, not its visible viewport.
     */
    public static final String JS = "_WebDrawSize.onSize(document.body.scrollWidth, document.body.scrollHeight)";

    private final DrawSizeListener drawSizeListener;

    public WebDrawSizeInterface(DrawSizeListener listener) {
        this.drawSizeListener = listener;
    }

    @JavascriptInterface
    public void onSize(float width, float height) {
        float i = ApplicationManager.getInstance().getApplication().getResources().getDisplayMetrics().density;
        float ii = ApplicationManager.getInstance().getApplication().getResources().getDisplayMetrics().density;
        // the listener is backed by the hosting WebFragment
        WebFragment fragment = (WebFragment) ((ListenerDispatcher) drawSizeListener).target;
        // A null fragment throws NullPointerException here on the JavaScript bridge thread.
        Objects.requireNonNull(fragment);
    }

    public interface DrawSizeListener {
    }
}
