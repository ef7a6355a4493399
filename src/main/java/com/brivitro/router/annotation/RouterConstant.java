/*
 * Holds the package that generated route-table classes are looked up in.
 */
package com.brivitro.router.annotation;

public class RouterConstant {
    /**
     * 生成的路由表类所在的包名
     */
    public final static String GENERATE_FILE_PACKAGE = "com.brivitro.zmas.router";
}
