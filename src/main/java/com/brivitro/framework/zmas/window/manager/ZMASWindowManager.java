/*
 * Dispatches web-side API calls, given as ZMASWindowRequestBean objects, to Java methods that
 * Warehouse finds by method name and that are invoked by reflection. The async call posts
 * handleCall onto the main thread. There, a non-sync API gets a ZMASWindowApiCallBack, and its
 * results and errors are wrapped in ZMASWindowResult and pushed through the caller's
 * ZMASCallProtocol. The sync call runs on the calling thread and returns a ZMASWindowSyncResult
 * built from the API's return value. Both paths reject requests until init has set hasInit, and
 * both share one per-method cache of API instances.
 */
package com.brivitro.framework.zmas.window.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.brivitro.framework.original.core.app.life.ActivityLifeCallbacks;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;
import com.brivitro.framework.zmas.window.ZMASWindow;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ApiMeat;
import com.brivitro.framework.zmas.window.container.ZMASWindowContainerProtocol;
import com.brivitro.framework.zmas.window.core.LogisticsCenter;
import com.brivitro.framework.zmas.window.core.Warehouse;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASErrorCode;
import com.brivitro.framework.zmas.window.data.ZMASErrorMethod;
import com.brivitro.framework.zmas.window.data.ZMASErrorType;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.log.IWindowLogger;
import com.brivitro.framework.zmas.window.log.ZWindowLog;
import com.brivitro.framework.zmas.window.protocol.ZMASCallProtocol;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;
import com.brivitro.framework.zmas.window.request.impl.ObjectRequestImpl;
import com.brivitro.framework.zmas.window.request.impl.ParamsRequestImpl;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;
import com.brivitro.framework.zmas.window.result.ZMASWindowSyncResult;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class ZMASWindowManager {
    /**
     * Lazily created singleton; it is volatile so that the double-checked locking in getInstance
     * publishes a fully built instance.
     */
    private static volatile ZMASWindowManager mInstance = null;
    /**
     * Only set by openDebug and only read through debuggable(); nothing in this class changes its
     * behaviour on it.
     */
    private static volatile boolean debuggable = false;
    /**
     * Keyed by request method name; each value is the reflectively created API object that serves
     * that name.
     */
    private final Map<String, Object> classInstance;
    private final Handler handler;
    /**
     * Set by init and never cleared; while it is false, both call paths answer every non-null
     * request with an INIT_ERROR result.
     */
    private static volatile boolean hasInit = false;
    /**
     * Shared by every path; setLogger replaces it, and openLog only switches its output on.
     */
    public static IWindowLogger logger = new ZWindowLog();

    private ZMASWindowManager() {
        // Bound to the main looper, so every async request is handled on the main thread, whatever
        // thread called call.
        this.handler = new Handler(Looper.getMainLooper());
        this.classInstance = new HashMap();
    }

    /**
     * Picks the request wrapper from the API method's first parameter type. For a method declared
     * as foo(ZMASWindowRequest<UserInfo>, ...), the generic argument UserInfo is handed to
     * ParamsRequestImpl. For a raw ZMASWindowRequest parameter, the cast to ParameterizedType
     * throws, and the catch falls back to ObjectRequestImpl, which gets no target type.
     */
    private ZMASWindowRequest<?> build_js_request(Context context, Object object, Object paramsObject, Method method) {
        ZMASWindowRequest request = null;
        try {
            logger.info("API指定转换类型实现");
            request = new ParamsRequestImpl(context, object, paramsObject, ((ParameterizedType) method.getGenericParameterTypes()[0]).getActualTypeArguments()[0]);
        } catch (Throwable e) {
            // Any Throwable lands here, not only the failed cast, so a failing ParamsRequestImpl
            // constructor also drops to the default wrapper.
            logger.error("API默认Map转换类型实现");
            request = new ObjectRequestImpl(context, object, paramsObject);
        }
        return request;
    }

    /**
     * Runs on the main thread via the handler. It checks, in order, for a null bean, no init, the
     * reserved illegal-use method name, an unknown method and a sync-only API; the first hit sends
     * one error result and stops. Every check tolerates a null callProtocol, in which case the
     * caller hears nothing.
     */
    public void handleCall(ZMASWindowRequestBean windowRequest, ZMASCallProtocol callProtocol, Context context) {
        if (windowRequest == null) {
            if (callProtocol != null) {
                // Without a bean there is no callbackId, so the error result carries a null id.
                callProtocol.call(this.errorResult((String) null, false, ZMASError.exception(ZMASErrorType.FORMAT_ERROR, ZMASExceptionType.FORMAT_ERROR)));
            }

            logger.error(ZMASExceptionType.FORMAT_ERROR.getValue());
        } else {
            if (!hasInit) {
                if (callProtocol != null) {
                    callProtocol.call(this.errorResult(windowRequest.callbackId, false, ZMASError.exception(ZMASErrorType.STATUS, ZMASExceptionType.INIT_ERROR)));
                }
            } else if (TextUtils.equals(windowRequest.method, ZMASErrorMethod.ILLEGAL_USE.getValue())) {
                if (callProtocol != null) {
                    callProtocol.call(this.errorResult(windowRequest.callbackId, false, ZMASError.exception(ZMASErrorCode.ILLEGAL_USE, ZMASErrorType.ILLEGAL_USE, ZMASExceptionType.ILLEGAL_USE)));
                }

                logger.error(ZMASExceptionType.ILLEGAL_USE.getValue());
            } else {
                ApiMeat apiMeat = this.findClassOfApi(windowRequest.method);
                if (apiMeat == null) {
                    if (callProtocol != null) {
                        callProtocol.call(this.errorResult(windowRequest.callbackId, false, ZMASError.exception(ZMASErrorType.METHOD_NOT_FOUND, ZMASExceptionType.METHOD_NOT_FOUND)));
                    }

                    logger.error(ZMASExceptionType.METHOD_NOT_FOUND.getValue() + "\"" + windowRequest.method + "\"");
                } else if (apiMeat.isSync()) {
                    if (callProtocol != null) {
                        callProtocol.call(this.errorResult(windowRequest.callbackId, false, ZMASError.exception(ZMASExceptionType.METHOD_CALL_ERROR)));
                    }

                    logger.error(ZMASExceptionType.METHOD_CALL_ERROR.getValue());
                } else {
                    try {
                        Class cls = apiMeat.getApiClass();
                        // The API must expose a public method taking exactly (ZMASWindowRequest,
                        // ZMASWindowApiCallBack). Any other signature throws
                        // NoSuchMethodException, which the catch below turns into a THROWABLE
                        // error.
                        Method method = cls.getMethod(apiMeat.getMethodName(), new Class[]{ZMASWindowRequest.class, ZMASWindowApiCallBack.class});
                        method.invoke(this.findClassInstanceOfClassApiName(cls, windowRequest.method), this.build_js_request(context, windowRequest.jsContext, windowRequest.params, method), new ZMASWindowApiCallBack<Object>() {
                            // The one-argument form forwards to the two-argument one with the
                            // API's event flag, so results of event APIs are marked with
                            // disableRemove set.
                            public void onCall(Object result) {
                                this.onCall(result, apiMeat.isEvent());
                            }

                            public void onError(ZMASError error) {
                                ZMASWindowManager.logger.info(windowRequest.method + " 异步回调失败" + error.toString());
                                if (callProtocol != null) {
                                    callProtocol.call(ZMASWindowManager.this.errorResult(windowRequest.callbackId, apiMeat.isEvent(), error));
                                }
                            }

                            // Runs on whatever thread the API invokes the callback from; nothing
                            // here re-posts to the handler.
                            public void onCall(Object result, boolean disableRemove) {
                                ZMASWindowManager.logger.info(windowRequest.method + " 异步回调成功，返回值：" + JSON.toJSONString(result));
                                if (callProtocol != null) {
                                    ZMASWindowResult resultEntity = new ZMASWindowResult();
                                    resultEntity.callbackId = windowRequest.callbackId;
                                    resultEntity.disableRemove = disableRemove;
                                    // For an event result with no payload, an empty map replaces
                                    // null, so params is never built from null when disableRemove
                                    // is set; otherwise the result goes to parse unchanged.
                                    resultEntity.params = callProtocol.parse(disableRemove && result == null ? new HashMap() : result);
                                    resultEntity.error = null;
                                    callProtocol.call(resultEntity);
                                }

                            }
                        });
                        // Reached once invoke returns, which only means the API method was
                        // entered; its outcome arrives later through the callback.
                        logger.info("方法调用成功");
                    } catch (Throwable e) {
                        logger.error("Throwable: " + e.getMessage());
                        if (callProtocol != null) {
                            callProtocol.call(this.errorResult(windowRequest.callbackId, apiMeat.isEvent(), ZMASError.exception(ZMASExceptionType.THROWABLE)));
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds a failure result with no params. disable becomes disableRemove: false for the early
     * checks, and the API's event flag once an API is known.
     */
    private <T> ZMASWindowResult<T> errorResult(String callbackId, boolean disable, ZMASError error) {
        ZMASWindowResult<T> resultEntity = new ZMASWindowResult();
        resultEntity.params = null;
        resultEntity.error = error;
        resultEntity.callbackId = callbackId;
        resultEntity.disableRemove = disable;
        return resultEntity;
    }

    private <T> ZMASWindowSyncResult<T> errorSyncResult(ZMASError error) {
        ZMASWindowSyncResult<T> resultEntity = new ZMASWindowSyncResult();
        resultEntity.data = null;
        resultEntity.error = error;
        return resultEntity;
    }

    /**
     * Instances are cached per API method name, not per class. Two methods on the same class
     * therefore get separate instances. The class needs an accessible no-arg constructor. The
     * cache is a plain HashMap shared by the main-thread async path and the caller-thread sync
     * path, so this method is synchronized.
     */
    private synchronized Object findClassInstanceOfClassApiName(Class cls, String name) throws InstantiationException, IllegalAccessException {
        if (this.classInstance.containsKey(name)) {
            return this.classInstance.get(name);
        } else {
            // Exceptions from construction propagate to handleCall or the sync call, whose
            // catch-all turns them into a THROWABLE error, and nothing is cached for that name.
            Object instance = cls.newInstance();
            this.classInstance.put(name, instance);
            return instance;
        }
    }

    /**
     * A null method name skips the Warehouse lookup and counts as not found.
     */
    private ApiMeat findClassOfApi(String method) {
        ZMASWindowManager.logger.info("调用API：\"" + method + "\"");
        return method != null && Warehouse.hasApi(method) ? Warehouse.apiMeat(method) : null;
    }

    @Deprecated
    public static ZMASWindowContainerProtocol getContainerProtocol(Object object) {
        return Warehouse.getContainerProtocol(object);
    }

    /**
     * The unsynchronised read keeps later calls lock-free, and the second check inside the lock
     * stops two racing first callers from building two managers.
     */
    public static ZMASWindowManager getInstance() {
        if (mInstance == null) {
            synchronized (ZMASWindowManager.class) {
                if (mInstance == null) {
                    mInstance = new ZMASWindowManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Must run before any call succeeds. Hooks the activity lifecycle so that each destroyed
     * activity's container is dropped from Warehouse, then lets LogisticsCenter set up from the
     * application. hasInit is raised only after that, so requests are served only once setup has
     * finished.
     */
    public static synchronized boolean init(Application application) {
        AppActivityLifeCycleListener.getInstance().init(application);
        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {
            public void onDestroy(@NonNull Activity activity) {
                Warehouse.removeContainer(activity);
            }
        });
        LogisticsCenter.init(application);
        hasInit = true;
        return true;
    }

    public static synchronized void openDebug() {
        debuggable = true;
        logger.info("openDebug");
    }

    public static synchronized void openLog() {
        logger.showLog(true);
        logger.info("openLog");
    }

    @Deprecated
    public static void registerContainer(Object object, ZMASWindowContainerProtocol protocol) {
        ZMASWindow.registerContainer(object, protocol);
    }

    /**
     * A null logger is ignored and the current one kept.
     */
    public static void setLogger(IWindowLogger consumer) {
        if (consumer != null) {
            logger = consumer;
        }
    }

    /**
     * Returns at once; the bean is handled later on the main thread, and every result, errors
     * included, reaches the caller only through callProtocol.
     */
    public <T> void call(Context context, ZMASWindowRequestBean windowRequest, ZMASCallProtocol<T> callProtocol) {
        this.handler.post(() -> handleCall(windowRequest, callProtocol, context));
    }

    public void log(String str) {
        logger.info(str);
    }

    /**
     * Blocking counterpart for sync APIs, run on the caller's thread. It makes the same checks in
     * the same order as handleCall, but returns the error instead of calling back.
     */
    public <T> ZMASWindowSyncResult<T> call(Context context, ZMASWindowRequestBean windowRequest) {
        if (windowRequest == null) {
            logger.error(ZMASExceptionType.FORMAT_ERROR.getValue());
            return this.errorSyncResult(ZMASError.exception(ZMASErrorType.FORMAT_ERROR, ZMASExceptionType.FORMAT_ERROR));
        } else if (!hasInit) {
            return this.errorSyncResult(ZMASError.exception(ZMASErrorType.STATUS, ZMASExceptionType.INIT_ERROR));
        } else if (TextUtils.equals(windowRequest.method, ZMASErrorMethod.ILLEGAL_USE.getValue())) {
            return this.errorSyncResult(ZMASError.exception(ZMASErrorCode.ILLEGAL_USE, ZMASErrorType.ILLEGAL_USE, ZMASExceptionType.ILLEGAL_USE));
        } else {
            ApiMeat apiMeat = this.findClassOfApi(windowRequest.method);
            if (apiMeat == null) {
                logger.error(ZMASErrorType.METHOD_NOT_FOUND.getValue() + "\"" + windowRequest.method + "\"");
                return this.errorSyncResult(ZMASError.exception(ZMASErrorType.METHOD_NOT_FOUND, ZMASExceptionType.METHOD_NOT_FOUND));
            } else if (!apiMeat.isSync()) {
                logger.error(ZMASExceptionType.METHOD_CALL_ERROR.getValue());
                return this.errorSyncResult(ZMASError.exception(ZMASExceptionType.METHOD_CALL_ERROR));
            } else {
                try {
                    Class cls = apiMeat.getApiClass();
                    // Sync APIs must expose a public method taking only a ZMASWindowRequest.
                    Method method = cls.getMethod(apiMeat.getMethodName(), new Class[]{ZMASWindowRequest.class});
                    Class<?> returnType = method.getReturnType();
                    logger.info("调用方法的返回值类型: " + returnType.toString());
                    Object result = method.invoke(this.findClassInstanceOfClassApiName(cls, windowRequest.method), this.build_js_request(context, windowRequest.jsContext, windowRequest.params, method));
                    logger.info(windowRequest.method + " 方法调用成功，返回值: " + JSON.toJSONString(result));
                    ZMASWindowSyncResult<T> resultEntity = new ZMASWindowSyncResult();
                    // The return value goes through a fastjson round trip into the declared return
                    // class, so data is a new object rebuilt from its JSON form rather than the
                    // instance the API returned; a returned map, for example, arrives as a fresh
                    // map parsed from that JSON.
                    resultEntity.data = JSON.parseObject(JSON.toJSONString(result), (Type) returnType, new Feature[0]);
                    return resultEntity;
                } catch (Throwable e) {
                    logger.error("Throwable: " + e.getMessage());
                    return this.errorSyncResult(ZMASError.exception(ZMASExceptionType.THROWABLE));
                }
            }
        }
    }

    /**
     * Reports whether openDebug has been called.
     */
    public static boolean debuggable() {
        return debuggable;
    }
}
