/*
 * Request whose parameters are converted to a caller-chosen Type. getParams turns the stored
 * object into JSON and parses it back into that type.
 */
package com.brivitro.framework.zmas.window.request.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ParamsRequestImpl implements ZMASWindowRequest<Object> {

    private final Context context;
    public final Object jsContext;
    private Object params;
    /**
     * Target type handed to fastjson when parsing the parameters.
     */
    private final Type type;

    public ParamsRequestImpl(Context context, Object jsContext, Object params, Type type) {
        this.context = context;
        this.jsContext = jsContext;
        this.params = params;
        this.type = type;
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
    public Object getParams() {
        // Null parameters are replaced with an empty map and stored, so later calls parse "{}"
        // into the target type instead of parsing null.
        if (this.params == null) this.params = new HashMap<>();
        return JSON.parseObject(JSON.toJSONString(this.params), this.type);
    }

}
