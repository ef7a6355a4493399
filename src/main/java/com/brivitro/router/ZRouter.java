/*
 * Static entry point of the router that holds no routing logic itself: calls are forwarded to
 * ZRouterManager, Warehouse, RouterHookImpl or PopLayerImpl. The open overloads turn their loose
 * arguments into a ZRouterClient through its Builder and pass it with the path to
 * ZRouterManager.open. Interceptors and the not-found listener go into Warehouse. init uses a
 * volatile flag to skip repeat calls once ZRouterManager.init has reported success, and copies the
 * manager's logger into the public logger field.
 */
package com.brivitro.router;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brivitro.router.core.Warehouse;
import com.brivitro.router.hook.RouterHookImpl;
import com.brivitro.router.log.IRouterLogger;
import com.brivitro.router.log.ZRouterLogInterface;
import com.brivitro.router.protocol.impl.PopLayerImpl;

import java.util.Map;

public class ZRouter {

    @Deprecated
    public static final String ROUTER_CALL_BACK_METHODS_KEY = "ROUTER_CALL_BACK_METHODS_KEY";

    //key to retrieve route request.
    public static final String ROUTER_REQUEST_KEY = "ROUTER_REQUEST_KEY";

    /**
     * Holds ZRouterManager.init's return value, so a false result leaves it false and the next
     * init call tries again.
     */
    private static volatile boolean hasInit;

    /**
     * Assigned by init from ZRouterManager.logger; init logs through it.
     */
    public static IRouterLogger logger;

    @Deprecated
    public static boolean openUrl(String url) {
        // Same as open(path): the manager is given a null client.
        return ZRouterManager.getInstance().open(url, null);
    }

    @Deprecated
    public static boolean openUrl(String url, ZRouterClient client) {
        return ZRouterManager.getInstance().open(url, client);
    }

    @Deprecated
    public static void setGlobalPageIntercept(GlobalRouterIntercept intercept) {
        // Adds rather than replaces, because it delegates to the varargs add.
        addGlobalPageIntercept(intercept);
    }

    /**
     * Inserts at the given index in Warehouse's interceptor list.
     */
    public static void addGlobalPageIntercept(int index, GlobalRouterIntercept intercept) {
        Warehouse.addIntercept(index, intercept);
    }

    public static void addGlobalPageIntercept(GlobalRouterIntercept... intercepts) {
        Warehouse.addIntercept(intercepts);
    }

    public static void setGlobalRouterFoundListener(GlobalRouterFoundListener globalRouterFoundListener) {
        Warehouse.setGlobalRouterFoundListener(globalRouterFoundListener);
    }

    /**
     * init copies ZRouterManager.logger, so a logger set before init is the one init logs its
     * start through.
     */
    public static void setLogger(IRouterLogger logger) {
        ZRouterManager.setLogger(logger);
    }

    /**
     * Static synchronized methods lock the ZRouter class, so openDebug, openLog and enableLog
     * never run at the same time.
     */
    public static synchronized void openDebug() {
        ZRouterManager.openDebug();
    }

    public static synchronized void openLog() {
        ZRouterManager.openLog();
    }

    public static boolean debuggable() {
        return ZRouterManager.debuggable();
    }

    @Deprecated
    public static void setRouterLogInterface(ZRouterLogInterface zRouterLogInterface) {
        Warehouse.setRouterLogInterface(zRouterLogInterface);
    }

    /**
     * 被调用的方法，必须添加@RouterActivityCallBack注解
     *
     * @return true call调用成功
     */
    public static boolean callBackWithAssign(Object caller, String method, Object... args) {
        return ZRouterManager.getInstance().callBack(caller, method, args);
    }

    public static boolean callBack(String method, Object... args) {
        return ZRouterManager.getInstance().callBack(method, args);
    }

    @Deprecated
    public static <T> T findFragment(String path) {
        return ZRouterManager.getInstance().findFragment(path, null);
    }

    /**
     * The generic return is unchecked: T is inferred at the call site, so a wrong type fails only
     * where the result is assigned or used.
     */
    public static <T> T asFragment(String path) {
        return ZRouterManager.getInstance().findFragment(path, null);
    }

    @Deprecated
    public static <T> T findFragment(String path, Bundle data) {
        return ZRouterManager.getInstance().findFragment(path, data);
    }

    public static <T> T asFragment(String path, Bundle data) {
        return ZRouterManager.getInstance().findFragment(path, data);
    }

    /**
     * 检测路由是否存在
     */
    public static boolean isExist(String url) {
        // Queries Warehouse directly, without going through ZRouterManager.
        return Warehouse.hasRouter(url);
    }

    public static boolean open(String path) {
        return ZRouterManager.getInstance().open(path, null);
    }

    /**
     * @param routerCallback    页面跳转回调
     * @param activityCallBacks 跳转页面中方法的回调
     * @deprecated please use {@link #open(String, ZRouterClient)} instead.
     */
    @Deprecated
    public static boolean open(String path, RouterCallback routerCallback,
                               String... activityCallBacks) {
        // The client carries only the route callback and the activity method names.
        ZRouterClient client = new ZRouterClient.Builder()
                .routerCallback(routerCallback)
                .activityCallBack(activityCallBacks).build();
        return ZRouterManager.getInstance().open(path, client);
    }

    /**
     * @deprecated please use {@link #open(String, ZRouterClient)} instead.
     */
    @Deprecated
    public static boolean open(String path, String... activityCallBacks) {
        ZRouterClient client = new ZRouterClient.Builder()
                .activityCallBack(activityCallBacks).build();
        return ZRouterManager.getInstance().open(path, client);
    }

    /**
     * @deprecated please use {@link #open(String, ZRouterClient)} instead.
     */
    @Deprecated
    public static boolean openHandlerMap(String path, Map<String, Object> params) {
        // The params map goes into the client unchanged.
        ZRouterClient client = new ZRouterClient.Builder()
                .params(params).build();
        return ZRouterManager.getInstance().open(path, client);
    }

    /**
     * @deprecated please use {@link #open(String, ZRouterClient)} instead.
     */
    @Deprecated
    public static boolean openHandlerMap(String path, Map<String, Object> params, RouterCallback routerCallback) {
        ZRouterClient client = new ZRouterClient.Builder()
                .routerCallback(routerCallback)
                .params(params).build();
        return ZRouterManager.getInstance().open(path, client);
    }

    /**
     * @deprecated please use {@link #open(String, ZRouterClient)} instead.
     */
    @Deprecated
    public static boolean open(String path, Bundle bundle, String... callBacks) {
        ZRouterClient client = new ZRouterClient.Builder()
                .activityCallBack(callBacks).build();
        return ZRouterManager.getInstance().open(path, client);
    }

    /**
     * @deprecated please use {@link #open(String, ZRouterClient)} instead.
     */
    @Deprecated
    public static boolean open(String path, RouterCallback routerCallback,
                               Bundle bundle, String... callBacks) {
        ZRouterClient client = new ZRouterClient.Builder()
                .routerCallback(routerCallback)
                .activityCallBack(callBacks).build();
        return ZRouterManager.getInstance().open(path, client);
    }

    /**
     * @deprecated please use {@link #open(String, ZRouterClient)} instead.
     */
    @Deprecated
    public static boolean open(String path, Bundle bundle, int[] anim, String... callBacks) {
        // Unlike the two-argument form, this one puts the bundle into the client.
        ZRouterClient.Builder builder = new ZRouterClient.Builder()
                .dataBundle(bundle)
                .activityCallBack(callBacks);
        // The array is applied only with exactly two values, passed in order to transitionAnim;
        // for example a one-element array is ignored and the default transition stays.
        if (anim != null && anim.length == 2) {
            builder.transitionAnim(anim[0], anim[1]);
        }
        return ZRouterManager.getInstance().open(path, builder.build());
    }

    /**
     * @param anim               针对在当前activity完成的页面使用进入动画
     * @param activityMethodName 调用activity的方法
     * @deprecated please use {@link #open(String, ZRouterClient)} instead.
     */
    @Deprecated
    public static boolean open(String path, RouterCallback routerCallback, Bundle bundle,
                               Bundle kvData, int[] anim, String... activityMethodName) {
        ZRouterClient.Builder builder = new ZRouterClient.Builder()
                .routerCallback(routerCallback)
                .activityCallBack(activityMethodName)
                .dataBundle(bundle);
        // Same two-value rule as the overload above; null or other lengths are skipped.
        if (anim != null && anim.length == 2) {
            builder.transitionAnim(anim[0], anim[1]);
        }
        return ZRouterManager.getInstance().open(path, builder.build());
    }

    /**
     * open(path) is this call with a null client.
     */
    public static boolean open(String path, ZRouterClient client) {
        return ZRouterManager.getInstance().open(path, client);
    }

    /**
     * please use {@link #finish(Activity)} instead.
     */
    @Deprecated
    public static void encoreAnim(Activity activity) {
        RouterHookImpl.encoreAnim(activity);
    }

    /**
     * Calls the same RouterHookImpl method as encoreAnim.
     */
    public static void finish(Activity activity) {
        RouterHookImpl.encoreAnim(activity);
    }

    /**
     * Passes the theme resource to PopLayerImpl for the given activity.
     */
    public static void theme(Activity activity, int resid) {
        PopLayerImpl.theme(activity, resid);
    }

    @Deprecated
    public static synchronized void enableLog(boolean enable) {
        // Only turns logging on; passing false leaves the current state as it is.
        if (enable) {
            ZRouterManager.openLog();
        }
    }

    public static void init(Application application) {
        if (!hasInit) {
            logger = ZRouterManager.logger;
            // ZRouterManager.logger must be non-null here, or init throws NullPointerException
            // before the manager is initialized.
            logger.info("init start.");
            // Success is recorded only after the manager's init returns true, so a failed init can
            // be retried.
            hasInit = ZRouterManager.init(application);
            ZRouterManager.logger.info("init over.");
        }
    }

}
