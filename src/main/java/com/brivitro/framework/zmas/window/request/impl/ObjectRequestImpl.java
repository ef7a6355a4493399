/*
 * Request whose parameters are always handed out as a map. getParams serializes the stored object
 * to JSON and parses it back each time it is called, so every call returns a new map.
 */
package com.brivitro.framework.zmas.window.request.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.Map;

public class ObjectRequestImpl implements ZMASWindowRequest<Map<String,?>> {

    private Object params;
    private final Context context;
    public final Object jsContext;

    public ObjectRequestImpl(Context context, Object jsContext, Object params) {
        this.params = params;
        this.context = context;
        this.jsContext = jsContext;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Object getJsContext() {
        return this.jsContext;
    }

    @Override
    public Map<String, ?> getParams() {
        // A bean with fields a and b comes back as a map keyed "a" and "b".
        return JSON.parseObject(JSON.toJSONString(params), Map.class);
    }

}
