/*
 * Implementations append module name strings into the list they are given.
 */
package com.brivitro.framework.zrn.annotation.template;

import java.util.ArrayList;

/**
 * 将模块名称加载到给定列表中
 */
public interface IReactJavaModule {
    void loadInto(ArrayList<String> arrayList);
}
