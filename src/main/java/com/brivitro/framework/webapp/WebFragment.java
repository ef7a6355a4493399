/*
 * Shows an H5 page in a bridged X5 web view and reports how that page loads and fails. initViews
 * reads the launch arguments, builds the ZTOBridgeWebView and passes it to configureWebView.
 * configureWebView applies web settings, nav-bar styling taken from the URL query, cookies, bridge
 * handlers and JavaScript interfaces, then loads the page through the H5 cache or directly.
 * Lifecycle callbacks send show and hide events to the page once bridgeReady is true, cancel audio
 * recordings and feed pageStats and the timing fields to ZMASCat. A white-screen check draws a
 * quarter-scale snapshot of the web view and posts the result back to the main thread.
 */
package com.brivitro.framework.webapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.camera.core.CallbackDispatcher;
import androidx.camera.core.FlagTask;
import androidx.camera.core.impl.utils.futures.ListenerDispatcher;

import callback.ActivityHolder;
import callback.WebLoadCallback;
import callback.WebPageExtraListener;
import callback.WebPageListener;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.welretro.common.widget.ClickHandler;
import com.brivitro.framework.webapp.bridge.WebDrawSizeInterface;
import com.brivitro.framework.webapp.bridge.WebImageShareHandler;
import com.brivitro.framework.webapp.bridge.ZMASWindowInterface;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;
import com.brivitro.framework.webapp.bridge.bean.h5cache.CacheFile;
import com.brivitro.framework.webapp.databinding.FragmentWebBinding;
import com.brivitro.framework.webapp.ui.H5AbstractFragment;
import com.brivitro.framework.webapp.ui.viewmodel.BaseViewModel;
import com.brivitro.framework.zmas.ZMASCat;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.audio.AudioRecorder;
import cache.H5CacheManager;
import webapp.FileChooserHelper;
import client.CacheResultCallback;
import config.ConfigHolder;
import client.LongClickListener;
import client.RecordCancelCallback;
import client.ScriptCallbacks;
import client.WebChromeClientImpl;
import client.ZMASWindowRegistry;
import common.AppUtils;
import app.util2.MainThreadUtils;
import app.util2.WorkQueue;
import app.bridge.handler.AbstractBridgeHandler;
import app.bridge.handler.CanUsePermissionHandler;
import app.bridge.handler.CancelRecordHandler;
import app.bridge.handler.ChooseImagesHandler;
import app.bridge.handler.ClearStorageHandler;
import app.bridge.handler.CloseScanCodeHandler;
import app.bridge.handler.CloseScanIdCardsHandler;
import app.bridge.handler.CloseWindowHandler;
import app.bridge.handler.ConfirmHandler;
import app.bridge.handler.DeviceInfoHandler;
import app.bridge.handler.DismissHandler;
import app.bridge.handler.ExtendHandler;
import handler.GetAppInfoHandler;
import handler.GetLocationHandler;
import handler.GetNetworkInfoHandler;
import app.bridge.handler.GetRecordVolumeHandler;
import handler.GetScanResultHandler;
import app.bridge.handler.GetStorageHandler;
import handler.GetUserInfoHandler;
import app.bridge.handler.GetVersionHandler;
import handler.HideLoadingHandler;
import app.bridge.handler.OnRecordEndHandler;
import handler.OpenCameraHandler;
import app.bridge.handler.OpenUrlHandler;
import app.bridge.handler.OpenWindowHandler;
import app.bridge.handler.PauseScanCodeHandler;
import app.bridge.handler.RemoveStorageHandler;
import app.bridge.handler.ReplaceUrlHandler;
import handler.SaveFileHandler;
import app.bridge.handler.SaveImageHandler;
import app.bridge.handler.ScanCodeHandler;
import app.bridge.handler.ScanIdCardHandler;
import handler.ScanImageHandler;
import handler.SelectFileHandler;
import app.bridge.handler.SetCloseStyleHandler;
import handler.SetFullScreenHandler;
import handler.SetNavigationBarHandler;
import app.bridge.handler.SetStatusBarStyleHandler;
import app.bridge.handler.ShareHandler;
import app.bridge.handler.ShowLoadingHandler;
import app.bridge.handler.StartRecordHandler;
import app.bridge.handler.StartScanCodeHandler;
import app.bridge.handler.StopRecordHandler;
import handler.StopScanCodeHandler;
import app.bridge.handler.SwitchFlashLightHandler;
import app.bridge.handler.ToastHandler;
import app.bridge.handler.UpdateShareContentHandler;
import app.bridge.handler.VibrateHandler;
import util2.BitmapUtils2;
import util2.WebResourceUtils;

/**
 * Fragment hosting an H5 page inside a bridged X5 web view.
 */
public class WebFragment extends H5AbstractFragment<FragmentWebBinding, BaseViewModel> {

    public static final int NONE = 0;

    /**
     * Launch URL from the "url" argument. configureWebView reads its query parameters and derives
     * appKey from it, and refresh falls back to it.
     */
    public String url;
    public String title;
    public boolean transparentBackground;

    public String fallbackName;
    public String version;
    /**
     * Stays empty unless configureWebView finds a first path segment in the URL. It is the key for
     * the H5 cache lookup and for every ZMASCat report.
     */
    public String appKey = "";

    /**
     * Passed to the ZTOBridgeWebView constructor in initViews, so changing it later has no effect
     * on the view already built.
     */
    public boolean nestedScroll = false;

    public ZTOBridgeWebView bridgeWebView;
    public ClickHandler clickHandler;
    public FileChooserHelper activityResultHandler;

    /**
     * Receives the picked Uris for request code 11103 in onActivityResult. It gets null when the
     * picker is cancelled or returns no data.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Copied into every bridge handler when configureWebView registers it, so it must be assigned
     * before initViews runs.
     */
    public ListenerDispatcher callbackHelper;
    public WebImageShareHandler bridgeClient;
    public WebLoadCallback bridgeHelper;
    /**
     * Receives the nav-bar commands taken from the URL query. It is only consulted if it is
     * non-null when configureWebView runs.
     */
    public ActivityHolder hostCallback;
    public WebPageExtraListener extraListener;
    public callback.WebPageExtraListener2 navigationHelper;
    public webui.WebUiController uiController;
    /**
     * Copied into each bridge handler at registration. handleLoadError also reports to it.
     */
    public WebPageListener pageLoadListener;

    /**
     * Paired with customView. exitFullScreenVideo notifies it and then clears it.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public View customView;

    /**
     * Set to true when the URL asks for full screen. Nothing in this class sets it back to false.
     */
    public boolean fullScreen = false;

    /**
     * Registered bridge handlers
     */
    public final List<AbstractBridgeHandler> bridgeHandlers = new ArrayList<>();
    /**
     * Passed to shouldGoBack in handleBackPressed and checked by isOAuthRedirect.
     */
    public String backUrl;

    /**
     * Whether lifecycle events may be pushed to the H5 page
     */
    public boolean bridgeReady = false;

    public boolean pageLoaded = false;

    /**
     * Starts equal to url. refresh prefers it, and reportError receives its own currentUrl
     * argument separately.
     */
    public String currentUrl;

    public String pendingUrl;


    /**
     * Load and error data collected during the page's life. onPause turns it into the ZMASCat page
     * log.
     */
    public PageState pageStats = new PageState();

    /**
     * True only while the fragment is attached and has a host activity. captureRunnable checks
     * this first because it can run after the fragment has gone.
     */
    public static boolean isFragmentAlive(WebFragment fragment) {
        return fragment.isAdded() && fragment.getLifecycleActivity() != null;
    }

    /**
     * Reports a page error as ERROR when the description matches a known page error, otherwise as WARN.
     */
    public static void reportPageError(WebFragment fragment, String name, String msg, String json, String currentUrl) {
        // Each entry of R.array.web_page_error is tested as a substring of name. The first match
        // reports at ERROR and returns, so at most one report is made per call. With no match, msg
        // is used as both the name and the message.
        String[] pageErrors = fragment.getResources().getStringArray(R.array.web_page_error);
        for (String pageError : pageErrors) {
            if (name.contains(pageError)) {
                fragment.reportError(name, msg, json, currentUrl, ErrorLevelEnum.ERROR);
                return;
            }
        }
        fragment.reportError(msg, msg, json, currentUrl, ErrorLevelEnum.WARN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @SuppressLint("NewApi")
    @Override
    public void initViews(Bundle savedInstanceState) {
        // startTime is paired with endTime in onDestroy to compute a duration. That duration is
        // only reported if endTime has been set above zero.
        createTime = System.currentTimeMillis();
        startTime = System.currentTimeMillis();
        // Without arguments, url stays null and currentUrl follows it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url", "");
            bundle.getString("downloadUrl");
            bundle.getBoolean("zmini_enabled", false);
            title = bundle.getString("zmini_title");
            nestedScroll = bundle.getBoolean("isNestedScroll", false);

            bundle.getBoolean("zmini_authorized", true);
            version = bundle.getString("version");
        }
        // Gives refresh and isOAuthRedirect a URL before any navigation has updated currentUrl.
        currentUrl = url;


        // The view is added to the container before configuration. The bridgeHelper hook sees it
        // before configureWebView runs, so settings applied there can overwrite ones the hook set.
        bridgeWebView = new ZTOBridgeWebView(hostActivity, nestedScroll);
        binding.webViewContainer.addView(bridgeWebView);
        if (this.bridgeHelper != null) {
            this.bridgeHelper.onWebViewCreated(bridgeWebView);
        }

        activityResultHandler = new FileChooserHelper(getLifecycleActivity());
        uiController = new webui.WebUiController(getLifecycleActivity());

        this.configureWebView(this.bridgeWebView, url);
        // Registers the activity as a window container only after configureWebView has started the
        // load.
        ZMASWindowManager.getInstance().registerContainer(getLifecycleActivity(), ZMASWindowRegistry.INSTANCE);
    }

    /**
     * Pushes a lifecycle event to the H5 page
     */
    public final void dispatchLifecycleEvent(String eventName) {
        // Events are dropped, not queued, until bridgeReady is true. They go out with an empty
        // payload and a no-op result callback.
        if (bridgeWebView != null && bridgeReady) {
            bridgeWebView.send(eventName, "", ScriptCallbacks.NO_OP);
        }
    }


    /**
     * Intercepts back navigation (deprecated)
     */
    @Deprecated
    public boolean handleBackPressed() {
        // Returns false after stepping back in web history, which means the back press was
        // consumed. Returns true when the host should handle it, including when there is no bridge
        // view.
        if (this.bridgeWebView != null && this.bridgeWebView.shouldGoBack(this.backUrl)) {
            if (bridgeWebView.webView != null) {
                bridgeWebView.webView.goBack();
            }
            return false;
        }
        return true;
    }


    /** Set by replaceURL: told when the replacing page has loaded. */
    public ClickHandler pendingCallback;

    public void setWebViewListener(ClickHandler listener) {
        pendingCallback = listener;
    }

    /**
     * Loads the current page again (after the page's render process was lost).
     */
    public void refresh() {
        // Reloads through bridgeWebView.loadUrl, which bypasses the H5 cache path that
        // configureWebView uses.
        if (bridgeWebView != null) {
            bridgeWebView.loadUrl(currentUrl != null ? currentUrl : url);
        }
    }

    /** The page's "dismiss": closes the container. */
    public void dismiss() {
        // Finishes the whole host activity, not just this fragment.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The close button's light or dark image (bridge setCloseStyle). */
    public void setCloseImage(int resId) {
        if (hostCallback instanceof WebActivity.ActivityHolderImpl) {
            ((WebActivity.ActivityHolderImpl) hostCallback).activity.navigationBar
                    .setCloseImage("android.resource://" + requireContext().getPackageName() + "/" + resId);
        }
    }

    /**
     * Leaves full-screen web video and releases the custom video view
     */
    public void exitFullScreenVideo() {
        // Returns early when no custom view is showing, so repeated calls are harmless.
        try {
            if (customView == null) {
                return;
            }
            // The view is hidden and detached before the container is hidden and the player
            // callback is told. This runs the whole step in one order.
            customView.setVisibility(View.GONE);
            binding.flVideo.removeView(customView);
            customView = null;
            binding.flVideo.setVisibility(View.GONE);
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            // Forces portrait orientation whatever orientation was in use before full screen.
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Throwable t) {
            handleLoadError(t);
        }
    }


    /**
     * Whether the page is an OAuth redirect
     */
    public boolean isOAuthRedirect() {
        // False whenever backUrl is null. Otherwise it is true if either URL contains
        // "redirect_uri".
        return backUrl != null && (backUrl.contains("redirect_uri") || currentUrl.contains("redirect_uri"));
    }


    /**
     * Configures the web view:
     * 1. optional transparency
     * 2. web settings
     * 3. page listeners and bridge handlers
     * 4. loading the URL, through the H5 cache where possible
     */
    public void configureWebView(ZTOBridgeWebView webView, String url) {
        // Becomes true when the H5 cache takes over the load, which skips the direct loadUrl at
        // the end.
        boolean handled = false;
        if (this.transparentBackground) {
            // With a transparent background the view also gets alpha 0, so it draws nothing at
            // this point.
            this.bridgeWebView.setBackgroundColor(Color.TRANSPARENT);
            this.bridgeWebView.setAlpha(0);
        }

        // Remove interfaces exposed by the system web view
        if (bridgeWebView.webView != null) {
            // Each removal is guarded on its own because the inner webView may be null.
            bridgeWebView.webView.removeJavascriptInterface("accessibility");
        }
        if (bridgeWebView.webView != null) {
            bridgeWebView.webView.removeJavascriptInterface("accessibilityTraversal");
        }
        if (bridgeWebView.webView != null) {
            bridgeWebView.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        if (bridgeWebView.webView != null) {
            // Enable JavaScript
            bridgeWebView.webView.getSettings().setJavaScriptEnabled(true);

            // Allow JavaScript to open windows
            bridgeWebView.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            // Allow file access
            bridgeWebView.webView.getSettings().setAllowFileAccess(true);

            bridgeWebView.webView.getSettings().setGeolocationEnabled(true);

            bridgeWebView.webView.getSettings().setDomStorageEnabled(true);

            bridgeWebView.webView.getSettings().setUseWideViewPort(true);
            bridgeWebView.webView.getSettings().setLoadWithOverviewMode(true);
            bridgeWebView.webView.getSettings().setSupportZoom(true);
            bridgeWebView.webView.getSettings().setBuiltInZoomControls(true);
            bridgeWebView.webView.getSettings().setDisplayZoomControls(false);
            bridgeWebView.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            // File access stays on, but pages loaded from file URLs may not reach other files or
            // origins.
            bridgeWebView.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            bridgeWebView.webView.getSettings().setAllowFileAccess(true);
            bridgeWebView.webView.getSettings().setAllowFileAccessFromFileURLs(false);
            bridgeWebView.webView.getSettings().setNeedInitialFocus(false);

            // Allow media playback without a user gesture
            bridgeWebView.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

            bridgeWebView.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

            // The platform's android.webkit mixed-content constant is handed to the X5 settings.
            bridgeWebView.webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            // Third-party cookies are accepted for this web view only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(bridgeWebView.webView, true);
        }


        // Append a custom user agent
        if (!TextUtils.isEmpty(null)) {
            String userAgentStr2 = bridgeWebView.getUserAgentString();
            bridgeWebView.setUserAgentString(userAgentStr2 + ";" + null);
        }

        // Append the configured user agent
        if (!TextUtils.isEmpty(ConfigHolder.getInstance().userAgent)) {
            // Avoid appending it twice
            if (!TextUtils.equals(ConfigHolder.getInstance().userAgent, null)) {
                String userAgentStr2 = bridgeWebView.getUserAgentString();
                bridgeWebView.setUserAgentString(userAgentStr2 + ";" + ConfigHolder.getInstance().userAgent);
            }

        }


        // Enable nested scrolling for the web view
        bridgeWebView.setNestedScrollingEnabled(true);
        if (bridgeWebView.webView != null) {
            bridgeWebView.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // The chrome client, view client, download listener and long-click listener all receive
        // this fragment, so they can reach its state.
        bridgeWebView.setWebChromeClient(new WebChromeClientImpl(this));

        bridgeWebView.setWebViewClient(new WebFragmentViewClient(this));

        bridgeWebView.setDownloadListener(new CallbackDispatcher(this));

        if (bridgeWebView != null) bridgeWebView.setWebViewOnLongClickListener(new LongClickListener(this));

        // URL styling only runs when there is a host to apply it and a non-empty URL. Each option
        // has a zt_ and a zmini_ form, and the zmini_ form wins when it is non-empty.
        if (hostCallback != null && !TextUtils.isEmpty(this.url)) {
            Uri uri = Uri.parse(this.url);

            String fullScreenParam = uri.getQueryParameter("zt_full_screen");
            String zmiFullScreenParam = uri.getQueryParameter("zmini_full_screen");
            // Example: "?zt_full_screen=0&zmini_full_screen=1" selects "1", and AppUtils.isTruthy
            // decides whether that means full screen.
            String fullScreenValue = !TextUtils.isEmpty(zmiFullScreenParam) ?
                    zmiFullScreenParam : fullScreenParam;
            if (AppUtils.isTruthy(fullScreenValue)) {
                fullScreen = true;
                hostCallback.onFullScreenCommand();
            }

            String showMoreParam = uri.getQueryParameter("zt_show_menu");
            String zmiShowMoreParam = uri.getQueryParameter("zmini_show_menu");
            showMoreParam = TextUtils.isEmpty(zmiShowMoreParam) ?
                    showMoreParam : zmiShowMoreParam;
            // The menu is only touched when a parameter is present. A present but non-truthy value
            // hides the menu rather than leaving it unchanged.
            if (!TextUtils.isEmpty(showMoreParam)) {
                boolean showMore = AppUtils.isTruthy(showMoreParam);
                hostCallback.onMoreMenuVisibility(showMore ? View.VISIBLE : View.GONE);
            }

            //set-background color
            String backColorParam = uri.getQueryParameter("zt_nav_bgcolor");
            String zm_back_colorParam = uri.getQueryParameter("zmini_nav_bgcolor");
            backColorParam = TextUtils.isEmpty(zm_back_colorParam) ?
                    backColorParam : zm_back_colorParam;
            if (!TextUtils.isEmpty(backColorParam)) {
                try {
                    // The value is given without a leading '#', for example zt_nav_bgcolor=ff0000
                    // becomes "#ff0000". Values that Color.parseColor rejects throw and are
                    // ignored, leaving the color unchanged.
                    int color = Color.parseColor("#" + backColorParam);
                    hostCallback.onBackgroundColor(color);
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            //set-title
            String titleParam = uri.getQueryParameter("zt_nav_title");
            String zm_title = uri.getQueryParameter("zmini_title");
            // Example: "?zt_nav_title=A&zmini_title=B" shows "B".
            titleParam = TextUtils.isEmpty(zm_title) ?
                    titleParam : zm_title;
            if (!TextUtils.isEmpty(titleParam)) {
                hostCallback.onTitle(titleParam);
            }

            //set-title-color
            String uriTitleColor = uri.getQueryParameter("zt_nav_title_color");
            String titleColorHex = uri.getQueryParameter("zmini_nav_title_color");
            uriTitleColor = TextUtils.isEmpty(titleColorHex) ?
                    uriTitleColor : titleColorHex;

            if (!TextUtils.isEmpty(uriTitleColor)) {
                try {
                    // Uses the same hex rule as the background color. Invalid values are ignored.
                    int titleColor = Color.parseColor("#" + uriTitleColor);
                    hostCallback.onTitleColor(titleColor);
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            //set-title size
            String titleSizeParam = uri.getQueryParameter("zt_nav_title_size");
            String sizeExtra = uri.getQueryParameter("zmini_nav_title_size");
            titleSizeParam = TextUtils.isEmpty(sizeExtra) ?
                    titleSizeParam : sizeExtra;
            if (!TextUtils.isEmpty(titleSizeParam)) {
                try {
                    // Parsed as a float, for example "18" becomes 18.0f. Text that is not a number
                    // is ignored.
                    float titleSize = Float.parseFloat(titleSizeParam);
                    hostCallback.onTitleSize(titleSize);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }


        // Each map key is used as the cookie URL and its value as the cookie string. flush then
        // writes the cookies out before the page loads.
        Map<String, String> cookies = ConfigHolder.getInstance().cookies;
        GsonUtil.toJson(cookies);
        if (!cookies.isEmpty()) {
            CookieManager.getInstance().setAcceptCookie(true);
            for (String keys : cookies.keySet()) {
                String values = cookies.get(keys);
                CookieManager.getInstance().setCookie(keys, values);
            }
            CookieManager.getInstance().flush();
        }


        // Built-in bridge handlers. Registration follows this array order.
        final Class[] classes = {
                ClearStorageHandler.class,
                CloseWindowHandler.class,
                DeviceInfoHandler.class,
                ConfirmHandler.class,
                DismissHandler.class,
                GetStorageHandler.class,
                OpenCameraHandler.class,
                GetLocationHandler.class,
                ChooseImagesHandler.class,
                OpenWindowHandler.class,
                RemoveStorageHandler.class,
                ScanCodeHandler.class,
                StartScanCodeHandler.class,
                PauseScanCodeHandler.class,
                CloseScanCodeHandler.class,
                SetFullScreenHandler.class,
                HideLoadingHandler.class,
                ShareHandler.class,
                ShowLoadingHandler.class,
                ToastHandler.class,
                GetVersionHandler.class,
                CanUsePermissionHandler.class,
                GetNetworkInfoHandler.class,
                GetAppInfoHandler.class,
                OpenUrlHandler.class,
                ReplaceUrlHandler.class,
                VibrateHandler.class,
                CancelRecordHandler.class,
                OnRecordEndHandler.class,
                StartRecordHandler.class,
                GetRecordVolumeHandler.class,
                StopRecordHandler.class,
                SetCloseStyleHandler.class,
                SetStatusBarStyleHandler.class,
                SaveImageHandler.class,
                ExtendHandler.class,
                SwitchFlashLightHandler.class,
                CloseScanIdCardsHandler.class,
                ScanIdCardHandler.class,
                ScanImageHandler.class,
                GetScanResultHandler.class,
                StopScanCodeHandler.class,
                SelectFileHandler.class,
                GetUserInfoHandler.class,
                SetNavigationBarHandler.class,
                SaveFileHandler.class,
                UpdateShareContentHandler.class
        };


        List<Class> handlerList = new ArrayList<>(Arrays.asList(classes));
        // Extra handler classes from ConfigHolder are appended after the built-ins. Their map keys
        // are ignored.
        Map<String, Class> handlers = ConfigHolder.getInstance().extraHandlers;
        if (handlers != null && !handlers.isEmpty()) {
            for (String key : handlers.keySet()) {
                Class clazz = handlers.get(key);
                handlerList.add(clazz);
            }
        }

        // Clearing first means a second configuration does not keep stale handler instances.
        // onActivityResult routes results only through this list.
        bridgeHandlers.clear();
        for (Object o : handlerList) {
            Class clazz = (Class) o;
            try {
                // Each class needs a public no-argument constructor and must be an
                // AbstractBridgeHandler. Any class that fails either check is skipped and never
                // registered.
                AbstractBridgeHandler abstractBridgeHandler = (AbstractBridgeHandler) clazz.newInstance();
                // Fields are filled before registration, so a handler already has its fragment,
                // activity and listeners when the page first calls it.
                abstractBridgeHandler.fragment = this;
                abstractBridgeHandler.activity = getLifecycleActivity();
                abstractBridgeHandler.pageListener = this.pageLoadListener;
                abstractBridgeHandler.callbackHelper = this.callbackHelper;
                bridgeHandlers.add(abstractBridgeHandler);
                bridgeWebView.registerBridgeHandler(abstractBridgeHandler);
            } catch (Exception e) {
                clazz.getSimpleName();
                e.getMessage();
            }
        }

        handlerList.size();
        bridgeHandlers.size();
        zmWindowRegister();

        if (bridgeWebView.webView != null) {
            // Any previous _WebDrawSize object is removed before the new one is added, so
            // reconfiguring replaces it instead of stacking copies.
            bridgeWebView.webView.removeJavascriptInterface("_WebDrawSize");
        }
        WebDrawSizeInterface drawSizeInterface = new WebDrawSizeInterface(new ListenerDispatcher(this));
        if (bridgeWebView.webView != null) {
            bridgeWebView.webView.addJavascriptInterface(drawSizeInterface, "_WebDrawSize");
        }


        // Load through the H5 cache when the URL carries an app key
        if (!TextUtils.isEmpty(WebResourceUtils.getFirstPathSegment(url))) {
            appKey = WebResourceUtils.getFirstPathSegment(url);
            H5CacheManager.instance.loadLocalCache(appKey, new CacheResultCallback(this, webView, url));
            handled = true;
        }

        // A direct load happens only when no app key was found.
        if (!handled) {
            if (webView.webView != null)
                webView.webView.loadUrl(url);
        }
    }


    /**
     * Carries the fragment to the white-screen result posted back to the main thread (FlagTask).
     */
    public static class PageCallback {
        public final WebFragment fragment;

        public PageCallback(WebFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * failed is set by reportError and whiteScreen by the white-screen check. loadInfo is extended
     * on each pause, and errorInfo holds only the latest error.
     */
    public static class PageState {
        public boolean failed;
        public boolean whiteScreen = false;
        public Map<String, Object> loadInfo = new HashMap<>();
        public Map<String, Object> errorInfo = new HashMap<>();
    }

    /**
     * Uses the same remove-then-add pattern as _WebDrawSize, binding "__zmas__window" to an
     * interface that holds both the view and this fragment.
     */
    private void zmWindowRegister() {
        if (bridgeWebView.webView != null) {
            bridgeWebView.webView.removeJavascriptInterface("__zmas__window");
        }
        ZTOBridgeWebView windowWebView = bridgeWebView;
        ZMASWindowInterface bridge = new ZMASWindowInterface(windowWebView, this);
        if (windowWebView.webView != null) {
            windowWebView.webView.addJavascriptInterface(bridge, "__zmas__window");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            for (AbstractBridgeHandler handler : bridgeHandlers) {
                if (handler.requestCode == requestCode) {
                    handler.onActivityResult(resultCode, data);
                    break;
                }
            }

            if (this.activityResultHandler != null)
                this.activityResultHandler.handleResult(requestCode, resultCode, data);

            // Request 11103 is the page's file picker. Its result is converted to a Uri array for
            // filePathCallback.
            if (requestCode == 11103) {
                Uri[] uris = null;
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        // A multi-select result arrives as ClipData with one Uri per item, for
                        // example two picked files give an array of two.
                        if (clipData != null) {
                            uris = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                uris[i] = item.getUri();
                            }
                        }
                        // When the intent also has a data string, the single parsed Uri replaces
                        // the ClipData array.
                        if (dataString != null)
                            uris = new Uri[]{Uri.parse(dataString)};
                    }
                }
                if (filePathCallback != null)
                    filePathCallback.onReceiveValue(uris);

            }
        } catch (Throwable t) {
            // Any failure here is reported as a load error instead of reaching the host.
            handleLoadError(t);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Cancel an active recording and notify the page
            if (AudioRecorder.getInstance().cancel()) {
                if (this.bridgeWebView != null)
                    bridgeWebView.send("recordCancel", "", new RecordCancelCallback(this));
            }
            // Pending white-screen checks are removed so none runs against a view that is about to
            // be destroyed.
            MainThreadUtils.removeMainCallbacks(checkWhiteRunnable);
            whiteCheckThread.removeCallbacks(captureRunnable);
            ZMASCat.clearArgs(this);
            // Example: startTime 1000 and endTime 4500 report a duration of 3500 ms.
            if (endTime > 0 && startTime > 0) {
                long duration = endTime - startTime;
                ZMASCat.startDuration(appKey, duration);
            }
            if (bridgeWebView != null) {
                // The view is detached from its parent before destroyWebView is called.
                ViewParent parent = bridgeWebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(bridgeWebView);
                }
                bridgeWebView.destroyWebView();
            }
        } catch (Throwable throwable) {
            // Exceptions are only printed, so that super.onDestroy always runs.
            throwable.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageStats != null) {
            try {
                // The name falls back from title to fallbackName to "unknown name".
                String name = TextUtils.isEmpty(title) ? fallbackName : title;
                name = TextUtils.isEmpty(name) ? "unknown name" : name;

                // loadInfo is changed in place, so keys written on an earlier pause stay and are
                // overwritten on the next one.
                Map<String, Object> logMap1 = pageStats.loadInfo;
                logMap1 = logMap1 == null ? new HashMap<>() : logMap1;

                logMap1.put("loadTime", loadTime);
                logMap1.put("type", "H5");
                logMap1.put("isWhite", pageStats.whiteScreen);
                logMap1.put("url", url);

                // A page counts as failed if it was judged white or if reportError ran. The
                // failure reason comes from errorInfo's "errorMsg".
                boolean isFailure = pageStats.whiteScreen || pageStats.failed;
                logMap1.put("isFailure", isFailure);

                if (isFailure) {
                    String errorMsg = pageStats.errorInfo != null && pageStats.errorInfo.containsKey("errorMsg") ? pageStats.errorInfo.get("errorMsg").toString() : "";

                    logMap1.put("failureReason ", TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
                } else {
                    logMap1.put("failureReason ", "");
                }

                // Page arguments are updated before leavePage so that the exit event carries them.
                ZMASCat.updateArgs(this, name, appKey, "", logMap1);
                ZMASCat.leavePage(this);

                GsonUtil.toJson(logMap1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is told it is visible before the ZMASCat page view begins.
        dispatchLifecycleEvent("show");
        ZMASCat.enterPage(this);
    }

    @Override
    public void onStop() {
        // Cancel an active recording and notify the page
        if (AudioRecorder.getInstance().recording()) {
            AudioRecorder.getInstance().cancel();
            if (this.bridgeWebView != null)
                bridgeWebView.send("recordCancel", "", new RecordCancelCallback(this));
        }
        // "hide" is sent before super.onStop.
        dispatchLifecycleEvent("hide");
        super.onStop();
    }


    public long createTime = 0;
    /**
     * Written into the pause log as "loadTime". Like endTime, it is assigned outside this class.
     */
    public long loadTime = 0;
    public long startTime = 0;
    public long endTime = 0;

    /**
     * Background queue for white-screen work. onDestroy removes captureRunnable from it.
     */
    public final WorkQueue whiteCheckThread = new WorkQueue("webapp-white-thread");
    /**
     * Logs the current thread and runs captureRunnable synchronously on it. onDestroy removes it
     * from the main-thread callbacks.
     */
    public final Runnable checkWhiteRunnable = new Runnable() {
        @Override
        public void run() {
            if (whiteCheckThread != null) {
                Log.d("isWhiteSpace", " \u5f00\u59cb-----checkWhiteSpaceRunnable" + Thread.currentThread().getName());
                captureRunnable.run();
            }
        }
    };

    /**
     * Captures a scaled snapshot of the web view and checks it for a white screen.
     */
    public final Runnable captureRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns early once the fragment is detached, so a late run never touches a released
            // view.
            if (!isFragmentAlive(WebFragment.this)) return;

            View webView = bridgeWebView.getWebView();
            Log.d("isWhiteSpace", " captureView\u7ebf\u7a0b\uff1a" + Thread.currentThread().getName());
            Bitmap bitmap = null;

            if (webView != null) {
                // Turns on the drawing cache so the current render can be read as a bitmap. Both
                // branches below destroy and disable it again.
                webView.setDrawingCacheEnabled(true);
                Bitmap cacheBitmap = webView.getDrawingCache();

                if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                    BitmapDrawable drawable = new BitmapDrawable(webView.getResources(), cacheBitmap);
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();

                    if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                        // The copy is scaled to a quarter, for example 1080x1920 becomes 270x480.
                        // RGB_565 uses 2 bytes per pixel, so the check reads far less memory.
                        int scaledWidth = (int) (intrinsicWidth * 0.25f);
                        int scaledHeight = (int) (intrinsicHeight * 0.25f);
                        Bitmap temp = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(temp);

                        // The drawable's bounds are saved and restored around the draw, so the
                        // scaling leaves the drawable as it was.
                        Rect oldBounds = drawable.getBounds();
                        int left = oldBounds.left;
                        int top = oldBounds.top;
                        int right = oldBounds.right;
                        int bottom = oldBounds.bottom;
                        drawable.setBounds(0, 0, scaledWidth, scaledHeight);
                        drawable.draw(canvas);
                        drawable.setBounds(left, top, right, bottom);
                        bitmap = temp;
                    }

                    if (bitmap != null) {
                        webView.destroyDrawingCache();
                        webView.setDrawingCacheEnabled(false);
                    } else {
                        webView.destroyDrawingCache();
                        webView.setDrawingCacheEnabled(false);
                    }
                }
            }

            if (bitmap != null) {
                try {
                    // The white check runs where this runnable runs. The result is posted to the
                    // main thread at zero delay in a FlagTask that carries the fragment.
                    boolean isWhiteSpace = BitmapUtils2.isMostlyWhite(bitmap);
                    MainThreadUtils.postMainDelayed(new FlagTask(new PageCallback(WebFragment.this), isWhiteSpace), 0L);
                } catch (Exception e) {
                    Log.d("isWhiteSpace ", "\u767d\u5c4f\u9a8c\u8bc1:" + e.getMessage());
                }
            } else {
                // Without a snapshot the page is not counted as white.
                pageStats.whiteScreen = false;
            }
        }
    };


    /**
     * Records an error or white screen and reports it to the monitoring service
     */
    public final void reportError(final String name, final String msg, final String json, String currentUrl, ErrorLevelEnum error) {
        if (pageStats != null) {
            // errorInfo is cleared each time, so only the latest error reaches the pause log.
            pageStats.errorInfo.clear();
            pageStats.errorInfo.put("errorMsg", msg);
            pageStats.errorInfo.put("errorData", json);
            pageStats.errorInfo.put("currentUrl", currentUrl);
            pageStats.errorInfo.put("url", url);
            // The version is looked up from the app key's cache file only when none came from the
            // arguments. It is stored back into the field, so later errors reuse it.
            if (TextUtils.isEmpty(version)) {
                CacheFile cacheFile = H5CacheManager.instance.getCacheFile(appKey);
                version = cacheFile != null ? cacheFile.getVersion() : null;
            }
            pageStats.errorInfo.put("code", version);
            // Marks the page as failed. onPause then reports isFailure as true.
            pageStats.failed = true;
            ZMASCat.webError(appKey, name, error, pageStats.errorInfo);
        }

        GsonUtil.toJson(pageStats.errorInfo);
    }

    /**
     * Reports a load error to the host
     */
    public final void handleLoadError(Throwable e) {
        // Reported to the listener with code 0 and the exception message. Without a listener
        // nothing happens.
        e.getMessage();
        if (pageLoadListener != null)
            pageLoadListener.onPageLoadError(0, e.getMessage());
    }

    @Override
    public int getBindingVariable() {
        // Returns 0, so no binding variable id is used.
        return 0;
    }
}
