/*
 * Holds process-wide routing state in static fields: the path-to-RouterMeat table that generated
 * IRouter classes fill, an ordered list of global intercepts, and single slots for a found
 * listener and a log sink. getRouters hands out the live map itself, so registrations write
 * straight into it and lookups through routerMeat or hasRouter see them.
 */
package com.brivitro.router.core;

import com.brivitro.router.GlobalRouterFoundListener;
import com.brivitro.router.GlobalRouterIntercept;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.log.ZRouterLogInterface;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Warehouse {
    /**
     * A later put for the same path replaces the earlier RouterMeat, and routerMeat returns null
     * for an unknown path.
     */
    public static HashMap<String, RouterMeat> routers=new HashMap<>();

    private static GlobalRouterFoundListener globalRouterFoundListener;
    private static ZRouterLogInterface routerLogInterface;

    public static HashMap<String,RouterMeat> getRouters(){
        return Warehouse.routers;
    }

    public static RouterMeat routerMeat(String path){
        return routers.get(path);
    }

    public static boolean hasRouter(String path){return routers.containsKey(path);}

        // 全局拦截器列表
    public static final List<GlobalRouterIntercept> globalPageIntercepts = new CopyOnWriteArrayList<>();

    /** 添加拦截器对象
     * @param intercept 拦截器对象
     */
    public static void addIntercept(GlobalRouterIntercept... intercept) {
        // A null array and null elements are skipped. Duplicates are kept, and the order of the
        // arguments becomes the order in the list.
        if (intercept != null) {
            for (GlobalRouterIntercept globalRouterIntercept : intercept) {
                if (globalRouterIntercept != null) globalPageIntercepts.add(globalRouterIntercept);
            }
        }
    }

    /**
     * 添加拦截器对象
     * @param index 索引下标
     * @param intercept 拦截器对象
     */
    public static void addIntercept(int index, GlobalRouterIntercept intercept) {
        if (intercept != null) {
            // index must be between 0 and the current size, otherwise add throws
            // IndexOutOfBoundsException.
            globalPageIntercepts.add(index, intercept);
        }
    }

    /** 获取全局拦截器列表,方便预览和删除
     * @return 拦截器列表
     */
    public static List<GlobalRouterIntercept> getGlobalPageIntercepts() {
        // Returns the live list, so removing from it unregisters an intercept. Because it is
        // copy-on-write, its iterators see a snapshot and do not throw on concurrent change.
        return globalPageIntercepts;
    }

    /**
     * 获取全局路由监听器
     * @return 全局路由监听器
     */
    public static GlobalRouterFoundListener getGlobalRouterFoundListener() {
        return globalRouterFoundListener;
    }

    /**
     * 获取全局日志监听器
     * @return 全局日志监听器
     */
    public static ZRouterLogInterface getRouterLogInterface(){
        return routerLogInterface;
    }

    /**
     * 设置全局路由查询监听器
     * @param globalRouterFoundListener 全局路由查询监听器
     */
    public static void setGlobalRouterFoundListener(GlobalRouterFoundListener globalRouterFoundListener) {
        // Replaces any previous listener, and passing null clears it.
        Warehouse.globalRouterFoundListener = globalRouterFoundListener;
    }

    /**
     * 设置全局日志监听器
     * @param routerLogInterface 全局日志监听器
     */
    public static void setRouterLogInterface(ZRouterLogInterface routerLogInterface){
        Warehouse.routerLogInterface = routerLogInterface;
    }
}
