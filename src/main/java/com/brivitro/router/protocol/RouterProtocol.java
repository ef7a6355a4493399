/*
 * Holds the string names of the routing protocol: Params are lower-case, underscore-prefixed query
 * parameter names for route URLs, and IntentKey are upper-case extra names for the Intent that
 * opens a page.
 */
package com.brivitro.router.protocol;

/**
 * 路由协议
 */
public class RouterProtocol {

    /**
     * PopLayerImpl reads PAGE_POP_LAYER_URL from a route and sets PAGE_POP_LAYER to "true" on the
     * nested URL before opening it.
     */
    public static class Params {

        /**
         * 页面出场动画配置
         */
        public static final String PAGE_ANIM = "_present";

        /**
         * 页面透明度
         */
        public static final String PAGE_ALPHA = "_alpha";

        /**
         * 跳转到根页面
         */
        public static final String PAGE_ROOT_URL = "_root";

        /**
         * 是否是半屏弹窗
         */
        public static final String PAGE_POP_LAYER = "_poplayer";

        /**
         * 半屏弹窗的url
         */
        public static final String PAGE_POP_LAYER_URL = "_poplayerUrl";

        /**
         * 状态栏样式
         */
        public static final String STATUS_BAR_STYLE = "_statusBarStyle";

    }

    /**
     * PopLayerImpl reads ALPHA_KEY as a float and POP_LAYER_KEY as a boolean; RouterHookImpl reads
     * ENCORE_ANIM_KEY as an int array.
     */
    public static class IntentKey {

        // ------- Intent参数定义

        /**
         * 页面全透明的时候，透明度
         */
        public static final String ALPHA_KEY = "_ALPHA";
        /**
         * 半屏弹窗标志
         */
        public static final String POP_LAYER_KEY = "_POP_LAYER";
        /**
         * 跳转到根页面标识
         */
        public static final String ROOT_KEY = "_ROOT";
        /**
         * 状态栏样式
         */
        public static final String STATUS_BAR_STYLE_KEY = "_STATUS_BAR_STYLE";
        /**
         * 页面返场动画
         */
        public static final String ENCORE_ANIM_KEY = "_ENCORE_ANIM";

    }
}
