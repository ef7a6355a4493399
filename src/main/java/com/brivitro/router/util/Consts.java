/*
 * Holds shared string constants for the router: a log tag, class and package names, a map name, a
 * dot and the two-character "$$" separator, plus version and cache key names.
 */
package com.brivitro.router.util;

public class Consts {
    public static final String TAG = "ZRouter";
    public static final String CLASS_NAME = "ZRouter";
    public static final String REACT_ROOT_PACKAGE = "com.brivitro.zmas.router";
    public static final String ROUTER_MAP = "ZTO_ROUTER_MAP";
    public static final String DOT = ".";
    public static final String SEPARATOR = "$$";
    public static final String LAST_VERSION_CODE = "LAST_VERSION_CODE";
    public static final String LAST_VERSION_NAME = "LAST_VERSION_NAME";
    public static final String ROUTER_SP_CACHE_NAME = "SP_ZTO_ROUTER_CACHE";
}
