package com.brivitro.framework.zmas.crash.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

/**   
 * 简介: Gson 处理 Json字符串 工具类
 */
@NBSInstrumented
public class GsonUtil {
    /**
     * One shared Gson instance is reused for every call in this class.
     */
    private static final Gson gson = new Gson();

    /**
     * 转成bean
     * <p>
     * eg：
     * PerResponse<List<ObjectAuditResponse>> disposePendingResponse = GsonUtil.fromJson( json, new TypeToken<PerResponse<List<ObjectAuditResponse>>>() {}.getType()  );
     *
     * @param json .
     * @param <T>  .
     * @return .
     */
    public static <T> T fromJson(String json, Type type) {
        // Any parse failure, including a bad type, is logged and turned into null, so callers must
        // check for null.
        try {
            return NBSGsonInstrumentation.fromJson(gson, json, type);
        } catch (Throwable e) {
            Log.e("fromJson", e.getMessage());
            return null;
        }
    }

    /**
     * 转成json
     *
     * @param object .
     * @return .
     */
    public static String toJson(Object object) {
        // Not guarded like fromJson; serialization errors reach the caller.
        return NBSGsonInstrumentation.toJson(gson, object);
    }
}
