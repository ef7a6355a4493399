/*
 * Shared string constants: the log tag, class name, root package, version keys, router map and
 * cache names, plus the "$$" and "." separators.
 */
package com.brivitro.framework.zmas.window.util;

public class Consts {
    public static final String TAG = "ZWindow";

    public static final String REACT_ROOT_PACKAGE = "com.brivitro.zmas.window";
    public static final String LAST_VERSION_NAME = "LAST_VERSION_NAME";
    public static final String LAST_VERSION_CODE = "LAST_VERSION_CODE";

    public static final String CLASS_NAME = "ZWindow";

    public static final String ROUTER_MAP = "ZTO_WINDOW_MAP";
    public static final String ROUTER_SP_CACHE_NAME = "SP_ZTO_WINDOW_CACHE";

    public static final String SEPARATOR = "$$";
    public static final String DOT = ".";
}
