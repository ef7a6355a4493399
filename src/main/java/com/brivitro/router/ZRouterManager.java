/*
 * Turns a router URL into an action: open runs global intercepts and the client's RouterCallback,
 * builds a RouterRequest, looks the route up in Warehouse and hands it to openActivity or
 * openHandler by its RouterType, then reports misses to a not-found listener. init must run once
 * before getInstance, since it stores the Application used as the last-resort context and sets the
 * flag getInstance checks. findFragment instantiates registered fragments, and the two callBack
 * methods reflectively invoke annotated methods on an activity. Logging goes through a static,
 * replaceable IRouterLogger.
 */
package com.brivitro.router;

import com.brivitro.router.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brivitro.framework.original.core.util.GsonUtil;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;
import com.brivitro.router.app.AppActivityManager;
import com.brivitro.router.core.LogisticsCenter;
import com.brivitro.router.core.Warehouse;
import com.brivitro.router.exception.InitException;
import com.brivitro.router.log.IRouterLogger;
import com.brivitro.router.log.ZRouterLogger;
import com.brivitro.router.protocol.impl.PopLayerImpl;
import com.brivitro.router.util.BoolUtils;
import com.brivitro.router.util.RouterUtil;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public class ZRouterManager {

    @SuppressLint("StaticFieldLeak")
    private volatile static ZRouterManager instance = null;
    /**
     * Set only by init; getInstance throws InitException while it is false.
     */
    private volatile static boolean hasInit = false;
    private volatile static boolean debuggable = false;
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    //日志默认初始化
    public static IRouterLogger logger = new ZRouterLogger();

    private ZRouterManager() {
    }

    public static boolean debuggable() {

        return debuggable;
    }

    /**
     * Double-checked locking on the volatile field yields one shared manager even with concurrent
     * first calls; the init check runs before it on every call.
     */
    public static ZRouterManager getInstance() {
        if (!hasInit)
            throw new InitException("ZRouter: Invoke init(context) first!");

        if (instance == null) {
            synchronized (ZRouterManager.class) {
                if (instance == null) {
                    instance = new ZRouterManager();
                }
            }
        }
        return instance;
    }

    /**
     * A route with no registry entry fails here with an exception, so callers look the entry up
     * first, as open does before dispatching.
     */
    private Class<?> getRouterClass(String url) {
        //获取仓库的Router
        RouterMeat routerMeat = Warehouse.routerMeat(RouterUtil.resolveRouter(url));
        return routerMeat.getDestination();
    }

    /**
     * Stores the Application before initializing AppActivityManager and LogisticsCenter and raises
     * hasInit last, so getInstance only succeeds after both are set up; it always returns true.
     */
    public static synchronized boolean init(Application application) {
        mContext = application;
        AppActivityManager.getInstance().init(application);

        LogisticsCenter.init(application);

        hasInit = true;
        return true;

    }

    /**
     * Fills one Bundle in a fixed order: URL params as strings, callback method names, the
     * client's dataBundle, then native params, so a later source overwrites an earlier key of the
     * same name. It then picks animations from the client and the _present, _poplayer and _root
     * URL flags, chooses a context, starts the activity and calls afterOpen. It returns true
     * whenever it does not throw.
     */
    private boolean openActivity(String url, ZRouterClient config, RouterRequest routerRequest) {
        //获取对应的activity
        Class<?> targetClass = getRouterClass(url);

        logger.debug("Router class to " + targetClass.getName());

        Intent intent = new Intent().setClass(mContext, targetClass);
        //--------------------------设置传参字段--------------------
        Bundle bundle = new Bundle();
        //设置带的param
        if (routerRequest.params != null) {
            Iterator iterator = routerRequest.params.keySet().iterator();
            String key;
            while (iterator.hasNext()) {
                key = (String) iterator.next();
                bundle.putString(key, routerRequest.params.get(key));
            }
        }

        if (config != null) {
            // 设置回调方法
            if (config.getActivityCallBackMethods() != null) {
                bundle.putStringArray("ROUTER_CALL_BACK_METHODS_KEY", config.getActivityCallBackMethods());
            }
            //设置dataBundle
            if (config.getDataBundle() != null) {
                Bundle dataBundle = config.getDataBundle();
                // putAll replaces URL params with the same key; e.g. a URL with id=1 and a
                // dataBundle with id=2 leave id=2.
                bundle.putAll(dataBundle);
            }
        }

        //routrequest 的nativeParam
        if (routerRequest.nativeParams != null) {
            Iterator i$ = routerRequest.nativeParams.keySet().iterator();
            String key;
            while (i$.hasNext()) {
                key = (String) i$.next();
                Object value = routerRequest.nativeParams.get(key);
                // Values are put by runtime type; a null value or one matching none of these types
                // is left out without a log.
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key, (Float) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, (Double) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Parcelable) {
                    bundle.putParcelable(key, (Parcelable) value);
                } else if (value instanceof Serializable) {
                    bundle.putSerializable(key, (Serializable) value);
                }
            }
        }

        // Put after both loops, so no param with the same key can replace the RouterRequest the
        // target reads.
        bundle.putParcelable("ROUTER_REQUEST_KEY", routerRequest);
        intent.putExtras(bundle);

        //--------------------------设置动画--------------------
        int[] transitionAnim = null;
        int[] encoreAnim = null;
        if (config != null) {
            transitionAnim = config.getTransitionAnim();
            encoreAnim = config.getEncoreAnim();
        }

        // The three flag checks run in this order and each replaces both pairs, so the last true
        // flag wins; e.g. _present and _root both true end with {0, 0} pairs, not the present
        // animations.
        if (routerRequest.params != null) {
            //present跳转
            if (routerRequest.params.containsKey("_present") && BoolUtils.isTrue(routerRequest.params.get("_present"))) {
                transitionAnim = new int[]{R.anim.anim_zmas_transition_enter, R.anim.anim_zmas_transition_exit};
                encoreAnim = new int[]{R.anim.anim_zmas_encore_enter, R.anim.anim_zmas_encore_exit};
                logger.debug("Router protocol is present");
            }
            //poplayer跳转
            if (routerRequest.params.containsKey("_poplayer")) {
                String popLayerParam = routerRequest.params.get("_poplayer");
                if (!TextUtils.isEmpty(popLayerParam)) {
                    if (BoolUtils.isTrue(popLayerParam)) {
                        transitionAnim = new int[]{0, 0};
                        encoreAnim = new int[]{0, 0};
                        intent.putExtra("_POP_LAYER", true);
                        //设置alpha
                        float alpha = 0.5f;
                        if (routerRequest.params.containsKey("_alpha")) {
                            String alphaParam = routerRequest.params.get("_alpha");
                            if (alphaParam != null) {
                                try {
                                    alpha = Float.parseFloat(alphaParam);
                                    logger.error("Pop alpha is " + alpha);
                                } catch (NumberFormatException e) {
                                    logger.error("Pop alpha parseFloat Exception is " + e.getMessage());
                                }
                            }
                        }

                        intent.putExtra("_ALPHA", alpha);
                    } else {
                        // A non-empty _poplayer that BoolUtils does not take as true still writes
                        // _POP_LAYER false and keeps the earlier animations.
                        intent.putExtra("_POP_LAYER", false);
                    }
                    logger.debug("Router protocol is popLayer");
                }
            }
            //root跳转并判断是否无动画
            if (routerRequest.params.containsKey("_root")) {
                String popLayerParam = routerRequest.params.get("_root");
                if (!TextUtils.isEmpty(popLayerParam)) {
                    if (BoolUtils.isTrue(popLayerParam)) {
                        transitionAnim = new int[]{0, 0};
                        encoreAnim = new int[]{0, 0};
                    }

                    // _ROOT is written for any non-empty _root value; the animations are only
                    // cleared when it is true.
                    intent.putExtra("_ROOT", BoolUtils.isTrue(popLayerParam));
                    logger.debug("Router protocol is root");
                }
            }
        }

        if (encoreAnim != null && encoreAnim.length == 2) {
            intent.putExtra("_ENCORE_ANIM", encoreAnim);
        }
        //--------------------------设置状态栏--------------------
        if (routerRequest.params != null && routerRequest.params.containsKey("_statusBarStyle")) {
            intent.putExtra("_STATUS_BAR_STYLE", routerRequest.params.get("_statusBarStyle"));
        }

        //---------------开始启动activity
        Bundle optionsBundle = null;
        Context context;

        // Context priority: the client's context, then AppActivityManager's top activity; if both
        // are null the application path below is used.
        if (config != null && config.getContext() != null) {
            context = config.getContext();
        } else {
            context = AppActivityManager.getInstance().getTopActivity();
        }

        if (context != null) {
            // optionsBundle stays null on this branch; a request code is honored only with an
            // Activity context and is otherwise dropped.
            if (config == null || config.getOptions() == null) {
                if (config != null && config.getRequestCode() != null && context instanceof Activity) {
                    logger.debug("StartActivityForResult of context, requestCode is " + config.getRequestCode());
                    ((Activity) context).startActivityForResult(intent, config.getRequestCode(), optionsBundle);
                } else {
                    logger.debug("StartActivity of context");
                    context.startActivity(intent, optionsBundle);
                }
            } else {
                //启动携带参数activity
                logger.debug("Activity options");
                optionsBundle = config.getOptions().toBundle();
                if (config != null && config.getRequestCode() != null && context instanceof Activity) {
                    logger.debug("StartActivityForResult of context, requestCode is " + config.getRequestCode());
                    ((Activity) context).startActivityForResult(intent, config.getRequestCode(), optionsBundle);
                } else {
                    logger.debug("StartActivity of context");
                    context.startActivity(intent, optionsBundle);
                }
            }
            //判断是否带有动画跳转
            if (transitionAnim != null && transitionAnim.length == 2 && context instanceof Activity) {
                ((Activity) context).overridePendingTransition(transitionAnim[0], transitionAnim[1]);

                logger.debug("Activity transition");
            }
        } else {
            // The Application needs FLAG_ACTIVITY_NEW_TASK to start an activity; on this path
            // options, request code and transition animation are not used.
            logger.debug("StartActivity of application");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

        //判断是否存在回调listener
        if (config != null && config.getRouterCallback() != null) {
            config.getRouterCallback().afterOpen(url);
        }

        return true;
    }

    public static synchronized void openDebug() {
        debuggable = true;
        logger.info("openDebug");
    }

    /**
     * Instantiates the registered class through its no-argument constructor and casts it to
     * ZTPRouterProtocol; failures there propagate to open, which then treats the route as not
     * found. Failures inside onHandler are only logged, and afterOpen and a true result still
     * follow.
     */
    private boolean openHandler(String url, ZRouterClient config, RouterRequest zRouterRequest) throws Exception {
        //返回handler对应的class
        Class<?> targetClass = getRouterClass(url);

        logger.debug("Router class to " + targetClass.getName());
        //获取对应Handler
        ZTPRouterProtocol routerProtocol = (ZTPRouterProtocol) targetClass.newInstance();

        //执行
        try {
            Context context;

            if (config != null && config.getContext() != null) {
                context = config.getContext();
            } else {
                context = AppActivityManager.getInstance().getTopActivity();
            }

            // Once init has run the handler gets a non-null context: client context, then top
            // activity, then the Application.
            routerProtocol.onHandler(context != null ? context : mContext, zRouterRequest);
        } catch (Exception e) {
            logger.error("Handler implCode Exception is " + e.getMessage());
        }

        //回调
        if (config != null && config.getRouterCallback() != null) {
            config.getRouterCallback().afterOpen(url);
        }

        return true;
    }

    public static synchronized void openLog() {
        logger.showLog(true);
        logger.info("openLog");
    }

    /**
     * A null logger is ignored, so the current one stays in place.
     */
    public static void setLogger(IRouterLogger zRouterLogger) {
        if (zRouterLogger != null) {
            logger = zRouterLogger;
        }
    }

    /**
     * 回调方法
     *
     * @param methodName 方法名
     * @param args       参数
     * @return 是否成功调用
     */
    public boolean callBack(String methodName, Object... args) {
        // Targets the activity AppActivityManager maps from the current top activity and returns
        // false without invoking anything when none is found or it is finishing; otherwise the
        // overload below decides the result.
        logger.debug("Call methodName is " + methodName);
        //查找acitivity
        Activity activity = AppActivityManager.getInstance().getRouterActivity(AppActivityManager.getInstance().getTopActivity());

        //查找activity是否存在
        if (activity == null) {
            logger.error("CallBack activity is not find");
            return false;
        }

        logger.debug("CallBack Activity find is " + activity.getClass().getSimpleName());

        //判断是否退出
        if (activity.isFinishing()) {
            logger.error("CallBack Activity is finished");
            return false;
        }

        return callBack(activity, methodName, args);
    }

    /**
     * Returns null unless url is registered as FRAGMENT; the type check looks url up as given,
     * while the class lookup goes through RouterUtil.resolveRouter. A new androidx or framework
     * Fragment gets data as arguments when data is non-null. Instantiation failures are printed
     * and yield null; the cast to T is unchecked, so a wrong T fails at the caller.
     */
    public <T> T findFragment(String url, Bundle data) {
        T fragment = null;

        RouterMeat routerMeat = Warehouse.routerMeat(url);
        if (routerMeat != null && routerMeat.getType() == RouterType.FRAGMENT) {
            Class<?> targetClass = getRouterClass(url);

            try {
                fragment = (T) targetClass.newInstance();

                if (fragment instanceof androidx.fragment.app.Fragment) {
                    if (data != null)
                        ((androidx.fragment.app.Fragment) fragment).setArguments(data);
                } else if (fragment instanceof android.app.Fragment) {
                    if (data != null)
                        ((android.app.Fragment) fragment).setArguments(data);
                }

            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (InstantiationException e1) {
                e1.printStackTrace();
            }
        }

        return fragment;
    }

    /**
     * Returns true when a global intercept consumes the URL or the target opens, false when
     * beforeOpen vetoes it or nothing opens. Intercepts run when the client is null or has
     * globalIntercept on, and the first one returning true skips beforeOpen and the not-found
     * listeners.
     */
    public boolean open(String url, ZRouterClient client) {
        logger.debug("Router open start");

        //拦截器
        boolean isIntercept = client == null || client.isGlobalIntercept();

        if (isIntercept) {
            //优先判断拦截器
            for (GlobalRouterIntercept pageIntercept : Warehouse.getGlobalPageIntercepts()) {
                if (pageIntercept.onIntercept(url, client)) {
                    logger.debug("intercept expense is " + pageIntercept.getClass().getSimpleName());
                    return true;
                }
            }
        }

        RouterCallback routerCallback = null;
        if (client != null) {
            routerCallback = client.getRouterCallback();
        }

        //回调接口
        if (routerCallback != null) {
            // A veto returns false without notifying any not-found listener.
            if (routerCallback.beforeOpen(url)) {
                logger.debug("beforeOpen expense is true");
                return false;
            }
        }

        // Stays false for an unregistered route, for a type other than ACTIVITY or HANDLER such as
        // FRAGMENT, and for any exception caught below; each case leads to the not-found step.
        boolean flag = false;

        try {
            RouterRequest routerRequest = new RouterRequest();
            //路径
            logger.info("path is " + url);

            //获取host
            routerRequest.host = RouterUtil.resolveHost(url);

            logger.info("host is " + routerRequest.host);

            //url参数
            Map<String, String> urlParams = RouterUtil.resolveParams(url);

            routerRequest.params = urlParams;

            for (String urlParam : urlParams.keySet()) {
                String temp = urlParams.get(urlParam);
                logger.info("UrlParams " + urlParam + " = " + temp);
            }

            // extParams and nativeParams receive the same map object from the client.
            if (client != null) {
                //设置额外参数
                routerRequest.extParams = client.getParams();

                //native传入参数
                Map<String, Object> nativeParams = client.getParams();

                if (nativeParams != null) {
                    routerRequest.nativeParams = nativeParams;

                    for (String nativeParam : nativeParams.keySet()) {
                        Object temp = nativeParams.get(nativeParam);
                        logger.info("NativeParams " + nativeParam + " = " + GsonUtil.toJson(temp));
                    }
                }

                //设置方法名
                routerRequest.callBackMethods = client.getActivityCallBackMethods();
                logger.info("CallBack methods" + GsonUtil.toJson(client.getActivityCallBackMethods()));
            }

            //仓库表获取url的路径
            RouterMeat routerMeat = Warehouse.routerMeat(RouterUtil.resolveRouter(url));
            if (routerMeat != null) {

                logger.info("Open Type is " + routerMeat.getType());

                if (routerMeat.getType() == RouterType.ACTIVITY) {
                    flag = openActivity(url, client, routerRequest);
                } else if (routerMeat.getType() == RouterType.HANDLER) {
                    flag = openHandler(url, client, routerRequest);
                }

                // Runs only after dispatch returns without throwing, whatever flag became; its
                // exceptions are logged without changing the result.
                try {
                    PopLayerImpl.url(url);
                } catch (Exception e) {
                    logger.error("Open PopLayer Exception is " + e.getMessage());
                }
            }
        } catch (Exception e) {
            logger.error("Open router Exception is " + e.getMessage());
        }

        if (!flag) {
            logger.error("NotFound router is " + RouterUtil.resolveRouter(url));

            // The client's callback takes precedence and is called even with globalFoundListener
            // off; the switch gates only the global listener.
            boolean realEnable = client == null || client.isGlobalFoundListener();

            if (routerCallback != null) {
                logger.debug("NotFound router Listener");
                routerCallback.notFound(url);
            } else if (realEnable && Warehouse.getGlobalRouterFoundListener() != null) {
                logger.debug("RNotFound router Global Listener");
                Warehouse.getGlobalRouterFoundListener().notFound(url, client);
            }
        }

        logger.debug("Router open over");
        return flag;
    }

    @Deprecated
    public void setTopActivity(Activity activity) {
        AppActivityManager.getInstance().setTopActivity(activity);
    }

    /**
     * @param activity   class
     * @param methodName 方法名
     * @param args       参数
     * @return 是否调用成功
     */
    public boolean callBack(Object activity, String methodName, Object... args) {
        // Candidates come from getMethods, so only public methods, inherited ones included, that
        // carry @RouterActivityCallBack and are named exactly methodName. The first one whose
        // invocation succeeds returns true; an invocation error is logged and the scan moves on to
        // later overloads. A null activity fails on getClass before any scan.
        logger.debug("Call activity find is " + activity.getClass().getSimpleName());
        //1:查找对应方法
        Method[] methods = activity.getClass().getMethods();

        for (Method method : methods) {
            RouterActivityCallBack routerActivityCallBack = method.getAnnotation(RouterActivityCallBack.class);
            //2：判断method的注解信息
            if (routerActivityCallBack != null && TextUtils.equals(method.getName(), methodName)) {
                //3：调用
                try {
                    // An empty args array calls the method with no arguments; otherwise the
                    // elements become the method's arguments, so their count and types must fit
                    // one overload.
                    if (args.length == 0) {
                        method.invoke(activity);
                    } else {
                        method.invoke(activity, args);
                    }
                    logger.debug("CallBack success !!!");
                    return true;
                } catch (Exception e) {
                    logger.error("CallBack method invoke exception is " + e.getMessage());
                }
            }
        }


        return false;
    }
}
