package com.brivitro.framework.webapp.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.bridge.handler.EmptyHandler;
import app.bridge.handler.NativeHandler;
import app.bridge.handler.DeniedHandler;
import app.bridge.handler.UnsupportedNativeHandler;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brivitro.framework.webapp.bridge.bean.WebRequestBean;
import com.brivitro.framework.webapp.bridge.scroll.ScrollX5WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;
import webapp.BridgeDispatcher;
import webapp.BridgeMessage;
import webapp.WebViewTouchListener;

@SuppressLint("SetJavaScriptEnabled")
public class ZTOBridgeWebView extends FrameLayout {

    /** Read by the compiled message dispatcher and responder before they act; nothing sets it. */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Reply callbacks keyed by callbackId, either "JAVA_CB_..." from emitEvent or "_fetchQueue";
     * handleResponse removes each entry after its single use.
     */
    public final Map<String, BridgeCallback> responseCallbacks = new HashMap<>();

    /**
     * Handlers keyed by getName(); registering a second handler with the same name replaces the
     * first.
     */
    public final Map<String, NativeHandler> messageHandlers = new HashMap<>();

    public final NativeHandler emptyHandler = new EmptyHandler();

    public final NativeHandler unsupportedHandler = new UnsupportedNativeHandler();

    public final NativeHandler nativeHandler = new DeniedHandler();

    public final WebView webView;

    /**
     * Pre-incremented in emitEvent, so the first callback id uses 1.
     */
    public long uniqueId = 0;

    /**
     * A non-null list means the page's bridge is not ready yet and emitEvent buffers into it;
     * dispatchStartupMessages sets it to null.
     */
    public List<BridgeMessage> startupMessage = new ArrayList<>();

    public ZTOBridgeWebView(@NonNull Context context, boolean scrollable) {
        super(context);
        if (scrollable) {
            webView = new ScrollX5WebView(context);
        } else {
            webView = new WebView(context);
        }
        // The touch listener receives this wrapper, not the inner WebView.
        webView.setOnTouchListener(new WebViewTouchListener(this));
        addView(webView);
    }

    public void emitEvent(String path, Object data, BridgeCallback callback) {
        String requestData = new WebRequestBean(path, data).toString();

        BridgeMessage message = new BridgeMessage();

        if (!TextUtils.isEmpty(requestData)) {
            message.data = requestData;
        }
        if (callback != null) {
            // Combines the counter with the thread's CPU time in milliseconds; for example, a
            // first call at 20 ms gives "JAVA_CB_1_20". The counter keeps ids distinct even when
            // the time repeats.
            String callbackId = String.format("JAVA_CB_%s", ++uniqueId + "_" + SystemClock.currentThreadTimeMillis());
            responseCallbacks.put(callbackId, callback);
            message.callbackId = callbackId;
        }
        String handlerName = "emitEvent";
        if (!TextUtils.isEmpty(handlerName)) {
            message.handlerName = handlerName;
        }
        // Buffered messages are sent in insertion order by dispatchStartupMessages.
        if (startupMessage != null) {
            startupMessage.add(message);
        } else {
            dispatchMessage(message);
        }

    }


    public boolean shouldGoBack(String url) {
        // Payment pages, meaning URLs containing wx.tenpay or /mobilePay, always return false
        // whatever their history.
        if ((url != null && (url.contains("wx.tenpay") || url.contains("/mobilePay")))) return false;

        if (webView != null) return webView.canGoBack();
        return false;
    }

    public void destroyWebView() {
        // Loading stops and JavaScript is disabled before the history and view are cleared, and
        // destroy comes last; the wrapper cannot load again afterwards.
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }


    public void dispatchMessage(BridgeMessage message) {
        Objects.requireNonNull(message);
        JSONObject jo = new JSONObject();
        String messageJson = null;
        try {
            // JSONObject.put with a null value leaves the key out, so fields the message never set
            // are missing from the JSON.
            jo.put("callbackId", message.callbackId);
            jo.put("data", message.data);
            jo.put("handlerName", message.handlerName);
            jo.put("responseData", message.responseData);
            jo.put("responseId", message.responseId);
            messageJson = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //escape special characters for json string
        messageJson = messageJson.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        messageJson = messageJson.replaceAll("'", "\\\\'");
        String javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJson);
        // The script is only evaluated on the main thread; called from any other thread, the
        // message is not sent.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (webView != null) {
                webView.evaluateJavascript(javascriptCommand, null);
            }
        }
    }


    public void handleResponse(String url) {
        String baseUrl = "yy://return/";
        String[] urlUri = url.replace(baseUrl, "").split("/");
        String key = urlUri.length >= 1 ? urlUri[0] : null;
        BridgeCallback callback = responseCallbacks.get(key);
        String result = null;
        String fetchUrl = "yy://return/_fetchQueue/";
        if (url.startsWith(fetchUrl)) {
            result = url.replace(fetchUrl, "");
        } else {
            // A limit of -1 keeps trailing empty segments, so trailing slashes in the reply
            // survive.
            String[] ar = url.replace(baseUrl, "").split("/", -1);
            if (ar.length >= 2) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i < ar.length; i++) {
                    if (i > 1) {
                        sb.append("/");
                    }
                    sb.append(ar[i]);
                }
                result = sb.toString();
            }
        }
        // Unknown ids are ignored; known ones are answered once and then forgotten.
        if (callback != null) {
            callback.onCallback(result);
            responseCallbacks.remove(key);
        }
    }


    public void evaluateScript(String jsCode) {
        if (webView != null) {
            webView.evaluateJavascript("javascript:" + jsCode, null);
        }
    }

    /** The page asked to replace itself with url (its history is cleared once it has loaded). */
    public void replaceUrl(String url) {
        loadUrl(url);
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public List<BridgeMessage> getStartupMessage() {
        return startupMessage;
    }

    public String getHitTestResult() {
        if (webView != null) {
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            // 5: image, 8: image inside a link
            if (hitTestResult.getType() == 5 || hitTestResult.getType() == 8) {
                // The extra of an image hit is the image's URL; every other hit type, like a
                // missing WebView, gives null.
                return hitTestResult.getExtra();
            }
        }
        return null;
    }

    public String getUserAgentString() {
        if (webView != null) {
            return webView.getSettings().getUserAgentString();
        }
        // Returns an empty string, not null, when there is no WebView.
        return "";
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (webView != null) {
            // Touches handled by the wrapper are forwarded to the inner WebView.
            return webView.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }


    public void setAlpha(int alpha) {
        if (webView != null) {
            // Changes the alpha of the background drawable (0–255), not the view's own alpha.
            webView.getBackground().setAlpha(alpha);
        }
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        if (webView != null) {
            webView.setBackgroundColor(backgroundColor);
        }
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        if (webView != null) {
            webView.setDownloadListener(downloadListener);
        }
    }

    public void setStartupMessage(List<BridgeMessage> startupMessage) {
        // Passing null makes emitEvent send immediately; passing a list turns buffering back on.
        this.startupMessage = startupMessage;
    }


    @SuppressLint("NewApi")
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        if (webView != null) {
            webView.setNestedScrollingEnabled(enabled);
        }
    }

    public void setUserAgentString(String userAgentString) {
        if (webView != null) {
            webView.getSettings().setUserAgentString(userAgentString);
        }
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        if (webView != null) {
            webView.setWebChromeClient(webChromeClient);
        }
    }

    public void setWebViewBackgroundColor(@ColorInt int bgColor) {
        if (webView != null) {
            webView.setBackgroundColor(bgColor);
        }
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        if (webView != null) {
            webView.setWebViewClient(webViewClient);
        }
    }

    public void setWebViewOnLongClickListener(View.OnLongClickListener webViewOnLongClickListener) {
        if (webView != null) {
            webView.setOnLongClickListener(webViewOnLongClickListener);
        }
    }

    /**
     * Registers a bridge handler under the name the page calls it by.
     */
    public void registerBridgeHandler(AbstractBridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handler.getName(), handler);
        }
    }

    /**
     * Sends an event to the page (the bridge's emitEvent).
     */
    public void send(String event, Object data, BridgeCallback callback) {
        emitEvent(event, data, callback);
    }

    /**
     * The page signalled queued messages (yy://__QUEUE_MESSAGE__): asks it for the queue, which
     * comes back as yy://return/_fetchQueue/[messages] and goes to BridgeDispatcher.
     */
    public void flushMessageQueue() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Re-registered on every flush because handleResponse removes the entry after one
            // reply; the "_fetchQueue" key matches the first segment of the fetch-queue reply URL.
            responseCallbacks.put("_fetchQueue", new BridgeDispatcher(this));
            loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
        }
    }

    /**
     * Hands the messages buffered before the page's bridge was ready to the page; from then on
     * messages go out directly.
     */
    public void dispatchStartupMessages() {
        List<BridgeMessage> messages = startupMessage;
        // Cleared before dispatching, so an emitEvent call made during the loop goes out directly
        // instead of into the list being iterated.
        startupMessage = null;
        if (messages != null) {
            for (BridgeMessage message : messages) {
                dispatchMessage(message);
            }
        }
    }

    /**
     * Whether the page history holds more than the current page (the page can go back).
     */
    public boolean getPageList(String backUrl) {
        // Payment URLs return false whatever the history holds.
        return shouldGoBack(backUrl);
    }
}
