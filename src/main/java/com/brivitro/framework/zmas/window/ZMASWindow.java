/*
 * Static entry point for the window framework: callers run init once with the Application, then
 * open containers through call. call either takes a callback or returns a result directly, and
 * both forms hand off to the ZMASWindowManager singleton. Container registration and type checks
 * go to Warehouse, and the logging and debug switches go to the manager. The singleton instance
 * exists only to serve the deprecated instance method enableLog.
 */
package com.brivitro.framework.zmas.window;

import android.app.Application;
import android.content.Context;

import com.brivitro.framework.zmas.window.container.ZMASWindowContainerProtocol;
import com.brivitro.framework.zmas.window.container.ZMASWindowType;
import com.brivitro.framework.zmas.window.core.Warehouse;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.log.IWindowLogger;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;
import com.brivitro.framework.zmas.window.protocol.ZMASCallProtocol;
import com.brivitro.framework.zmas.window.result.ZMASWindowSyncResult;

public class ZMASWindow {
    private static final ZMASWindow mInstance = new ZMASWindow();
    public static IWindowLogger logger;

    private ZMASWindow() {
    }

    @Deprecated
    public static ZMASWindow getInstance() {
        return mInstance;
    }

    /**
     * 根据api名称以及参数打开一个容器
     *
     * @param context   当前上下文
     * @param request   请求api参数
     * @param callback  回调监听
     * @param <T>       泛型
     */
    public static <T> void call(android.content.Context context, ZMASWindowRequestBean request, ZMASCallProtocol<T> callback) {
        ZMASWindowManager.getInstance().call(context, request, callback);
    }

    /**
     * Set only from the manager's init result, so a failed init leaves it false and the next init
     * call tries again.
     */
    private static volatile boolean hasInit = false;

    public static void init(Application application) {
        if (!hasInit) {
            // Takes the manager's logger as it stands at init time; later changes to the manager's
            // field are not copied into this one.
            logger = ZMASWindowManager.logger;
            logger.info("ZWindow init start.");
            hasInit = ZMASWindowManager.init(application);
            ZMASWindowManager.logger.info("ZWindow init over.");
        }
    }

    public static void setLogger(IWindowLogger realLogger) {
        ZMASWindowManager.setLogger(realLogger);
    }

    public static boolean debuggable() {
        return ZMASWindowManager.debuggable();
    }


    /**
     * 同步调用api
     *
     * @param context   当前上下文
     * @param request   请求api参数
     * @return          返回结果实体
     */
    public static <T> ZMASWindowSyncResult<T> call(android.content.Context context, ZMASWindowRequestBean request) {
        // Blocking form: the result comes back wrapped in ZMASWindowSyncResult instead of going to
        // a callback.
        return ZMASWindowManager.getInstance().call(context, request);
    }



    /**
     * 验证传入的容器是否是指定容器实现的对象
     */
    public static boolean checkContainerProtocol(Object tag, ZMASWindowType type){
        return Warehouse.isProtocolOfType(tag, type);
    }

    /**
     * 获取当前容器的类型
     */
    public static ZMASWindowType getContainerProtocolType(Object ZMASWindowTag) {
        return Warehouse.getProtocolType(ZMASWindowTag);
    }

    /**
     * 注册容器仓库
     */
    public static void registerContainer(Object tag, ZMASWindowContainerProtocol container) {
        Warehouse.putContainer(tag, container);
    }


    /**
     * 是否开启log 开启后可以看到调试
     *
     * @deprecated 改用 {@link #openLog()}
     */
    @Deprecated
    public void enableLog(boolean enable) {
        // Passing false does nothing; this method can switch logging on but never off.
        if (enable) {
            openLog();
        }
    }

    /**
     * 是否开启log 开启后可以看到调试
     */
    public synchronized static void openLog() {
        ZMASWindowManager.openLog();
    }

    /**
     * 是否开启调试信息
     */
    public synchronized static void openDebug() {
        ZMASWindowManager.openDebug();
    }
}
