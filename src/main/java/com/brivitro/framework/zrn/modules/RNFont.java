/*
 * Registers ZRNFont with three blocking, synchronous bridge methods for icon-font lookups. Each
 * one only logs and returns a constant: an empty map for the two map queries and an empty string
 * for the default family, whatever fontName is passed.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.framework.zrn.LRNLog;

/**
 * @ClassName: RNFont
 * @Description: 字体配置
 */
public class RNFont extends LegoRNJavaModule {

    public RNFont(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNFont";
    }

    /**
     * TODO 获取所有字体路径映射关系
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getAllIconFontMaps() {
        LRNLog.d("RNFont, getAllIconFontMaps");
        return Arguments.createMap();
    }

    /**
     * TODO 获取默认的字体名称
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getDefaultIconFontFamily() {
        LRNLog.d("RNFont, getDefaultIconFontFamily");
        // Callers receive an empty string, never null.
        return "";
    }

    /**
     * TODO 获取该字体的所有映射关系
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getIconFontMap(String fontName) {
        LRNLog.d("RNFont, getIconFontMap fontName=" + fontName);
        return Arguments.createMap();
    }
}
