/*
 * parseResponse reads the whole body as a string. It returns that string directly for String
 * callbacks, or else parses it with a new Gson instance into the type resultType finds by walking
 * the subclass chain.
 */
package com.brivitro.framework.network.callback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Result of one ZNet request, delivered on the main thread. By default the body is parsed with Gson
 * into the type argument of the subclass (a String argument gets the body as it is).
 */
public abstract class Callback<T> {

    public abstract void onError(Exception e);

    public abstract void onResponse(T response);

    @SuppressWarnings("unchecked")
    public T parseResponse(Response response) throws Exception {
        if (response == null || response.body() == null) {
            return null;
        }
        // Reading the body consumes it, so parseResponse can run only once per response.
        String body = response.body().string();
        Type type = resultType();
        if (type == String.class) {
            return (T) body;
        }
        // If no type argument is found, Gson parses into Object, which gives plain maps, lists,
        // strings and numbers.
        return new Gson().fromJson(body, type != null ? type : Object.class);
    }

    /** The type argument T as the subclass fixes it, or null when it does not. */
    private Type resultType() {
        Class<?> clazz = getClass();
        // Walks up from the runtime class until it reaches Callback, whose superclass is Object. A
        // class UserCb extending Callback of User yields User. A subclass of UpLoadCallBack of
        // User also yields User, since UpLoadCallBack is assignable to Callback.
        while (clazz != null && clazz.getSuperclass() != Object.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                if (parameterized.getRawType() instanceof Class
                        && Callback.class.isAssignableFrom((Class<?>) parameterized.getRawType())) {
                    return parameterized.getActualTypeArguments()[0];
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
