/*
 * Reflection helpers that find classes, methods, constructors and fields by name and then invoke,
 * read or assign them, most of them returning null instead of throwing. Method and constructor
 * lookups share getClassType, which turns each argument's runtime class into the exact parameter
 * type to search for. The field helpers search only a class's own declared fields and make a match
 * accessible before using it. setValue walks a dotted path through maps, lists and objects with
 * getFieldValue, then assigns the last segment with Map.put or setFieldValue.
 */
package com.brivitro.framework.original.core.util;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReflectionUtils {

    public static final String TAG = "ReflectionUtils";

    /**
     * With no arguments it looks up the public no-parameter method; otherwise it searches for the
     * exact types from getClassType, e.g. arguments (5, "a") look for name(int, String).
     * getMethodByName prints and swallows lookup failures, so null here means no public method
     * matched.
     */
    private static Method constructMethod(Class<?> clz, String methodName, Object... paramsObj) {
        Method method = null;
        try {
            if (paramsObj.length == 0) {
                method = getMethodByName(clz, methodName);
            } else {
                Class<?>[] classType = getClassType(paramsObj);
                method = getMethodByName(clz, methodName, classType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
            return null;
        }

        return method;
    }

    /**
     * 执行Method
     */
    public static Object execMethod(Object obj, Method method, Object... paramsObj) {
        // Null is returned for a null method, for any exception from invoke (including
        // InvocationTargetException wrapping one thrown by the method) and for void or
        // null-returning methods, so null alone does not signal failure.
        Object ret = null;
        try {
            if (method == null) return null;
            ret = method.invoke(obj, paramsObj);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * 执行对象的对应方法
     */
    public static Object execObjectMethodByName(Object obj, String methodName, Object... paramsObj) {
        try {
            // The method is resolved on obj's runtime class and invoked with the same arguments
            // that selected it.
            if (obj == null)
                return null;
            Object ret = null;
            Method method = constructMethod(obj.getClass(), methodName, paramsObj);
            if (method != null) {
                ret = method.invoke(obj, paramsObj);
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 执行静态方法
     */
    public static Object execStaticMethodByName(Class<?> cls, String methodName, Object... paramsObj) {
        try {
            // The receiver is null, so if the resolved method is an instance method, invoke throws
            // NullPointerException, which is printed and turned into null.
            Object ret = null;
            Method method = constructMethod(cls, methodName, paramsObj);
            if (method != null) {
                ret = method.invoke(null, paramsObj);
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 返回field的get方法名
     */
    private static String fieldGetMethodName(String fieldName) {
        // Builds a getter name, e.g. "age" becomes "getAge"; an empty fieldName makes substring(0,
        // 1) throw StringIndexOutOfBoundsException.
        return new StringBuilder("get")
                .append(fieldName.substring(0, 1).toUpperCase())
                .append(fieldName.substring(1))
                .toString();
    }

    /**
     * 通过name获取Class<?>
     */
    public static Class<?> getClassByName(String name) {
        return getClassByNameOrNull(name);
    }

    private static Class<?> getClassByNameOrNull(String className) {
        try {
            // Class.forName(String) also initializes the class, running its static initializers; a
            // lookup failure is logged under TAG at debug level and gives null.
            return Class.forName(className);
        } catch (Exception e) {
            Log.d(TAG, "getClass failed:" + e.getMessage());
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * Integer maps to int, Boolean to boolean and ArrayList to List, and any other class is used
     * as is, so a parameter declared as Integer, long or a supertype is not matched. A null
     * argument makes getClass throw, which callers turn into null or, in newInstance, an
     * IllegalArgumentException.
     */
    private static Class<?>[] getClassType(Object... paramsObj) {
        Class<?>[] classType = new Class<?>[paramsObj.length];
        for (int i = 0; i < paramsObj.length; i++) {
            Class<?> clazz = paramsObj[i].getClass();
            if (clazz == Integer.class) {
                classType[i] = int.class;
            } else if (clazz == Boolean.class) {
                classType[i] = boolean.class;
            } else if (clazz == ArrayList.class) {
                classType[i] = List.class;
            } else {
                classType[i] = paramsObj[i].getClass();
            }
        }
        return classType;
    }

    /**
     * 获取cls中指定名称的field
     */
    public static Field getField(Class<?> cls, String fieldName) {
        try {
            if (cls == null) {
                return null;
            }

            // Inherited fields are not searched; the first exact name match is returned already
            // accessible, and null comes back when cls is null or nothing matches.
            Field[] fields = cls.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getName().equals(fieldName)) {
                    fields[i].setAccessible(true);
                    return fields[i];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * 获取obj中指定名称的field的值
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        try {
            if (obj == null) return null;
            // Only fields declared on obj's runtime class are searched, so an inherited field
            // gives null, the same result as a field whose value is null.
            Field[] fields = obj.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getName().equals(fieldName)) {
                    fields[i].setAccessible(true);
                    return fields[i].get(obj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * 通过调用get instance方法获取field的值
     */
    public static Object getFieldValueByMethod(Object obj, String fieldName, Class<?>... paramsCls) {
        if (obj == null) return null;
        Object ret = null;
        try {
            // Unlike the field helpers, getMethod also finds inherited public getters; a missing
            // getter or a failing call is printed and gives null.
            Method method = obj.getClass().getMethod(fieldGetMethodName(fieldName));
            ret = method.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 获取接口对应的filed
     */
    public static Object getInterfaceFieldValue(Class<?> cls, String fieldName) {
        try {
            if (cls == null) {
                return null;
            }
            Field[] fields = cls.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getName().equals(fieldName)) {
                    fields[i].setAccessible(true);
                    // get(null) reads only static fields such as interface constants; on an
                    // instance field it throws NullPointerException, which is caught and gives
                    // null.
                    return fields[i].get(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * 获取指定名称的method
     */
    public static Method getMethodByName(Class<?> cls, String methodName, Class<?>... paramsCls) {
        try {
            if (cls == null) return null;
            // getMethod finds only public methods, inherited ones included, whose parameter types
            // equal paramsCls exactly.
            return cls.getMethod(methodName, paramsCls);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 创建任意类方法
     */

    public static Object getObjectByClass(Class<?> cls, Object... params) {
        if (cls != null) {
            // newInstance throws IllegalArgumentException when no declared constructor matches, so
            // only a null class yields null here.
            return newInstance(cls, params);
        }

        return null;
    }

    /**
     * 创建任意类方法
     */

    public static Object getObjectByName(String className, Object... params) {
        // An unknown class name gives null, but a known class without a matching constructor still
        // throws from newInstance.
        Class<?> cls = getClassByName(className);
        if (cls != null) {
            return newInstance(cls, params);
        }

        return null;
    }

    /**
     * 通过反射查找field即是否有此类型的参数
     */
    public static boolean isExistField(Object classObj, String field) {
        if (classObj == null) return false;
        // Unlike getField, a match is not made accessible, and inherited fields count as absent.
        Field[] fields = classObj.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getName().equals(field))
                return true;
        }
        return false;
    }

    /**
     * getDeclaredConstructor also finds private and protected constructors, which setAccessible
     * then opens; params (5, "a") need an exact (int, String) constructor. Any failure, including
     * an exception from the constructor itself, is rethrown as IllegalArgumentException wrapping
     * the cause.
     */
    private static <T> T newInstance(Class<T> clazz, Object... params) {
        try {
            Constructor<T> c;
            if (params.length == 0) {
                c = clazz.getDeclaredConstructor();
            } else {
                Class<?>[] class_type = getClassType(params);
                c = clazz.getDeclaredConstructor(class_type);
            }
            c.setAccessible(true);
            return c.newInstance(params);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 获取obj中指定名称的field,并设值
     */
    public static Object setFieldValue(Object obj, String fieldName, Object fieldValue) {
        // Returns fieldValue as passed whether or not a field was set, and null when obj is null.
        if (obj == null) return null;
        Field[] fields = obj.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getName().equals(fieldName)) {
                fields[i].setAccessible(true);
                try {
                    // String values are converted by the field's simple type name: for int, long,
                    // double and float an empty string is skipped and leaves the field unchanged,
                    // while boxed types parse directly, e.g. "42" into an Integer field stores 42.
                    // A non-numeric string throws NumberFormatException, a subclass of
                    // IllegalArgumentException, so it is printed below and the field is left as it
                    // was.
                    String cls_name = fields[i].getType().getSimpleName();
                    if (fieldValue instanceof String) {
                        String temp = fieldValue.toString();
                        if ("int".equals(cls_name)) {
                            if (!TextUtils.isEmpty(temp)) {
                                fields[i].setInt(obj, Integer.valueOf(temp));
                            }
                        } else if ("long".equals(cls_name)) {
                            if (!TextUtils.isEmpty(temp)) {
                                fields[i].setLong(obj, Long.valueOf(temp));
                            }
                        } else if ("double".equals(cls_name)) {
                            if (!TextUtils.isEmpty(temp)) {
                                fields[i].setDouble(obj, Double.valueOf(temp));
                            }
                        } else if ("float".equals(cls_name)) {
                            if (!TextUtils.isEmpty(temp)) {
                                fields[i].setFloat(obj, Float.valueOf(temp));
                            }
                        } else if ("Integer".equals(cls_name)) {
                            fields[i].set(obj, Integer.valueOf(temp));
                        } else if ("Long".equals(cls_name)) {
                            fields[i].set(obj, Long.valueOf(temp));
                        } else if ("Float".equals(cls_name)) {
                            fields[i].set(obj, Float.valueOf(temp));
                        } else if ("Double".equals(cls_name)) {
                            fields[i].set(obj, Double.valueOf(temp));
                        } else {
                            fields[i].set(obj, fieldValue);
                        }
                    } else {
                        // A non-string value is assigned as is; a type mismatch throws
                        // IllegalArgumentException, which is printed.
                        fields[i].set(obj, fieldValue);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return fieldValue;
    }

    /**
     * getField finds only public fields, inherited ones included, and any lookup or access failure
     * reaches the caller instead of being printed.
     */
    public static void setObjectField(Object obj, String name, Object value) throws NoSuchFieldException, IllegalAccessException {
        if (obj == null) return;
        Field field = obj.getClass().getField(name);
        field.setAccessible(true);
        field.set(obj, value);
    }

    /**
     * 为Map和Model赋值，可以支持对象找到Map字段继续解析
     * demo：
     * Map<String, Map<String, String>> map = new HashMap<>();
     * Map<String, String> two = new HashMap<>();
     * two.put("three", null);
     * map.put("two", two);
     * header = new Header();
     * header.setMap(map);
     * String path = "map.two.three";
     * setValue(header, path, "test-three");
     *
     * @param one          源数据对象
     * @param key          需要赋值的key值
     * @param defaultValue 对应的默认值
     */
    public static void setValue(Object one, String key, Object defaultValue) {
        // Each loop pass cuts off the first segment into inKey, while path keeps the full key for
        // the recursion below. For the documented example, "map" reads header's map field and
        // "two" reads map.get("two"). The loop then stops with key "three", so two.put("three",
        // "test-three") runs.
        Object two = one;
        String path = key;
        String inKey = null;
        while (key.indexOf(".") != -1) {
            inKey = key.substring(0, key.indexOf("."));
            key = key.substring(key.indexOf(".") + 1);
            // A missing entry or field makes two null, and null stays null through later segments
            // because getFieldValue returns null for it, so nothing is assigned.
            if (two instanceof Map) {
                two = ((Map) two).get(inKey);
            } else if (two instanceof List) {
                // This iterates over the current node and keeps only the
                // value taken from the last element.
                for (Object o : (List) two) {
                    if (o instanceof Map) {
                        two = ((Map) o).get(inKey);
                    } else {
                        two = getFieldValue(o, inKey);
                    }
                }
            } else {
                two = getFieldValue(two, inKey);
            }
        }
        if (two != null) {
            boolean mapBool = two instanceof Map;
            // A Map container treats the last segment as a map key and puts the value, adding the
            // entry if it was absent.
            if (mapBool) {
                if (one instanceof List) {
                    for (Object o : (List) one) {
                        if (mapBool) {
                            if (inKey != null) {
                                // For a List root this walks the whole path again from each
                                // element.
                                setValue(o, path, defaultValue);
                            }
                        } else {
                            setFieldValue(o, key, defaultValue);
                        }
                    }
                } else {
                    ((Map) two).put(key, defaultValue);
                }
            } else {
                // An object container has its declared field named by the last segment set through
                // setFieldValue, with the same string conversion. A List root instead sets that
                // field on every element, e.g. setValue(list, "name", "x") sets name on each one.
                if (one instanceof List) {
                    for (Object o : (List) one) {
                        if (mapBool) {
                            if (inKey != null) {
                                Map<String, Object> map = (Map<String, Object>) getFieldValue(o, inKey);
                                map.put(key, defaultValue);
                            }
                        } else {
                            setFieldValue(o, key, defaultValue);
                        }
                    }
                } else {
                    setFieldValue(two, key, defaultValue);
                }
            }
        }
    }

}
