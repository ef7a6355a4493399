/*
 * Wraps Gson for JSON conversion through the NBS instrumentation hooks. Parsing uses the shared
 * configured instance, while serialization builds a plain Gson on each call. Both methods catch
 * exceptions and return null on failure.
 */
package app.util2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class GsonUtils2 {

    public static Gson gson;

    static {
        //GsonBuilder  构建 Gson 的   serializeNulls()  (序列化 null)
        gson = new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    /**
     * 从字符串转化成 Java 对象
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T t = null;
        try {
            // Malformed JSON or a type mismatch is printed and gives null.
            t = NBSGsonInstrumentation.fromJson(gson, json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 从 Java 对象转化成字符串
     */
    public static <T> String toJson(T t) {
        String json = null;
        try {
            // A fresh default Gson is used here, so output leaves out null fields and uses Gson's
            // default date format, not the shared instance's settings.
            Gson gson = new Gson();
            json = NBSGsonInstrumentation.toJson(gson, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

}
