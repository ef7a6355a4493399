package com.brivitro.framework.zrn.react;

/**
 * Name parts used to find generated module classes and to cache their names.
 */
public final class Consts {
    public static final String TAG = "lego-zrn";
    public static final String REACT_MAP = "REACT_MAP";
    public static final String CLASS_NAME = "LegoJavaModule";
    /**
     * Classes are accepted only when their names start with REACT_ROOT_PACKAGE + DOT + CLASS_NAME
     * + SEPARATOR, that is "com.brivitro.framework.zrn.react.modules.LegoJavaModule$$".
     */
    public static final String REACT_ROOT_PACKAGE = "com.brivitro.framework.zrn.react.modules";
    public static final String LAST_VERSION_CODE = "LAST_VERSION_CODE";
    public static final String LAST_VERSION_NAME = "LAST_VERSION_NAME";
    /**
     * SharedPreferences file that holds the cached class-name set and the last seen version.
     */
    public static final String ZRN_SP_CACHE_NAME = "SP_ZRN_CACHE";
    public static final String DOT = ".";
    public static final String SEPARATOR = "$$";
}
