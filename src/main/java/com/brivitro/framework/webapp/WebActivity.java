/*
 * Hosts a web page in a routed screen: a title bar, a loading overlay and an error overlay around
 * a web fragment. initViews reads the router request's native params into fields, passes some of
 * them to the fragment as arguments, and wires listeners that turn page events into changes to the
 * bar and overlays. A navigation listener lets module API calls restyle the bar; it is registered
 * in initViews and removed in onDestroy. The same fields drive the share panel's actions, and
 * onKeyDown routes the back key through the fragment before the default handling runs.
 */
package com.brivitro.framework.webapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welretro.common.widget.ClickHandler;
import com.welretro.common.widget.DispatchingClickListener;
import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.share.panel.PanelAction;
import com.brivitro.framework.share.panel.SharePanelManager;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;
import com.brivitro.framework.webapp.databinding.ActivityWebBinding;
import com.brivitro.framework.webapp.ui.H5AbstractActivity;
import com.brivitro.framework.webapp.ui.error.WebErrorLayout;
import com.brivitro.framework.webapp.ui.load.WebLoadLayout;
import com.brivitro.framework.webapp.ui.title.WebNavigationBar;
import com.brivitro.framework.webapp.ui.title.WebNavigationBarType;
import com.brivitro.framework.webapp.ui.title.view.NavigationBarActionView;
import com.brivitro.framework.webapp.ui.viewmodel.BaseViewModel;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.api.navigation.NavigationListener;
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener;
import com.brivitro.router.RouterActivityCallBack;
import com.brivitro.router.RouterRequest;
import com.brivitro.router.ZRouter;
import com.brivitro.router.annotation.Router;

import callback.ActivityHolder;
import callback.WebLoadCallback;
import callback.WebPageExtraListener;
import callback.WebPageExtraListener2;
import callback.WebPageListener;
import click.ViewClickHandler;
import decor.ActivityDecorHelper;
import keyboard.KeyboardObserver;
import util.AppUtils2;
import util2.CallbackHolder;
import util2.DialogDismissListener;
import util2.StatusBarUtils;
import config.ConfigHolder;
import webcore.NavigationActionClickListener;
import webcore.NavigationActionsClickListener;
import webcore.WebActionClickListener;
import webcore.WebActionClickListener2;
import webcore.WebCloseClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Reached through the router path below. Nearly all state sits in public fields that initViews
 * fills from the request and that the nested listener classes read or write.
 */
@NBSInstrumented
@Router(path = "zmas://com.brivitro.webapp")
public class WebActivity extends H5AbstractActivity<ActivityWebBinding, BaseViewModel> {
    /**
     * Bound to the main looper, so posted work such as the delayed close-button update runs on the
     * UI thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Default title and loading-screen label; also the share panel's source name, and together
     * with appIcon it decides whether the mini share panel offers "about".
     */
    public String appName;
    public String appIcon;
    public String appDesc;
    /**
     * Parsed from the request's "share" param; pageShareContent is kept separately and is set
     * later by ExtraListenerImpl.
     */
    public ShareContent shareContent;
    public ShareContent pageShareContent;
    /**
     * When non-empty it stays the title, and onPageTitleChanged ignores titles reported by the
     * page.
     */
    public String pageTitle;
    /**
     * Selects the MINI bar type and the mini branch of showSharePanel.
     */
    public boolean miniEnabled;
    /**
     * Both flags default to true and change only when their param key is present in the request.
     */
    public boolean shareEnabled = true;
    public boolean showMenu = true;

    /**
     * Stays null when initViews returns early; onKeyDown and getWebView check for that.
     */
    public WebFragment webFragment;

    public WebNavigationBar navigationBar;
    /**
     * Its listener gets onGranted or onDenied from onRequestPermissionsResult; created only once
     * initViews gets past its early returns.
     */
    public CallbackHolder permissionHelper;
    /**
     * When non-null and non-empty, it alone decides which actions the share panel lists, in its
     * own order.
     */
    public String[] shareTypes;
    public WebLoadLayout loadLayout;
    public WebErrorLayout errorLayout;

    /**
     * Zero, returned as the binding variable id and used as the starting share mode.
     */
    public static final int DEFAULT_VALUE = 0;
    /** Share panel mode the share call reads (one panel: 0). */
    public static int shareMode = DEFAULT_VALUE;

    @RouterActivityCallBack
    @Keep
    public void __onCallback(Object callbackData) {
        ZMASWindowApiManager.getInstance().onRouterCallBack(this, callbackData);
    }


    /**
     * Every path that closes this screen goes through here, so the router is told each time after
     * the platform finish.
     */
    @Override
    public void finish() {
        super.finish();
        ZRouter.finish(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public int getVariableId() {
        return DEFAULT_VALUE;
    }

    /**
     * Order matters: the fragment and its listeners are set up first, then the views those
     * listeners use, and the fragment is shown last.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

        // Created only for its effect on this activity; no reference is kept.
        new KeyboardObserver(this);

        // 拦截需要处理的参数
        Bundle bundle = getIntent().getExtras();
        // Any of these early returns leaves the screen with its bare layout: no fragment, no
        // listeners, and navigationBar, loadLayout and errorLayout stay null.
        if (bundle == null) {
            return;
        }
        RouterRequest mRouterRequest = bundle.getParcelable("ROUTER_REQUEST_KEY");
        GsonUtil.toJson(mRouterRequest);
        if (mRouterRequest == null) {
            return;
        }

        Map<String, Object> nativeParams = mRouterRequest.nativeParams;
        if (nativeParams == null) {
            return;
        }


        // Read whether or not the key is present, unlike the two flags below, which keep their
        // true defaults.
        miniEnabled = AppUtils2.isTruthyObject(nativeParams.get("zmini_enabled"));

        if (nativeParams.containsKey("zmini_show_menu")) {
            showMenu = AppUtils2.isTruthyObject(nativeParams.get("zmini_show_menu"));
        }

        if (nativeParams.containsKey("zmini_shared")) {
            shareEnabled = AppUtils2.isTruthyObject(nativeParams.get("zmini_shared"));
        }
        // Plain casts, so a value of another type under these keys throws ClassCastException.
        appName   = (String) nativeParams.get("zmini_name");
        appIcon   = (String) nativeParams.get("zmini_icon");
        appDesc = (String) nativeParams.get("zmini_desc");
        pageTitle = (String) nativeParams.get("zmini_title");

        // Turning the raw value into JSON and back converts whatever map-like form it has into a
        // ShareContent.
        String jsonShare = GsonUtil.toJson(nativeParams.get("share"));
        shareContent = GsonUtil.parse(jsonShare, ShareContent.class);

        // 加载WebFragment
        webFragment = ConfigHolder.getInstance().createFragment();
        final Bundle mBundle = new Bundle();
        mBundle.putString("url", (String) nativeParams.get("url"));
        mBundle.putString("downloadUrl", (String) nativeParams.get("downloadUrl"));
        mBundle.putBoolean("zmini_enabled", miniEnabled);
        mBundle.putString("zmini_title", (String) nativeParams.get("zmini_title"));

        // These optional booleans go into the arguments only when their key exists, so the
        // fragment can tell an absent value from false.
        if (nativeParams.containsKey("isNestedScroll")) {
            mBundle.putBoolean("isNestedScroll", AppUtils2.isTruthyObject(nativeParams.get("isNestedScroll")));
        }
        if (nativeParams.containsKey("zmini_authorized")) {
            mBundle.putBoolean("zmini_authorized", AppUtils2.isTruthyObject(nativeParams.get("zmini_authorized")));
        }
        mBundle.putString("version", (String) nativeParams.get("version"));

        webFragment.setArguments(mBundle);
        // The callbacks reach errorLayout, navigationBar and loadLayout, which are assigned
        // further down; the fragment is added only at the end of this method.
        webFragment.pageLoadListener = new WebPageListener(){
            @Override
            public void onPageStatusChanged(boolean hidePage) {
                // Hides the error overlay when hidePage is true and shows it otherwise.
                errorLayout.setVisibility(hidePage ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageLoadError(int errorCode, String description) {
                // A null description is replaced by a fixed fallback message, so the error layout
                // always gets text.
                if(description == null){
                    description = "页面加载异常";
                }
                errorLayout.setError(description);
            }

            @Override
            public void onPageTitleChanged(String title) {
                // A fixed pageTitle wins. Otherwise an empty page title falls back to appName:
                // title "" with appName "Demo" shows "Demo", and if both are empty the empty title
                // is set.
                if(!TextUtils.isEmpty(pageTitle)){
                    return;
                }
                if(TextUtils.isEmpty(title) && !TextUtils.isEmpty(appName)){
                    title = appName;
                }
                navigationBar.setTitle(title);
            }

            @Override
            public void onProgressChanged(int newProgress) {
                // Visible only for progress 1 to 94: 0 hides it, 50 shows it, and 95 or 100 hide
                // it. The progress value is passed on in every case.
                loadLayout.setVisibility(newProgress > 0 && newProgress < 95 ? View.VISIBLE : View.GONE);
                loadLayout.setProgress(newProgress);
            }

            // The title bar and the content root get the same color. The root's top padding equals
            // the status bar height, so that color fills the status bar area above the bar.
            @Override
            public void onPageTitleBackgroundColorChanged(int color) {
                navigationBar.setBackgroundColor(color);

                // 内容区域背景与标题栏同色，并留出状态栏高度
                ViewGroup contentLayout = (ViewGroup) WebActivity.this.findViewById(android.R.id.content);
                contentLayout.setBackgroundColor(color);
                contentLayout.setPadding(0, ActivityDecorHelper.getStatusBarHeight(WebActivity.this), 0, 0);

                StatusBarUtils.applyStatusBarPadding(WebActivity.this);
            }

            @Override
            public void onPageTitleColorChanged(int color) {
                navigationBar.setTitleColor(color);
            }

            @Override
            public void onPageListChanged(boolean largePages) {
                // Posted 100 ms later on the main handler; the close button is shown only while
                // largePages is true.
                uiHandler.postDelayed(()-> {
                    binding.close.setVisibility(largePages ? View.VISIBLE : View.GONE);
                }, 100L);
            }
        };

        // Shows the loading overlay when the web view is created and hides it on finish or on a
        // load error.
        webFragment.bridgeHelper = new WebLoadCallback(){
            @Override
            public void onWebViewCreated(ZTOBridgeWebView webView) {
                loadLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished() {
                loadLayout.setVisibility(View.GONE);
            }

            @Override
            public void onLoadError(int code, String error) {
                loadLayout.setVisibility(View.GONE);
            }
        };
        webFragment.callbackHelper = new androidx.camera.core.impl.utils.futures.ListenerDispatcher(this);
        webFragment.hostCallback   = new ActivityHolderImpl(this);
        // One instance serves as both the navigation helper and the extra listener, so both routes
        // update the same activity.
        ExtraListenerImpl extraListener = new ExtraListenerImpl(this);
        webFragment.navigationHelper = extraListener;
        webFragment.extraListener = extraListener;

        navigationBar = (WebNavigationBar) findViewById(R.id.title);
        // Must follow the miniEnabled read above, since getNavigationBarType depends on it.
        navigationBar.init(getNavigationBarType());

        // Starting title: pageTitle, else appName, else whatever the bar already shows.
        if(!TextUtils.isEmpty(pageTitle)){
            navigationBar.setTitle(pageTitle);
        }else if(!TextUtils.isEmpty(appName)){
            navigationBar.setTitle(appName);
        }

        // The same listener classes are reused with different integer codes for different buttons,
        // so each code must match its button.
        navigationBar.setBackClickListener(new WebActionClickListener(this, 0));
        navigationBar.setHomeClickListener(new WebActionClickListener2(this, 0));
        navigationBar.setCloseClickListener(new WebCloseClickListener(this, 0));
        // With showMenu false the more button is hidden but still gets its listener.
        navigationBar.setMoreVisibility(showMenu ? View.VISIBLE : View.GONE);
        navigationBar.setMoreClickListener(new WebActionClickListener(this, 1));
        binding.close.setOnClickListener(new WebActionClickListener2(this, 1));

        // Styled by the same bar type and labelled with the app's icon and name.
        loadLayout = (WebLoadLayout) findViewById(R.id.loading);
        loadLayout.setNavigationBarType(getNavigationBarType());
        loadLayout.setWebAppIcon(appIcon);
        loadLayout.setWebAppName(appName);

        errorLayout = (WebErrorLayout) findViewById(R.id.webError);
        errorLayout.setNavigationBarType(getNavigationBarType());
        errorLayout.setCloseOnClickListener(new WebCloseClickListener(this, 1));
        errorLayout.setReloadOnClickListener(new WebActionClickListener(this, 2));

        // Its listener must be set before a permission result with code 1024 arrives, since
        // onRequestPermissionsResult calls it directly.
        this.permissionHelper = new CallbackHolder();

        // 监听模块API调用消息
        ZMASWindowApiManager.getInstance().addNavigationListener(this, new NavigationListener() {
            @Override
            public void setTitle(String title) {
                // Null titles are ignored here, unlike page titles, which may set an empty title.
                if(title != null){
                    navigationBar.setTitle(title);
                }
            }

            @Override
            public void setTitleColor(int color) {
                navigationBar.setTitleColor(color);
            }

            @Override
            public void setBackgroundColor(int color) {
                navigationBar.setBackgroundColor(color);
            }

            // Changes the existing back button's image, text, size and click handling rather than
            // adding a view.
            @Override
            public void setLeftButton(@NonNull ActionStyle style, NavigationActionOnClickListener listener) {
                navigationBar.setBackImage(style.url);
                navigationBar.setBackText(style.text);
                navigationBar.setBackSize(style.width, style.height);
                navigationBar.setBackClickListener(new NavigationActionClickListener(listener, 1));
            }

            // Adds a new view to the left side. Its layout params are read only after the bar
            // takes it, and only a positive width or height replaces the bar's size.
            @Override
            public void addLeftButton(@NonNull ActionStyle style, NavigationActionOnClickListener listener) {
                NavigationBarActionView actionView = new NavigationBarActionView(WebActivity.this);
                actionView.setImage(style.url);
                actionView.setText(style.text);
                actionView.setOnClickListener(new DispatchingClickListener(listener));
                navigationBar.addLeftButton(actionView);

                ViewGroup.LayoutParams layoutParams = actionView.getLayoutParams();
                if(style.width > 0){
                    layoutParams.width = style.width;
                }
                if(style.height > 0){
                    layoutParams.height = style.height;
                }
                actionView.setLayoutParams(layoutParams);
            }

            // Clears the left actions first, then adds each item with its position, so three items
            // report indexes 0, 1 and 2 to the shared listener.
            @Override
            public void setLeftButtons(@NonNull ActionStyle[] items, NavigationActionsOnClickListener listener) {
                navigationBar.setLeftActionView();
                int index = 0;
                for (ActionStyle item : items) {
                    final int i = index;
                    addLeftButton(item, new NavigationActionsClickListener(listener, i, item, 1));
                    index++;
                }
            }

            // Restyles and rebinds the more button in place, the right-side counterpart of
            // setLeftButton.
            @Override
            public void setRightButton(@NonNull ActionStyle style, NavigationActionOnClickListener listener) {
                navigationBar.setMoreImage(style.url);
                navigationBar.setMoreText(style.text);
                navigationBar.setMoreSize(style.width, style.height);
                navigationBar.setMoreClickListener(new NavigationActionClickListener(listener, 0));

            }

            // Same sizing rule as addLeftButton: a width or height of zero or less keeps the bar's
            // size.
            @Override
            public void addRightButton(@NonNull ActionStyle style, NavigationActionOnClickListener listener) {
                NavigationBarActionView actionView = new NavigationBarActionView(WebActivity.this);
                actionView.setImage(style.url);
                actionView.setText(style.text);
                actionView.setOnClickListener(new ViewClickHandler(listener));
                navigationBar.addRightButton(actionView);

                ViewGroup.LayoutParams layoutParams = actionView.getLayoutParams();
                if(style.width > 0){
                    layoutParams.width = style.width;
                }
                if(style.height > 0){
                    layoutParams.height = style.height;
                }
                actionView.setLayoutParams(layoutParams);
            }

            // Clears the right actions, then adds each item with its index and code 0, where the
            // left side uses 1.
            @Override
            public void setRightButtons(@NonNull ActionStyle[] items, NavigationActionsOnClickListener listener) {
                navigationBar.setRightActionView();
                int index = 0;
                for (ActionStyle item : items) {
                    final int i = index;
                    addRightButton(item, new NavigationActionsClickListener(listener, i, item, 0));
                    index++;
                }
            }

            // The H5 container has no tab bar.
            @Override
            public int getTabBarHeight() {
                return 0;
            }

            // The H5 container has no swipe-back gesture to switch off.
            @Override
            public void setDisablePanGR(boolean isDisable) {
            }

            // Measured height, which is 0 until the bar has been measured, and also 0 while it is
            // GONE after a layout pass.
            @Override
            public int getHeight() {
                return navigationBar.getMeasuredHeight();
            }

            // Goes through finish, so the router is notified as well.
            @Override
            public void onClose() {
                WebActivity.this.finish();
            }

            @Override
            public void onHidden(boolean hidden) {
                // Uses GONE, so the page takes the space the bar leaves behind.
                setNavigationBarHidden(hidden);
            }
        });

        // Shown last, into the fl_webview container, once every listener and view it calls back
        // into exists.
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.fl_webview, webFragment);
    }

    /**
     * Null before the fragment exists or when initViews returned early.
     */
    public ZTOBridgeWebView getWebView() {
        return webFragment != null ? webFragment.bridgeWebView : null;
    }

    /** Shows a short message from any thread. */
    public void postOnUi(int resId) {
        runOnUiThread(() -> Toast.makeText(this, resId, Toast.LENGTH_SHORT).show());
    }

    public void setNavigationBarHidden(boolean hidden){
        navigationBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Chooses the actions in this order. If all four arguments are null, it offers only refresh.
     * Otherwise a non-empty shareTypes lists each known key in its own order, skipping unknown
     * keys and repeating duplicates, so {"link","x","refresh"} gives link and refresh. Otherwise
     * mini mode offers reopen, plus about when both icon and name are set. Otherwise it offers the
     * three share targets when shareEnabled, then browser, link and refresh.
     */
    public final void showSharePanel(String url, String title, String text, String image){
        List<PanelAction> appActions = new ArrayList<>();
        if(url == null && title == null && text == null && image == null){
            appActions.add(new PanelAction("refresh", getString(R.string.zmas_webapp_share_refresh), R.mipmap.icon_web_share_refresh));
        }else{
            String[] actions = this.shareTypes;
            if(actions != null && actions.length > 0){
                for(String action : actions){
                    switch (action){
                        case "wechat":
                            appActions.add(new PanelAction(action, getString(R.string.zmas_webapp_share_wechat), R.mipmap.icon_web_share_wechat));
                            break;
                        case "moments":
                            appActions.add(new PanelAction(action, getString(R.string.zmas_webapp_share_moments), R.mipmap.icon_web_share_moment));
                            break;
                        case "dingding":
                            appActions.add(new PanelAction(action, getString(R.string.zmas_webapp_share_dingding), R.mipmap.icon_web_share_dingding));
                            break;
                        case "browser":
                            appActions.add(new PanelAction(action, getString(R.string.zmas_webapp_share_browser), R.mipmap.icon_web_share_browser));
                            break;
                        case "link":
                            appActions.add(new PanelAction(action, getString(R.string.zmas_webapp_share_link), R.mipmap.icon_web_share_link));
                            break;
                        case "refresh":
                            appActions.add(new PanelAction(action, getString(R.string.zmas_webapp_share_refresh), R.mipmap.icon_web_share_refresh));
                            break;
                    }
                }
            }else if(miniEnabled){
                appActions.add(new PanelAction("reopen", getString(R.string.zmas_webapp_share_reopen), R.mipmap.icon_web_share_reopen));
                if(!TextUtils.isEmpty(appIcon) && !TextUtils.isEmpty(appName)){
                    appActions.add(new PanelAction("about", getString(R.string.zmas_webapp_share_about), R.mipmap.icon_web_share_about));
                }
            }else{
                if(shareEnabled){
                    appActions.add(new PanelAction("wechat", getString(R.string.zmas_webapp_share_wechat), R.mipmap.icon_web_share_wechat));
                    appActions.add(new PanelAction("moments", getString(R.string.zmas_webapp_share_moments), R.mipmap.icon_web_share_moment));
                    appActions.add(new PanelAction("dingding", getString(R.string.zmas_webapp_share_dingding), R.mipmap.icon_web_share_dingding));
                }
                appActions.add(new PanelAction("browser", getString(R.string.zmas_webapp_share_browser), R.mipmap.icon_web_share_browser));
                appActions.add(new PanelAction("link", getString(R.string.zmas_webapp_share_link), R.mipmap.icon_web_share_link));
                appActions.add(new PanelAction("refresh", getString(R.string.zmas_webapp_share_refresh), R.mipmap.icon_web_share_refresh));
            }
        }

        // Source label: appName, else the host of url, else the host of the fragment's current
        // url; it stays empty or null if none applies.
        String source = appName;
        if(TextUtils.isEmpty(source)){
            if(url != null){
                source = Uri.parse(url).getHost();
            }else if(webFragment != null && webFragment.currentUrl != null){
                source = Uri.parse(webFragment.currentUrl).getHost();
            }
        }

        // Only the app actions are shown; the click listener gets the four share values so the
        // chosen action can use them.
        SharePanelManager.getInstance()
                .create(this)
                .title(getString(R.string.zmas_webapp_share_title_source, source))
                .appActions(appActions)
                .otherActionsVisibility(false)
                .onItemClickListener(new WebSharePanelListener(this, url, title, text, image, null))
                .show();
    }

    /**
     * The single place the bar type is chosen; the bar, loading layout and error layout all use
     * it.
     */
    public WebNavigationBarType getNavigationBarType(){
        return miniEnabled ? WebNavigationBarType.MINI : WebNavigationBarType.H5;
    }

    /**
     * Passes the result to every attached fragment, so the web fragment gets results for requests
     * it started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(!getSupportFragmentManager().getFragments().isEmpty()) {
            for(Fragment fragmentItem : getSupportFragmentManager().getFragments()) {
                fragmentItem.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Removes the navigation listener added in initViews, so the manager drops its reference to
     * this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ZMASWindowApiManager.getInstance().removeNavigationListener(this);
    }

    /**
     * Back key handling, in order: no fragment means finish; a visible full-screen video is exited
     * and the key consumed; an OAuth redirect page finishes the screen; with the error overlay
     * hidden, a false from handleBackPressed consumes the key. In every other case the key reaches
     * the platform's own handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        if (KeyEvent.KEYCODE_BACK == keyCode && null == webFragment) {
            // when webFrament is null
            finish();
            return true;
        }


        // Can only be true for the back key, because the key test comes first.
        boolean isCurrentFullScreen = KeyEvent.KEYCODE_BACK == keyCode
                && webFragment.binding.flVideo.getVisibility() == View.VISIBLE;
        if (KeyEvent.KEYCODE_BACK == keyCode && isCurrentFullScreen) {
            webFragment.exitFullScreenVideo();
        }
        if (KeyEvent.KEYCODE_BACK == keyCode && isCurrentFullScreen) {
            return true;
        }

        if (KeyEvent.KEYCODE_BACK == keyCode && webFragment.isOAuthRedirect()) {
            finish();
            return true;
        }

        if (KeyEvent.KEYCODE_BACK == keyCode && !errorLayout.isShown() && !webFragment.handleBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles only request code 1024. The loop stops at the first denied permission: if no
     * rationale should be shown, which follows a permanent denial, a non-cancelable dialog is
     * built; otherwise onDenied is called. onGranted runs only when nothing was denied, which
     * includes an empty result array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CallbackHolder helper = this.permissionHelper;
        // Throws when initViews returned before it created the helper.
        Objects.requireNonNull(helper);
        if (requestCode == 1024) {
            boolean allAllow = true;
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    allAllow = false;
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // 拒绝，且勾选不再提示
                        ZTPDialog.Builder builder = new ZTPDialog.Builder(this);
                        builder.setTitle(getString(R.string.dialog_permission_title));
                        builder.setMessage(getString(R.string.dialog_permission_fail));
                        builder.setPositiveButton(getString(R.string.dialog_permission_authorization), new ClickHandler(helper,this));
                        builder.setNegativeButton(getString(R.string.dialog_permission_cancel), new DialogDismissListener(helper));
                        builder.setCancelable(false);
                        builder.create();
                        break;

                    } else {
                        // 拒绝
                        helper.listener.onDenied();
                        break;
                    }

                }

            }
            if (allAllow) {
                helper.listener.onGranted();
            }

        }
    }

    /**
     * Finishes the screen when the saved fragment class name differs from the configured one. A
     * missing key gives null, which never equals a name, so that also finishes.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String webFragment = savedInstanceState.getString("currentFragmentName");
        if (!ConfigHolder.getInstance().fragmentClass.getName().equals(webFragment)) {
            this.finish();
        }

    }

    /**
     * Stores the fragment class name that onRestoreInstanceState compares against.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentFragmentName", ConfigHolder.getInstance().fragmentClass.getName());
    }
    /**
     * Monitoring hooks wrap each lifecycle super call: tracing starts before it and the matching
     * end call runs after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Only a start-side hook here; nothing runs after the super call.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * What the page's url asks of this screen, applied to its title bar.
     */
    public static class ActivityHolderImpl implements ActivityHolder {
        public final WebActivity activity;

        public ActivityHolderImpl(WebActivity activity) {
            this.activity = activity;
        }

        /**
         * Hides the bar with GONE, just as setNavigationBarHidden(true) does.
         */
        @Override
        public void onFullScreenCommand() {
            activity.navigationBar.setVisibility(View.GONE);
        }

        @Override
        public void onMoreMenuVisibility(int visibility) {
            // Takes a View visibility constant and passes it to the bar unchanged.
            activity.navigationBar.setMoreVisibility(visibility);
        }

        @Override
        public void onBackgroundColor(int color) {
            activity.navigationBar.setBackgroundColor(color);
        }

        @Override
        public void onTitle(String title) {
            activity.navigationBar.setTitle(title);
        }

        @Override
        public void onTitleColor(int color) {
            activity.navigationBar.setTitleColor(color);
        }

        @Override
        public void onTitleSize(float size) {
            activity.navigationBar.setTitleSize(size);
        }
    }

    /**
     * The share menu and share content of this screen, as the bridge calls change them.
     */
    public static class ExtraListenerImpl implements WebPageExtraListener2, WebPageExtraListener {
        public final WebActivity activity;

        public ExtraListenerImpl(WebActivity activity) {
            this.activity = activity;
        }

        /**
         * Writes pageShareContent and leaves shareContent from the router params unchanged, so
         * both stay available.
         */
        @Override
        public void updateShareContent(ShareContent shareContent) {
            activity.pageShareContent = shareContent;
        }
    }

    /**
     * Carries this screen to results posted back to the main thread (FlagTask).
     */
    public static class PageCallback {
        public final WebActivity activity;

        /**
         * Holds only the activity reference given here.
         */
        public PageCallback(WebActivity activity) {
            this.activity = activity;
        }
    }
}
