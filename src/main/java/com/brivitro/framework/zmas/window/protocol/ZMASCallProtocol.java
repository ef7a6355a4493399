/*
 * Base for call handlers that receive a ZMASWindowResult and can turn loose parameters into the
 * handler's own type argument.
 */
package com.brivitro.framework.zmas.window.protocol;

import com.alibaba.fastjson.JSON;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ZMASCallProtocol<T> {

    public abstract void call(ZMASWindowResult<T> result);

    public T parse(Object params) {
        if (params != null) {
            Type superclass = getClass().getGenericSuperclass();
            if (superclass != null) {
                // The direct superclass must be written with a type argument, as in new
                // ZMASCallProtocol<Foo>() {}; a raw subclass yields a plain Class here and the
                // cast throws.
                ParameterizedType parameterizedType = (ParameterizedType) superclass;
                // Converts params by writing them to JSON and parsing them into that type
                // argument, so a map with matching keys becomes a Foo.
                return JSON.parseObject(JSON.toJSONString(params), parameterizedType.getActualTypeArguments()[0]);
            }
        }
        return null;
    }

}
