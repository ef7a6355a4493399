/*
 * Routes URLs either to React Native container activities or to native pages, and preloads
 * business bundles, through one shared instance. prepareLoadBusinessBundle looks up a bundle file
 * for an app key with ZRNBundleManager and then asks LegoReactManager to preload a React host from
 * it. Every open overload funnels into openInternal. A URL whose host is lego.zrn.com, or one that
 * RNUtil.isRouteUrl accepts, goes to startReactActivity; any other URL goes to the open adapter if
 * one is set, else to ZRouter. openFromAssets and openFromFile build a route URL carrying
 * moduleName and also end in startReactActivity. That method builds the container path, copies
 * control query parameters onto it and opens it through ZRouter.
 */
package com.brivitro.framework.zrn;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.brivitro.framework.zrn.bean.OpenOption;
import com.brivitro.framework.zrn.cache.RN;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.framework.zrn.cache.ZRNException;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.framework.zrn.containers.ZRNPopActivity;
import com.brivitro.framework.zrn.utils.RNUtil;
import com.brivitro.router.RouterCallback;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;

import kotlin.jvm.functions.Function3;

import java.util.Map;

import app.util2.AppContext;

import kotlin.Unit;

public class LegoReactRouter {
    /**
     * Created eagerly when the class loads; the private constructor keeps getInstance the only way
     * to reach it.
     */
    private static final LegoReactRouter instance = new LegoReactRouter();

    private LegoReactRouter() {
    }

    public static LegoReactRouter getInstance() {
        return instance;
    }

    /**
     * In this file onFailure receives 98 for an empty URL or path, 97 for an empty module name and
     * 96 when a native page is not found. On React paths onSuccess fires before the activity is
     * started, so it reports that routing was accepted, not that a page appeared.
     */
    public interface RouterListener {
        void onSuccess();

        void onFailure(int errorNumber, String msg);
    }

    /**
     * Same as the two-argument form with no listener, so results are not reported.
     */
    public void prepareLoadBusinessBundle(@Nullable String appKey) {
        this.prepareLoadBusinessBundle(appKey, null);
    }

    /**
     * 预加载业务包
     *
     * @param appKey   当前的业务的标识key
     * @param listener 回调，用于判断是否预加载成功
     */
    public void prepareLoadBusinessBundle(@Nullable final String appKey, @Nullable final RN.BundlePreloadListener listener) {
        // Empty or null keys stop here with code 100 before any bundle lookup.
        if (TextUtils.isEmpty(appKey)) {
            LRNLog.e("LegoReactRouter, appKey is empty");
            if (listener != null) {
                listener.onFailure(100, "appKey为空");
            }
            return;
        }

        LRNLog.d("LegoReactRouter, prepareLoadBusinessBundle called appKey=$appKey");
        // The callback gets the bundle's md5, its file path and an error. A non-null error is
        // passed to the listener with its own code and message. Otherwise the md5 and path go to
        // preloadReactHost.
        ZRNBundleManager.INSTANCE.getBundleDownloadFileByAppKey(appKey, new Function3<String, String, ZRNException, Unit>() {
            @Override
            public Unit invoke(String md5, String filePath, ZRNException error) {
                if (error != null) {
                    LRNLog.e("LegoReactRouter, prepareLoadBusinessBundle called but get file failure msg=" + error.getMsg());
                    if (listener != null) {
                        listener.onFailure(error.getCode(), error.getMsg());
                    }
                } else {
                    // The consumer's result picks the outcome: true calls onSuccess with the app
                    // key, and false reports code 111.
                    LegoReactManager.getInstance().preloadReactHost(appKey, md5, filePath, new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) {
                            if (success) {
                                if (listener != null) {
                                    listener.onSuccess(appKey);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onFailure(111, "预加载失败");
                                }
                            }

                        }
                    });
                }
                // Kotlin's Function3 here is typed to return Unit, and null is returned from Java
                // as that result.
                return null;
            }
        });
    }

    /**
     * The casts pick the OpenOption/RouterListener overload over the Bundle one, since bare nulls
     * would fit both.
     */
    public void open(@Nullable final String url, String... activityCallBack) {
        this.open(url, (OpenOption) null, (RouterListener) null, activityCallBack);
    }

    /**
     * @param url             url
     * @param openOption      OpenOption
     * @param listener        RouterListener
     * @param activityCallBak Activity CallBack
     */
    public void open(@Nullable String url, @Nullable OpenOption openOption, @Nullable RouterListener listener, String... activityCallBak) {
        // Passes no query parameters and no data bundle.
        openInternal(url, null, null, openOption, listener, activityCallBak);
    }

    /**
     * @param url              url
     * @param dataBundle       Bundle
     * @param openOption       OpenOption
     * @param listener         RouterListener
     * @param activityCallBack Activity CallBack
     */
    public void open(@Nullable String url, @Nullable Bundle dataBundle, @Nullable OpenOption openOption, @Nullable RouterListener listener, String... activityCallBack) {
        this.openInternal(url, null, dataBundle, openOption, listener, activityCallBack);
    }

    /**
     * @param url        url
     * @param params     HashMap
     * @param dataBundle Bundle
     * @param openOption OpenOption
     * @param listener   RouterListener
     */
    public void open(@Nullable String url, @Nullable Map<String, Object> params, @Nullable Bundle dataBundle, @Nullable OpenOption openOption, @Nullable RouterListener listener) {
        // This overload takes no activity callbacks, so openInternal receives an empty varargs
        // array.
        this.openInternal(url, params, dataBundle, openOption, listener);
    }

    /**
     * params are appended to the URL on the React branches, but they and dataBundle reach only the
     * ZRouter fallback as separate values. The adapter branch receives only the application and
     * the raw URL, and ignores params, dataBundle and activityCallBack.
     */
    private void openInternal(@Nullable String url, @Nullable Map<String, Object> params, @Nullable Bundle dataBundle, @Nullable OpenOption openOption, @Nullable RouterListener listener, String... activityCallBack) {
        if (TextUtils.isEmpty(url)) {
            LRNLog.e("LegoReactRouter, open url is empty");
            if (listener != null) {
                listener.onFailure(98, AppContext.getStringById(R.string.lego_zrn_url_empty));
            }
            return;
        }

        // Read before branching, but used only by the adapter branch.
        final Application application = LegoReactManager.getInstance().getApplication();
        Uri uri = Uri.parse(url);
        // 是否内置host页面
        if (TextUtils.equals(uri.getHost(), "lego.zrn.com")) {
            // This branch and the isRouteUrl branch below handle the URL the same way; only the
            // log message differs.
            LRNLog.d("LegoReactRouter, open react-native page for baohe and url=" + url);
            String routeUrl = RNUtil.addQueryParameter(url, params);
            if (listener != null) listener.onSuccess();
            startReactActivity(routeUrl, openOption, activityCallBack);
        } else if (RNUtil.isRouteUrl(url)) {
            LRNLog.d("LegoReactRouter, open react-native page and url=" + url);
            String routeUrl = RNUtil.addQueryParameter(url, params);
            if (listener != null) listener.onSuccess();
            startReactActivity(routeUrl, openOption, activityCallBack);
        } else {
            LRNLog.d("LegoReactRouter, open primitive activity and url=" + url);
            // A configured adapter takes precedence over ZRouter for non-React URLs, and success
            // is reported before the adapter opens the page.
            if (LegoReactAdapter.getInstance().getRnOpenAdapter() != null) {
                LRNLog.d("LegoReactRouter, open primitive activity and getRnOpenAdapter() not null");
                if (listener != null) listener.onSuccess();
                LegoReactAdapter.getInstance().getRnOpenAdapter().open(application, url);
            } else {
                LRNLog.d("LegoReactRouter, open primitive activity and getRnOpenAdapter() is null");
                // Here success is reported only from afterOpen, and notFound maps to code 96,
                // unlike the other branches, which report success up front.
                ZRouterClient clientRouter = new ZRouterClient.Builder()
                        .activityCallBack(activityCallBack)
                        .params(params)
                        .dataBundle(dataBundle)
                        .routerCallback(new RouterCallback() {
                            @Override
                            public boolean beforeOpen(String url) {
                                return false;
                            }

                            @Override
                            public void afterOpen(String url) {
                                if (listener != null) listener.onSuccess();
                            }

                            @Override
                            public void notFound(String url) {
                                if (listener != null)
                                    listener.onFailure(96, "Failed to open native page because it didn't found");
                            }
                        })
                        .build();

                ZRouter.open(url, clientRouter);
            }
        }
    }

    /**
     * Checks assetURL and then moduleName, so an empty assetURL reports 98 even when moduleName is
     * also empty. For moduleName "Home" the query becomes "moduleName=Home", added without
     * encoding to the asset URL built by RNUtil.getAssetUrl.
     */
    public void openFromAssets(@Nullable final String assetURL, @Nullable final String moduleName, @Nullable OpenOption openOption, @Nullable RouterListener listener) {
        if (TextUtils.isEmpty(assetURL)) {
            LRNLog.e("LegoReactRouter, openFromAssets assetURL is empty");
            if (listener != null) {
                listener.onFailure(98, AppContext.getStringById(R.string.lego_zrn_url_empty));
            }
            return;
        }
        if (TextUtils.isEmpty(moduleName)) {
            LRNLog.e("LegoReactRouter, openFromAssets moduleName is empty");
            if (listener != null) {
                listener.onFailure(97, AppContext.getStringById(R.string.lego_zrn_module_empty));
            }
            return;
        }

        // A non-null option is always passed on, so startReactActivity skips reading title bar and
        // status bar settings from the URL query.
        if (openOption == null) {
            openOption = new OpenOption();
        }
        LRNLog.d("LegoReactRouter, openFromAssets and assetURL=" + assetURL);
        String params = "moduleName=" + moduleName;
        String url = RNUtil.createStandardRouteUrl(RNUtil.getAssetUrl(assetURL), params);
        if (listener != null) listener.onSuccess();
        startReactActivity(url, openOption);
    }

    /**
     * Works like openFromAssets, except that filePath is used directly as the base of the route
     * URL instead of being mapped through RNUtil.getAssetUrl.
     */
    public void openFromFile(@Nullable String filePath, @Nullable String moduleName, @Nullable OpenOption openOption,
                             @Nullable RouterListener listener) {
        if (TextUtils.isEmpty(filePath)) {
            LRNLog.e("LegoReactRouter, openFromFile filePath is empty");
            if (listener != null) {
                listener.onFailure(98, AppContext.getStringById(R.string.lego_zrn_url_empty));
            }
            return;
        }
        if (TextUtils.isEmpty(moduleName)) {
            LRNLog.e("LegoReactRouter, openFromFile moduleName is empty");
            if (listener != null) {
                listener.onFailure(97, AppContext.getStringById(R.string.lego_zrn_module_empty));
            }
            return;
        }

        if (openOption == null) {
            openOption = new OpenOption();
        }
        LRNLog.d("LegoReactRouter, openFromFile and filePath=" + filePath);
        String params = "moduleName=" + moduleName;
        String url = RNUtil.createStandardRouteUrl(filePath, params);
        if (listener != null) listener.onSuccess();
        startReactActivity(url, openOption);
    }

    /**
     * 打开 react 页面
     *
     * @param url              页面路由
     * @param openOption       OpenOption
     * @param activityCallBack Activity CallBack
     */
    public void startReactActivity(@NonNull String url, @Nullable OpenOption openOption, String... activityCallBack) {
        // Parsed once and reused for every query lookup below; path parameters come from the
        // original url, not from the container path built later.
        Uri uri = Uri.parse(url);
        // 对path参数的解析
        if (openOption == null) {
            // Only when the caller gave no option does the URL query supply
            // titleBarBackgroundColor (parsed as an int, default 0), immersiveStatusBar and
            // statusBarDarkMode. If none of the three is present, openOption stays null and null
            // is passed to newPath.
            boolean hasParam = false;
            OpenOption.Builder builder = new OpenOption.Builder();
            if (RNUtil.containQueryParameter(uri, "titleBarBackgroundColor")) {
                hasParam = true;
                builder.titleBarBackgroundColor(RNUtil.parseInt(RNUtil.getQueryParameter(uri, "titleBarBackgroundColor"), 0));
            }
            if (RNUtil.containQueryParameter(uri, "immersiveStatusBar")) {
                hasParam = true;
                builder.immersiveStatusBar(RNUtil.parseBoolean(RNUtil.getQueryParameter(uri, "immersiveStatusBar")));
            }
            if (RNUtil.containQueryParameter(uri, "statusBarDarkMode")) {
                hasParam = true;
                builder.setStatusBarDarkMode(RNUtil.parseBoolean(RNUtil.getQueryParameter(uri, "statusBarDarkMode")));
            }
            if (hasParam) {
                openOption = builder.build();
            }
        }

        String path = null;
        // Merely having a _poplayer parameter, whatever its value, selects the ZRNPopActivity
        // container instead of ZRNActivity.
        boolean isPopLayer = RNUtil.containQueryParameter(uri, "_poplayer");
        if (isPopLayer) {
            path = ZRNPopActivity.newPath(url, openOption);
        } else {
            path = ZRNActivity.newPath(url, openOption);
        }
        // Control parameters from the original URL are appended with '&' after the query of the
        // path that newPath returns. For example, a url with _present=1 produces path +
        // "&_present=1".
        if (RNUtil.containQueryParameter(uri, "_present")) {
            path = path + "&_present=" + RNUtil.getQueryParameter(uri, "_present");
        }
        // popLayer
        if (isPopLayer) {
            path = path + "&_poplayer=" + RNUtil.getQueryParameter(uri, "_poplayer");
        }
        if (RNUtil.containQueryParameter(uri, "_alpha")) {
            path = path + "&_alpha=" + RNUtil.getQueryParameter(uri, "_alpha");
        }
        // The nested page URL gets _poplayer=true added when the current page is not itself a pop
        // layer. It is then encoded so that its own query does not merge into the container
        // path's.
        if (RNUtil.containQueryParameter(uri, "_poplayerUrl")) {
            String pageUrl = RNUtil.getQueryParameter(uri, "_poplayerUrl");
            if (!isPopLayer) {
                pageUrl = RNUtil.addQueryParameter(pageUrl, "_poplayer", "true");
            }
            path = path + "&_poplayerUrl=" + RNUtil.encodeUrl(pageUrl);
        }
        if (RNUtil.containQueryParameter(uri, "_root")) {
            path = path + "&_root=" + RNUtil.getQueryParameter(uri, "_root");
        }
        LRNLog.d("LegoReactRouter, startReactActivity path=" + path);
        // Container launches turn off ZRouter's global interception; the fallback builder in
        // openInternal does not set it and leaves the builder's default.
        ZRouterClient.Builder builder = new ZRouterClient.Builder()
                .activityCallBack(activityCallBack)
                .enableGlobalIntercept(false);
        // A numeric _requestCode, such as 12, becomes the request code. A non-numeric one, such as
        // "abc", is printed and ignored, and the page still opens without a request code.
        String requestCode = RNUtil.getQueryParameter(uri, "_requestCode");
        if (!TextUtils.isEmpty(requestCode)) {
            try {
                builder.requestCode(Integer.parseInt(requestCode));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        ZRouterClient clientRouter = builder.build();
        ZRouter.open(path, clientRouter);
    }
}
