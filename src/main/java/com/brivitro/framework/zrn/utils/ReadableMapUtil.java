/*
 * Converts data crossing the React Native bridge between ReadableMap and ReadableArray, plain Java
 * maps and lists, org.json and fastjson objects, and Android Bundles, and reads typed map entries
 * with fallbacks. Conversions out of the bridge share one number rule. The bridge hands numbers
 * over as doubles: whole values become int, or long when above Integer.MAX_VALUE, while fractional
 * ones stay double. Nested maps and arrays recurse through the matching converter, and null
 * entries are dropped rather than stored. Conversions into the bridge go through private
 * dispatchers that pick a put or push call by the value's runtime type and skip types they do not
 * list.
 */
package com.brivitro.framework.zrn.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ReadableMapUtil {

    /**
     * 将HashMap中对应的Object转换为WritableMap中的类型
     */
    private static WritableMap convertHashMap(Map<String, Object> map) {
        // Integer is tested before Number so ints keep their type, and nested maps recurse into
        // this method. Null values and unlisted types, such as a java.util.ArrayList, add no key.
        final WritableMap result = Arguments.createMap();
        Object temp;
        for (String key : map.keySet()) {
            temp = map.get(key);
            if (temp instanceof String) {
                result.putString(key, String.valueOf(temp));
            } else if (temp instanceof Boolean) {
                result.putBoolean(key, (boolean) temp);
            } else if (temp instanceof Integer) {
                result.putInt(key, (int) temp);
            } else if (temp instanceof Number) {
                // Other numbers go through their decimal text, so a Long 12 becomes 12.0 and a
                // Float 1.5f becomes 1.5.
                result.putDouble(key, Double.parseDouble(String.valueOf(temp)));
            } else if (temp instanceof JSONObject) {
                result.putMap(key, ReadableMapUtil.toWritableMap((JSONObject) temp));
            } else if (temp instanceof JSONArray) {
                result.putArray(key, ReadableMapUtil.toWritableArray((JSONArray) temp));
            } else if (temp instanceof Map) {
                result.putMap(key, convertHashMap((Map) temp));
            } else if (temp instanceof com.alibaba.fastjson.JSONObject) {
                result.putMap(key, ReadableMapUtil.toWritableMap((com.alibaba.fastjson.JSONObject) temp));
            } else if (temp instanceof com.alibaba.fastjson.JSONArray) {
                result.putArray(key, ReadableMapUtil.toWritableArray((com.alibaba.fastjson.JSONArray) temp));
            }
        }

        return result;
    }

    /**
     * Returns def when the key is absent or its value cannot be read as a boolean. The exception
     * is printed, not thrown.
     */
    public static boolean getBoolean(@NonNull ReadableMap map, @NonNull String name, boolean def) {
        boolean key = def;
        if (map.hasKey(name)) {
            try {
                key = map.getBoolean(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return key;
    }

    /**
     * Returns def for a missing key or a value that getDouble rejects, such as a string.
     */
    public static double getDouble(@NonNull ReadableMap map, @NonNull String name, double def) {
        double key = def;
        if (map.hasKey(name)) {
            try {
                key = map.getDouble(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return key;
    }

    /**
     * Copies the nested map into a HashMap through toHashMap. A missing key, a null result or a
     * value of another type gives def.
     */
    public static HashMap<String, Object> getHashMap(@NonNull ReadableMap map, @NonNull String name, HashMap<String, Object> def) {
        HashMap<String, Object> key = def;
        if (map.hasKey(name)) {
            try {
                key = toHashMap(map.getMap(name));
                if (key == null) {
                    key = def;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return key;
    }

    /**
     * Returns def for a missing key or a value that getInt rejects. Failures are printed and never
     * reach the caller.
     */
    public static int getInt(@NonNull ReadableMap map, @NonNull String name, int def) {
        int key = def;
        if (map.hasKey(name)) {
            try {
                key = map.getInt(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return key;
    }

    /**
     * Unlike the overload with a default, this reads without checking hasKey. A null value becomes
     * an empty string, so the result is never null.
     */
    @NonNull
    public static String getString(@NonNull ReadableMap map, @NonNull String name) {
        String key = map.getString(name);
        if (key == null) {
            key = "";
        }

        return key;
    }

    @Nullable
    public static String getString(@NonNull ReadableMap map, @NonNull String name, @Nullable String def) {
        // An absent key or a present null value falls back to def.
        String key = map.hasKey(name) ? map.getString(name) : null;
        if (key == null) {
            key = def;
        }

        return key;
    }

    /**
     * Uses the same type dispatch as getWritableMapFromObject but has no plain Map branch. A
     * skipped element is not pushed, so every later element moves up one index in the result.
     */
    private static void getWritableArrayFromJsonArray(WritableArray result, Object temp) {
        if (temp instanceof String) {
            result.pushString(String.valueOf(temp));
        } else if (temp instanceof Boolean) {
            result.pushBoolean((boolean) temp);
        } else if (temp instanceof Integer) {
            result.pushInt((int) temp);
        } else if (temp instanceof Number) {
            result.pushDouble(Double.parseDouble(String.valueOf(temp)));
        } else if (temp instanceof JSONObject) {
            result.pushMap(ReadableMapUtil.toWritableMap((JSONObject) temp));
        } else if (temp instanceof JSONArray) {
            result.pushArray(ReadableMapUtil.toWritableArray((JSONArray) temp));
        } else if (temp instanceof com.alibaba.fastjson.JSONObject) {
            result.pushMap(ReadableMapUtil.toWritableMap((com.alibaba.fastjson.JSONObject) temp));
        } else if (temp instanceof com.alibaba.fastjson.JSONArray) {
            result.pushArray(ReadableMapUtil.toWritableArray((com.alibaba.fastjson.JSONArray) temp));
        }
    }

    /**
     * Shared by the toWritableMap overloads that read org.json and fastjson objects.
     * JSONObject.NULL, null and other unlisted types leave the key out of result.
     */
    private static void getWritableMapFromObject(WritableMap result, String key, Object temp) {
        if (temp instanceof String) {
            result.putString(key, String.valueOf(temp));
        } else if (temp instanceof Boolean) {
            result.putBoolean(key, (boolean) temp);
        } else if (temp instanceof Integer) {
            result.putInt(key, (int) temp);
        } else if (temp instanceof Number) {
            result.putDouble(key, Double.parseDouble(String.valueOf(temp)));
        } else if (temp instanceof JSONObject) {
            result.putMap(key, ReadableMapUtil.toWritableMap((JSONObject) temp));
        } else if (temp instanceof JSONArray) {
            result.putArray(key, ReadableMapUtil.toWritableArray((JSONArray) temp));
        } else if (temp instanceof Map) {
            result.putMap(key, convertHashMap((Map) temp));
        } else if (temp instanceof com.alibaba.fastjson.JSONObject) {
            result.putMap(key, ReadableMapUtil.toWritableMap((com.alibaba.fastjson.JSONObject) temp));
        } else if (temp instanceof com.alibaba.fastjson.JSONArray) {
            result.putArray(key, ReadableMapUtil.toWritableArray((com.alibaba.fastjson.JSONArray) temp));
        }
    }

    /**
     * Makes a flat copy that keeps only booleans, numbers and strings; nulls, nested maps and
     * arrays are dropped. Returns null only for a null map.
     */
    @Nullable
    public static Bundle toBundle(@Nullable ReadableMap map) {
        if (map == null) {
            return null;
        }
        Bundle temp = new Bundle();
        final ReadableMapKeySetIterator it = map.keySetIterator();
        while (it.hasNextKey()) {
            String key = it.nextKey();
            switch (map.getType(key)) {
                case Null:
                    break;
                case Boolean:
                    temp.putBoolean(key, map.getBoolean(key));
                    break;
                case Number:
                    // Numbers arrive as double. 3.0 is stored as int 3, 5e9 as long 5000000000
                    // because it exceeds Integer.MAX_VALUE, and 2.5 stays a double.
                    double d = map.getDouble(key);
                    if (d == Math.rint(d)) {
                        long l = (long) d;
                        // Only the upper bound is tested, so whole values up to 2147483647 take
                        // the int path.
                        if (l > Integer.MAX_VALUE) {
                            temp.putLong(key, l);
                        } else {
                            temp.putInt(key, (int) d);
                        }
                    } else {
                        temp.putDouble(key, d);
                    }
                    break;
                case String:
                    temp.putString(key, map.getString(key));
                    break;
                default:
                    break;
            }
        }

        return temp;
    }

    /**
     * Nested maps and arrays become HashMap and List values through recursion. Null entries leave
     * the key absent, so callers cannot tell a null value from a missing key.
     */
    @Nullable
    public static HashMap<String, Object> toHashMap(@Nullable ReadableMap map) {
        if (map == null) {
            return null;
        }
        HashMap<String, Object> temp = new HashMap<>();
        final ReadableMapKeySetIterator it = map.keySetIterator();
        while (it.hasNextKey()) {
            String key = it.nextKey();
            switch (map.getType(key)) {
                case Null:
                    break;
                case Boolean:
                    temp.put(key, map.getBoolean(key));
                    break;
                case Number:
                    // Uses the same whole-number narrowing as toBundle, so a JS 7 is read back as
                    // Integer 7 rather than Double 7.0.
                    double d = map.getDouble(key);
                    if (d == Math.rint(d)) {
                        long l = (long) d;
                        if (l > Integer.MAX_VALUE) {
                            temp.put(key, l);
                        } else {
                            temp.put(key, (int) d);
                        }
                    } else {
                        temp.put(key, d);
                    }
                    break;
                case String:
                    temp.put(key, map.getString(key));
                    break;
                case Map:
                    temp.put(key, toHashMap(map.getMap(key)));
                    break;
                case Array:
                    // Arrays become Lists through toList, which keeps the same number and null
                    // rules.
                    temp.put(key, toList(map.getArray(key)));
                    break;
                default:
                    break;
            }
        }

        return temp;
    }

    /**
     * Null when the map is null or when toJsonObject gave up on a JSONException. Otherwise the
     * text of the built object.
     */
    @Nullable
    public static String toJson(@Nullable ReadableMap map) {
        final JSONObject jsonObject = toJsonObject(map);
        if (jsonObject != null) {
            return NBSJSONObjectInstrumentation.toString(jsonObject);
        }

        return null;
    }

    /**
     * Null when the array is null or when toJsonArray gave up on a JSONException. Otherwise the
     * text of the built array.
     */
    @Nullable
    public static String toJson(@Nullable ReadableArray array) {
        final JSONArray jsonArray = toJsonArray(array);
        if (jsonArray != null) {
            return NBSJSONArrayInstrumentation.toString(jsonArray);
        }

        return null;
    }

    /**
     * A null element is skipped, so the JSON array can be shorter than the input and later indexes
     * shift. A JSONException, such as one from a non-finite number, discards the whole result and
     * returns null.
     */
    @Nullable
    public static JSONArray toJsonArray(@Nullable ReadableArray array) {
        if (array == null) {
            return null;
        }
        JSONArray result = null;
        try {
            result = new JSONArray();
            ReadableType type;
            double temp;
            for (int i = 0; i < array.size(); i++) {
                type = array.getType(i);
                switch (type) {
                    case Null:
                        break;
                    case Boolean:
                        result.put(array.getBoolean(i));
                        break;
                    case Number:
                        temp = array.getDouble(i);
                        // Whole values are put as int or long so the JSON text reads 7 instead of
                        // 7.0.
                        if (temp == Math.rint(temp)) {
                            long l = (long) temp;
                            if (l > Integer.MAX_VALUE) {
                                result.put(l);
                            } else {
                                result.put((int) temp);
                            }
                        } else {
                            result.put(temp);
                        }
                        break;
                    case String:
                        result.put(array.getString(i));
                        break;
                    case Map:
                        result.put(toJsonObject(array.getMap(i)));
                        break;
                    case Array:
                        result.put(toJsonArray(array.getArray(i)));
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Builds the object key by key with the same rules as toJsonArray. A JSONException at this
     * level turns the whole result into null rather than a partial object.
     */
    @Nullable
    public static JSONObject toJsonObject(@Nullable ReadableMap map) {
        if (map == null) {
            return null;
        }
        JSONObject result = null;
        try {
            result = new JSONObject();
            final ReadableMapKeySetIterator it = map.keySetIterator();
            String key;
            while (it.hasNextKey()) {
                key = it.nextKey();
                switch (map.getType(key)) {
                    case Null:
                        break;
                    case Boolean:
                        result.put(key, map.getBoolean(key));
                        break;
                    case Number:
                        double d = map.getDouble(key);
                        if (d == Math.rint(d)) {
                            long l = (long) d;
                            if (l > Integer.MAX_VALUE) {
                                result.put(key, l);
                            } else {
                                result.put(key, (int) d);
                            }
                        } else {
                            result.put(key, d);
                        }
                        break;
                    case String:
                        result.put(key, map.getString(key));
                        break;
                    case Map:
                        result.put(key, toJsonObject(map.getMap(key)));
                        break;
                    case Array:
                        result.put(key, toJsonArray(map.getArray(key)));
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Null elements are skipped, so the list can be shorter than the array. Nested maps become
     * HashMaps and nested arrays become Lists.
     */
    @Nullable
    public static List<Object> toList(@Nullable ReadableArray array) {
        if (array == null) {
            return null;
        }
        List<Object> result = new ArrayList<>();
        ReadableType type;
        double temp;
        for (int i = 0; i < array.size(); i++) {
            type = array.getType(i);
            switch (type) {
                case Null:
                    break;
                case Boolean:
                    result.add(array.getBoolean(i));
                    break;
                case Number:
                    temp = array.getDouble(i);
                    if (temp == Math.rint(temp)) {
                        long l = (long) temp;
                        if (l > Integer.MAX_VALUE) {
                            result.add(l);
                        } else {
                            result.add((int) temp);
                        }
                    } else {
                        result.add(temp);
                    }
                    break;
                case String:
                    result.add(array.getString(i));
                    break;
                case Map:
                    HashMap<String, Object> temp0 = toHashMap(array.getMap(i));
                    if (temp0 != null) {
                        result.add(temp0);
                    }
                    break;
                // Nested arrays are converted recursively, like toJsonArray.
                case Array:
                    result.add(toList(array.getArray(i)));
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    /**
     * Parses value as a JSON array. Null input, or text that is not a JSON array, yields an empty
     * array, never null.
     */
    @NonNull
    public static WritableArray toWritableArray(@Nullable String value) {
        WritableArray result = null;
        if (value == null) {
            return Arguments.createArray();
        }
        try {
            result = toWritableArray(new JSONArray(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result == null ? Arguments.createArray() : result;
    }

    /**
     * Each element is read and pushed on its own, so an element that fails is logged and skipped
     * without stopping the rest. A null jsonArray gives an empty array.
     */
    @NonNull
    public static WritableArray toWritableArray(@Nullable JSONArray jsonArray) {
        WritableArray result = Arguments.createArray();
        if (jsonArray != null) {
            Object temp;
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    temp = jsonArray.get(i);
                    getWritableArrayFromJsonArray(result, temp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Follows the fastjson array through the same dispatcher as the org.json overload. Any
     * exception from one element is caught, so the loop carries on.
     */
    @NonNull
    public static WritableArray toWritableArray(@Nullable com.alibaba.fastjson.JSONArray jsonArray) {
        WritableArray result = Arguments.createArray();
        if (jsonArray != null) {
            Object temp;
            for (int i = 0; i < jsonArray.size(); i++) {
                try {
                    temp = jsonArray.get(i);
                    getWritableArrayFromJsonArray(result, temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Unlike the other toWritableMap overloads, this returns null for null input. merge copies the
     * entries of data into a fresh map.
     */
    @Nullable
    public static WritableMap toWritableMap(@Nullable ReadableMap data) {
        WritableMap result = null;
        if (data != null) {
            result = Arguments.createMap();
            result.merge(data);
        }

        return result;
    }

    /**
     * Parses value as a JSON object. Null input, or text that is not an object, such as a JSON
     * array, gives an empty map.
     */
    @NonNull
    public static WritableMap toWritableMap(@Nullable String value) {
        WritableMap result = null;
        if (value == null) {
            return Arguments.createMap();
        }
        try {
            result = toWritableMap(new JSONObject(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result == null ? Arguments.createMap() : result;
    }

    /**
     * Keys follow the iterator's order. Values the dispatcher does not list, JSONObject.NULL among
     * them, are left out, and a failed read loses only that key.
     */
    @NonNull
    public static WritableMap toWritableMap(@Nullable JSONObject jsonObject) {
        WritableMap result = Arguments.createMap();
        if (jsonObject != null) {
            String key;
            Object temp;
            final Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                key = iterator.next();
                try {
                    temp = jsonObject.get(key);
                    getWritableMapFromObject(result, key, temp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Walks the entries directly. A null value matches no instanceof test and is left out, and an
     * exception from one entry loses only that entry.
     */
    @NonNull
    public static WritableMap toWritableMap(@Nullable com.alibaba.fastjson.JSONObject jsonObject) {
        WritableMap result = Arguments.createMap();
        if (jsonObject != null) {
            String key;
            Object temp;
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                key = entry.getKey();
                try {
                    temp = entry.getValue();
                    getWritableMapFromObject(result, key, temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
