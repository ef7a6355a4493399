/*
 * Holds what is known about one API method: the declaring class, the method name, and flags for
 * event-triggered and synchronous calls. There are no setters, so the values are fixed once
 * constructed. build is a static factory that does the same as the constructor.
 */
package com.brivitro.framework.zmas.window.annotation;

/**
 * Api 的通用数据
 */
public class ApiMeat {

    private Class<?> apiClass;
    private String methodName;
    private boolean event;
    private boolean sync;

    public ApiMeat(Class<?> apiCls, String methodName, boolean event, boolean sync) {
        this.apiClass = apiCls;
        this.methodName = methodName;
        this.event = event;
        this.sync = sync;
    }

    public static ApiMeat build(Class<?> apiCls, String methodName, boolean event, boolean sync) {
        return new ApiMeat(apiCls, methodName, event, sync);
    }

    public Class<?> getApiClass() {
        return apiClass;
    }

    public String getMethodName() {
        return methodName;
    }

    public boolean isEvent() {
        return event;
    }

    public boolean isSync() {
        return sync;
    }
}
