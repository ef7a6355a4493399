/*
 * Takes over routes to the configured web container base url and reopens them itself. It merges
 * the caller's params, picks the target page url from those params or from the route's query, then
 * copies navigation and mini-app settings from the target's query into the params. A _poplayer
 * flag on either url reroutes to the pop container with its pop settings carried over; otherwise
 * enabled mini apps get transition animations. Routes it opens return true, all others false.
 */
package router;

import android.net.Uri;
import android.text.TextUtils;

import com.brivitro.framework.webapp.R;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.router.GlobalRouterIntercept;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;
import com.brivitro.router.util.RouterUtil;

import java.util.HashMap;
import java.util.Map;

import config.ConfigHolder;

import util.AppUtils2;

import util2.UriUtils2;

/**
 * 全局路由拦截处理
 *
 */
public class WebAppRouterIntercept implements GlobalRouterIntercept {

    public WebAppRouterIntercept() {
    }

    @Override
    public boolean onIntercept(String url, ZRouterClient router) {

        // Only the container's own link (the base url) is handled; its sub-routes in the route table
        // (the about page, the pop container) and everything else return false and pass through.
        if (url != null && ConfigHolder.getInstance().baseUrl.equals(RouterUtil.resolveRouter(url))) {

            // 路由参数
            {
                String clientStr = String.valueOf(router); // the client's toString leaves out its context (Gson can't walk an Activity)
            }
            // Copying into a new map keeps the keys added below out of the caller's map; a null
            // client or null params gives an empty map.
            Map<String, Object> params = new HashMap<>();
            if (router != null && router.getParams() != null) {
                params.putAll(router.getParams());
            }
            // 优先使用参数中的url，没有则从路由地址中取
            String targetUrl = (String) params.get("url");
            // An empty string counts as missing too. Whatever the route query yields is written
            // back into params, so the opened page sees the same target.
            if (TextUtils.isEmpty(targetUrl)) {
                targetUrl = (String) UriUtils2.getQueryParameter2(url, "url");
                params.put("url", targetUrl);
            }

            // 自定义导航栏配置，从目标Url中抠出来
            {
                Map<String, Object> navConfig = new HashMap<>();
                // Each zt_ query key found on the target maps to a zmini param. Full screen and
                // show menu become booleans through isTruthy, while colour, title and size stay
                // strings. Absent or empty keys add nothing, so values already in params stay.
                Uri uri = Uri.parse(targetUrl);
                String fullScreen = uri.getQueryParameter("zt_full_screen");
                if (!TextUtils.isEmpty(fullScreen)) {
                    navConfig.put("zmini_full_screen", AppUtils2.isTruthy(fullScreen));
                }
                String showMenu = uri.getQueryParameter("zt_show_menu");
                if (!TextUtils.isEmpty(showMenu)) {
                    navConfig.put("zmini_show_menu", AppUtils2.isTruthy(showMenu));
                }
                String navBgColor = uri.getQueryParameter("zt_nav_bgcolor");
                if (!TextUtils.isEmpty(navBgColor)) {
                    navConfig.put("zmini_nav_bgcolor", navBgColor);
                }
                String navTitle = uri.getQueryParameter("zt_nav_title");
                if (!TextUtils.isEmpty(navTitle)) {
                    navConfig.put("zmini_title", navTitle);
                }
                String navTitleColor = uri.getQueryParameter("zt_nav_title_color");
                if (!TextUtils.isEmpty(navTitleColor)) {
                    navConfig.put("zmini_nav_title_color", navTitleColor);
                }
                String navTitleSize = uri.getQueryParameter("zt_nav_title_size");
                if (!TextUtils.isEmpty(navTitleSize)) {
                    navConfig.put("zmini_nav_title_size", navTitleSize);
                }
                // Merged after the caller's params, so a key set on the target url overrides the
                // same key passed in by the caller.
                params.putAll(navConfig);
            }

            // Mini配置，从目标Url中抠出来
            {
                Map<String, Object> miniParams = new HashMap<>();
                // These query keys already use the zmini_ names and are copied as they are.
                // Enabled, shared, authorized, show menu and full screen become booleans, and the
                // rest stay strings.
                Uri uri = Uri.parse(targetUrl);
                String zminiName = uri.getQueryParameter("zmini_name");
                if (!TextUtils.isEmpty(zminiName)) {
                    miniParams.put("zmini_name", zminiName);
                }
                String zminiIcon = uri.getQueryParameter("zmini_icon");
                if (!TextUtils.isEmpty(zminiIcon)) {
                    miniParams.put("zmini_icon", zminiIcon);
                }
                String zminiDesc = uri.getQueryParameter("zmini_desc");
                if (!TextUtils.isEmpty(zminiDesc)) {
                    miniParams.put("zmini_desc", zminiDesc);
                }
                String zminiTitle = uri.getQueryParameter("zmini_title");
                if (!TextUtils.isEmpty(zminiTitle)) {
                    miniParams.put("zmini_title", zminiTitle);
                }

                String zminiEnabled = uri.getQueryParameter("zmini_enabled");
                if (!TextUtils.isEmpty(zminiEnabled)) {
                    miniParams.put("zmini_enabled", AppUtils2.isTruthy(zminiEnabled));
                }
                String zminiShared = uri.getQueryParameter("zmini_shared");
                if (!TextUtils.isEmpty(zminiShared)) {
                    miniParams.put("zmini_shared", AppUtils2.isTruthy(zminiShared));
                }
                String zminiAuthorized = uri.getQueryParameter("zmini_authorized");
                if (!TextUtils.isEmpty(zminiAuthorized)) {
                    miniParams.put("zmini_authorized", AppUtils2.isTruthy(zminiAuthorized));
                }
                String zminiShowMenu = uri.getQueryParameter("zmini_show_menu");
                if (!TextUtils.isEmpty(zminiShowMenu)) {
                    miniParams.put("zmini_show_menu", AppUtils2.isTruthy(zminiShowMenu));
                }
                String zminiFullScreen = uri.getQueryParameter("zmini_full_screen");
                if (!TextUtils.isEmpty(zminiFullScreen)) {
                    miniParams.put("zmini_full_screen", AppUtils2.isTruthy(zminiFullScreen));
                }

                String zminiNavBgColor = uri.getQueryParameter("zmini_nav_bgcolor");
                if (!TextUtils.isEmpty(zminiNavBgColor)) {
                    miniParams.put("zmini_nav_bgcolor", zminiNavBgColor);
                }
                String zminiNavTitleColor = uri.getQueryParameter("zmini_nav_title_color");
                if (!TextUtils.isEmpty(zminiNavTitleColor)) {
                    miniParams.put("zmini_nav_title_color", zminiNavTitleColor);
                }
                String zminiNavTitleSize = uri.getQueryParameter("zmini_nav_title_size");
                if (!TextUtils.isEmpty(zminiNavTitleSize)) {
                    miniParams.put("zmini_nav_title_size", zminiNavTitleSize);
                }
                // Merged after navConfig, so when both zt_full_screen and zmini_full_screen are
                // present, the zmini_ value is the one kept.
                params.putAll(miniParams);
            }

            // The incoming client is the base, and global interception is turned off for the route
            // opened with it. In the non-pop case the url still resolves to the base url this
            // method matches.
            ZRouterClient.Builder routerClientBuilder = new ZRouterClient.Builder()
                    .client(router)
                    .params(params)
                    .enableGlobalIntercept(false);

            boolean isPoplayer;
            // The route url is checked first and the target url only when the route has no truthy
            // _poplayer, so either one can request the pop container.
            isPoplayer = AppUtils2.isTruthy((String) UriUtils2.getQueryParameter2(url, "_poplayer"));
            if (!isPoplayer) { // 直接Url里找不到popLayer
                // 再查一下targetUrl
                isPoplayer = AppUtils2.isTruthy((String) UriUtils2.getQueryParameter2(targetUrl, "_poplayer"));
            }
            if (isPoplayer) {
                url = url.replace(ConfigHolder.getInstance().baseUrl, "zmas://com.brivitro.webapp/pop");
                // The pop settings are read from the target url, and each of the three is appended
                // only when the target has it.
                if (UriUtils2.hasQueryParameter(targetUrl, "_poplayer")) {
                    url = UriUtils2.appendQueryParameter(url, "_poplayer", (String) UriUtils2.getQueryParameter2(targetUrl, "_poplayer"));
                }
                if (UriUtils2.hasQueryParameter(targetUrl, "_alpha")) {
                    url = UriUtils2.appendQueryParameter(url, "_alpha", (String) UriUtils2.getQueryParameter2(targetUrl, "_alpha"));
                }
                if (UriUtils2.hasQueryParameter(targetUrl, "_poplayerUrl")) {
                    url = UriUtils2.appendQueryParameter(url, "_poplayerUrl", (String) UriUtils2.getQueryParameter2(targetUrl, "_poplayerUrl"));
                }
            } else {
                // Reads the zmini_enabled value merged above, which is present only when the
                // target query set it.
                if (AppUtils2.isTruthyObject(params.get("zmini_enabled"))) {
                    routerClientBuilder
                            // 进入动画
                            .transitionAnim(R.anim.anim_zmas_transition_enter, R.anim.anim_zmas_transition_exit)
                            // 退出动画
                            .encoreAnim(R.anim.anim_zmas_encore_enter, R.anim.anim_zmas_encore_exit);
                }
            }
            ZRouterClient routerClient = routerClientBuilder.build();
            {
                String clientStr = String.valueOf(routerClient);
            }
            // Returning true tells the router this url has been handled here.
            ZRouter.open(url, routerClient);

            return true;
        }
        return false;
    }
}
