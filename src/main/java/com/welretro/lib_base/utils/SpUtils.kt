package com.welretro.lib_base.utils

import android.content.SharedPreferences
import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * Key-value storage backed by a lazily obtained MMKV instance.
 */
object SpUtils {

    val kv: MMKV by lazy {
        MMKV.b()
    }

    /**
     * 获取Sp文件里面的int值
     */
    fun getInt2(name: String, default: Int = 0) = kv.getInt(name, default)

    /**
     * 获取Sp文件里面的long
     * 类似于key-value，要配对使用
     */
    fun getLong2(name: String, default: Long = 0) = kv.getLong(name, default)

    /**
     * 获取Sp文件里面的String
     */
    fun getString2(name: String, default: String? = null) = kv.getString(name, default)


    fun getBoolean2(k: String, default: Boolean) = kv.getBoolean(k, default)


    /**
     * Stores by runtime type; null or any other type throws IllegalStateException.
     */
    fun put(k: String, v: Any?) {
        if (v is Boolean) {
            kv.putBoolean(k, v)
        } else if (v is ByteArray) {
            kv.g(k, v)
        } else if (v is Float) {
            kv.putFloat(k, v)
        } else if (v is Int) {
            kv.putInt(k, v)
        } else if (v is Long) {
            kv.putLong(k, v)
        } else if (v is String) {
            kv.putString(k, v)
        } else if (v is Parcelable) {
            kv.c(k, v)
        } else {
            throw IllegalStateException("${v?.javaClass?.simpleName} Not Supported By CniaoSpUtils")
        }
    }

    /**
     * Returns the editor so calls can be chained.
     */
    fun remove2(k: String): SharedPreferences.Editor {
        return kv.remove(k)
    }
}
