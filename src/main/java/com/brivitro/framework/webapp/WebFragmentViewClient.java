/*
 * Acts as the web view client for a WebFragment: it tracks each page load's outcome, serves or
 * redirects resource requests, routes navigation, and reports errors back to that fragment. The
 * order of callbacks matters: onPageStarted resets state and sets pageLoadOk to true, error
 * callbacks may clear it, and onPageFinished then uses it to show or hide the web view and to
 * notify listeners and the bridge helper. Navigation goes first to the JS bridge scheme, then to
 * registered ZRouter routes, and otherwise to external intents or in-view loading.
 */
package com.brivitro.framework.webapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brivitro.framework.webapp.util.FileTypeUtil;
import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zdialog.ZTPDialogController;
import com.brivitro.framework.zmas.ZMASPackage;
import com.brivitro.router.ZRouter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util2.MainThreadUtils;

import app.util5.AssetReader;

import util.AppUtils2;

import intercept.ResourceInterceptor;

public class WebFragmentViewClient extends WebViewClient {
    /**
     * Set true on every page start and set false by a main-frame or legacy error, so by
     * onPageFinished it holds whether the latest load succeeded.
     */
    public boolean pageLoadOk = false;
    public boolean pageStarted = false;
    /**
     * Recorded only by error callbacks and never reset on page start, so listeners receive
     * whatever value the last error set.
     */
    public int errorCode;
    public String errorDescription;
    public final WebFragment fragment;

    public WebFragmentViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // Injects the script text read from an asset on every finish; failures to read or load
            // it are swallowed so the rest of the callback still runs.
            view.loadUrl("javascript:" + AssetReader.INSTANCE.readAssetText(view.getContext(), "WebAppFetchShareContent_js.js"));
        } catch (Throwable e) {
            e.getMessage();
        }
        try {
            // Timing and the blank-page check run only once progress reaches 100, so an early
            // finish event for a partial load records nothing.
            if (view.getProgress() == 100) {
                if (fragment.pageStats == null) fragment.pageStats = new WebFragment.PageState();
                fragment.pageStats.loadInfo.clear();
                // endTime and loadTime are written only while still zero, so later finishes, such
                // as in-page navigations, keep the first load's values.
                if (fragment.endTime == 0L) {
                    fragment.endTime = System.currentTimeMillis();
                }
                if (fragment.loadTime == 0L) {
                    fragment.loadTime = System.currentTimeMillis() - fragment.createTime;
                }
                try {
                    WebFragment wf = fragment;
                    // Removing the callback before posting it again keeps a single blank-page
                    // check pending, due 1500 ms after the latest completed load.
                    MainThreadUtils.removeMainCallbacks(wf.checkWhiteRunnable);
                    wf.captureRunnable.run();
                    MainThreadUtils.postMainDelayed(wf.checkWhiteRunnable, 1500L);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } catch (Throwable t) {
            t.getMessage();
        } finally {
            // The replaceURL listener (setWebViewListener): clears the replaced page's history.
            if (fragment.pendingCallback != null) {
                fragment.pendingCallback.scheduleWebViewUpdate();
            }
        }
        try {
            view.getSettings().setBlockNetworkImage(false);
            // A failed load hides the bridge web view entirely, and a successful one shows it
            // again.
            fragment.bridgeWebView.setVisibility(pageLoadOk ? View.VISIBLE : View.GONE);
            // Status and error callbacks fire only after onPageStarted has run at least once, so a
            // finish without a start does not report a result.
            if (null != fragment.pageLoadListener && pageStarted) {
                fragment.pageLoadListener.onPageStatusChanged(pageLoadOk);
                fragment.pageLoadListener.onPageLoadError(errorCode, errorDescription);
            }
            if (null != fragment.pageLoadListener) {
                fragment.pageLoadListener.onPageListChanged(fragment.bridgeWebView.getPageList(fragment.backUrl));
            }
            if (fragment.bridgeHelper != null) {
                if (pageLoadOk) {
                    fragment.bridgeHelper.onPageFinished();
                } else {
                    fragment.bridgeHelper.onLoadError(errorCode, errorDescription);
                }
            }
        } catch (Throwable t) {
            // Any failure while notifying listeners or the bridge helper is passed to the
            // fragment, and the finally block still runs.
            fragment.handleLoadError(t);
        } finally {
            if (pageLoadOk) {
                fragment.dispatchLifecycleEvent("show");
            }
        }
        // Sends the body's scroll width and height to the page's _WebDrawSize.onSize after every
        // finish, whether or not the load succeeded.
        fragment.bridgeWebView.evaluateScript("_WebDrawSize.onSize(document.body.scrollWidth, document.body.scrollHeight)");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Expects fragment.pageStats to already exist; unlike onPageFinished, nothing here creates
        // it.
        fragment.pageStats.failed = false;
        fragment.pageStats.whiteScreen = false;
        fragment.pageStats.loadInfo.clear();
        fragment.pageStats.errorInfo.clear();
        // Network images stay blocked until onPageFinished unblocks them, so the page's main
        // content loads first.
        view.getSettings().setBlockNetworkImage(true);
        pageLoadOk = true;
        pageStarted = true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Objects.toString(request.getUrl());
        // Errors from any googleapis.com host are ignored, so they never mark the page as failed.
        if (!TextUtils.isEmpty(request.getUrl().getHost()) && request.getUrl().getHost().contains("googleapis.com")) {
            return;
        }
        try {
            // Only main-frame failures change the page result; failed subresources are dropped
            // silently.
            if (request.isForMainFrame()) {
                errorCode = error.getErrorCode();
                errorDescription = error.getDescription().toString();
                String errorMsg = errorDescription;
                pageLoadOk = false;
                String errorCode = String.valueOf(this.errorCode);
                WebFragment.reportPageError(fragment, errorCode, errorMsg, errorMsg, request.getUrl().toString());
            }
        } catch (Exception e) {
            fragment.handleLoadError(e);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Requests to host ztb.web.app are served from the local file at the URL's path, for
        // example /sdcard/a.jpg, with image/png when FileTypeUtil calls the path an image and
        // video/mp4 otherwise.
        if (TextUtils.equals("ztb.web.app", uri.getHost())) {
            String filePath = uri.getPath();
            try {
                FileInputStream localCopy = new FileInputStream(filePath);
                return new WebResourceResponse(FileTypeUtil.isImage(filePath) ? "image/png" : "video/mp4", "UTF-8",
                        localCopy);
            } catch (FileNotFoundException e) {
                // A missing file falls through to the interceptor below rather than failing the
                // request.
                e.getMessage();
            }
        }
        String proxyUrl = fragment.pendingUrl;
        // All other requests go to ResourceInterceptor along with the fragment's pendingUrl, and
        // its result, possibly null, becomes the response.
        return ResourceInterceptor.intercept(Uri.parse(url), proxyUrl);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = Uri.parse(request.getUrl().toString());
        if (TextUtils.equals("ztb.web.app", uri.getHost())) {
            String filePath = uri.getPath();
            try {
                FileInputStream localCopy = new FileInputStream(filePath);
                return new WebResourceResponse(FileTypeUtil.isImage(filePath) ? "image/png" : "video/mp4", "UTF-8",
                        localCopy);
            } catch (FileNotFoundException e) {
                e.getMessage();
            }
        }

        String proxyUrl = fragment.pendingUrl;
        return ResourceInterceptor.intercept(request.getUrl(), proxyUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("yy://return/")) {
            try {
                fragment.bridgeWebView.handleResponse(URLDecoder.decode(url, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            return true;
        } else if (url.startsWith("yy://")) {
            fragment.bridgeWebView.flushMessageQueue();
            return true;
        }
        Uri uri = Uri.parse(url);
        if (uri != null && ZRouter.isExist(uri.getScheme() + "://" + uri.getHost() + uri.getPath())) {
            ZRouter.open(url);
            return true;
        }

        // h5跳转微信支付
        if (url.contains("wx.tenpay") || url.contains("/mobilePay")) {
            // Returning false lets the web view load these payment URLs itself, while backUrl and
            // currentUrl still record the step.
            fragment.backUrl = fragment.currentUrl;
            fragment.currentUrl = url;
            return false;
        }
        //以下是加的拨打 电话的代码
        else if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            fragment.startActivity(intent);
            return true;
        }
        else if (url.startsWith("http://") || url.startsWith("https://")) {
            fragment.backUrl = fragment.currentUrl;
            fragment.currentUrl = url;
            boolean tmpShouldUrl = tmpCheckShouldUrl(url);
            // Hosts listed in the shouldUrl config are loaded explicitly in this view; other
            // http(s) URLs get the superclass's default decision.
            if (tmpShouldUrl) {
                view.loadUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            // Any other scheme goes to an external ACTION_VIEW intent and is always consumed; when
            // no app can handle it, nothing happens.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.getMessage();
            }
            return true;
        }
    }

    // True when the remote "shouldUrl" config is enabled and lists the url's host.
    private boolean tmpCheckShouldUrl(String url) {
        try {
            Map<String, Object> tmpCfg = ZMASPackage.getValue("com.brivitro.zmas.webapp", "shouldUrl", null);
            if (null != tmpCfg && AppUtils2.isTruthyObject(tmpCfg.get("enable"))) {
                // Assumes hostList is a list of strings; if it has any other type, the exception
                // is caught and the method returns false.
                List<String> list = (List<String>) tmpCfg.get("hostList");
                if (list != null && !list.isEmpty()) {
                    for (String host : list) {
                        if (TextUtils.equals(Uri.parse(url).getHost(), host)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return false;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Every HTTP error response is reported, including ones for subresources, and unlike
        // onReceivedError it never changes pageLoadOk.
        super.onReceivedHttpError(view, request, errorResponse);
        String errorMsg = errorResponse.getReasonPhrase();
        String errorCode = String.valueOf(errorResponse.getStatusCode());
        try {
            WebFragment.reportPageError(fragment, errorCode, errorMsg, errorMsg, request.getUrl().toString());
        } catch (Exception e) {
            fragment.handleLoadError(e);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (failingUrl != null && failingUrl.contains("googleapis.com")) {
            return;
        }
        // On API 23 and later this legacy overload records nothing, leaving main-frame failures to
        // the request-based overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        this.errorCode = errorCode;
        this.errorDescription = description;
        String errorMsg = description;
        pageLoadOk = false;
        try {
            WebFragment.reportPageError(fragment, String.valueOf(errorCode), errorMsg, errorMsg, failingUrl);
        } catch (Exception e) {
            fragment.handleLoadError(e);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        detail.didCrash();

        // 处理自己的逻辑
        ZTPDialog.Builder builder = new ZTPDialog.Builder(fragment.getContext());
        String title = fragment.getString(R.string.zmas_webapp_render_process_gone_title);
        builder.params.title = title;
        String message = fragment.getString(R.string.zmas_webapp_render_process_gone_message);
        builder.params.message = message;
        builder.setNegativeButton(fragment.getString(R.string.zmas_webapp_render_process_gone_negative), it -> {

        });

        builder.setPositiveButton(fragment.getString(R.string.zmas_webapp_render_process_gone_positive), it -> {
            fragment.refresh();
        });
        ZTPDialogController.ZTPDialogParams params = builder.params;
        params.cancelable = false;
        params.canceledOnTouchOutside = false;
        builder.create();
        return true;
    }
}
