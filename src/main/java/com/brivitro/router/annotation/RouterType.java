/*
 * Lists the kinds of route target a registration can name.
 */
package com.brivitro.router.annotation;

/**
 * 路由类型分类
 */
public enum RouterType {
    ACTIVITY,//主要用于页面的路由跳转
    FRAGMENT,
    HANDLER,
}
