/*
 * Small functional helpers over lists. Each one builds and returns a new ArrayList and treats a
 * null input as empty, so callers never get null back. The nested callback interfaces supply the
 * per-item conversion, mutation or test.
 */
package com.brivitro.framework.zmas.base.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表工具
 */
public class ListUtils {

    public interface ConvertCallback<T, R> {
        R call(T data);
    }

    public interface UpdateCallback<T> {
        void update(T data);
    }

    public interface FilterCallback<T> {
        boolean filter(T data);
    }

    /**
     * 逐项转换
     */
    public static <T, R> List<R> convert(List<T> list, ConvertCallback<T, R> callback) {
        // Callback results, including null, are added as they are, in input order.
        List<R> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (T t : list) {
            result.add(callback.call(t));
        }
        return result;
    }

    /**
     * 逐项修改，返回同一批数据
     */
    public static <T> List<T> update(List<T> list, UpdateCallback<T> callback) {
        // Items are changed in place, so the source list sees the changes; the result is a new
        // list over the same objects.
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (T t : list) {
            callback.update(t);
            result.add(t);
        }
        return result;
    }

    /**
     * 过滤出满足条件的项
     */
    public static <T> List<T> filter(List<T> list, FilterCallback<T> callback) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (T t : list) {
            if (callback.filter(t)) {
                result.add(t);
            }
        }
        return result;
    }

    /**
     * 按 size 分组
     */
    public static <T> List<List<T>> group(List<T> list, int size) {
        // Each group is copied, so later changes to the source do not show up; the last group
        // holds the remainder, e.g. 5 items with size 2 give groups of 2, 2 and 1.
        List<List<T>> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        // A size of zero or less puts every item into a single group.
        if (size <= 0) {
            size = list.size();
        }
        for (int i = 0; i < list.size(); i += size) {
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }
}
