/*
 * String names of native view components; WEBVIEW equals the name ZRNWebView returns from getName,
 * so the two must change together.
 */
package com.brivitro.framework.zrn.components.brick;

/**
 * zrn组件常量
 */
public class ViewNameConstants {
    public static final String LinearGradient = "ZRNLinearGradient";

    /**
     * 封装webview
     */
    public static final String WEBVIEW = "ZWebView";

    /**
     * 滑动页面容器
     */
    public static final String ViewPager = "ZRNCViewPager";


    public static final String AVATAR_IMAGE = "AvatarImage";

    public static final String IMAGE = "ZImage";

}
