/*
 * Wraps the default MMKV store behind SharedPreferences-style getters and one type-dispatching
 * put, plus alias methods that forward to these. All reads and writes go to the one store, which
 * is created on first access.
 */
package com.welretro.lib_base.utils

import android.content.SharedPreferences
import android.os.Parcelable
import com.tencent.mmkv.MMKV

object SpUtils {

    /**
     * Lazy, so MMKV must be initialized before anything first touches kv, or defaultMMKV fails.
     */
    val kv: MMKV by lazy {
        MMKV.defaultMMKV()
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
     * Picks the typed write by the value's runtime class. A Double, a List or null all land in the
     * else branch and throw; e.g. 3.0 gives "Double Not Supported By CniaoSpUtils".
     */
    fun put(k: String, v: Any?) {
        if (v is Boolean) {
            kv.putBoolean(k, v)
        } else if (v is ByteArray) {
            kv.encode(k, v)
        } else if (v is Float) {
            kv.putFloat(k, v)
        } else if (v is Int) {
            kv.putInt(k, v)
        } else if (v is Long) {
            kv.putLong(k, v)
        } else if (v is String) {
            kv.putString(k, v)
        } else if (v is Parcelable) {
            kv.encode(k, v)
        } else {
            throw IllegalStateException("${v?.javaClass?.simpleName} Not Supported By CniaoSpUtils")
        }
    }

    /**
     * MMKV implements SharedPreferences.Editor, so the Editor returned here is the store itself.
     */
    fun remove2(k: String): SharedPreferences.Editor {
        return kv.remove(k)
    }

    // The callers reach these under several names; each name below hands on to the one above.
    fun getInt(name: String, default: Int = 0) = getInt2(name, default)
    fun getLong(name: String, default: Long = 0) = getLong2(name, default)
    fun getString(name: String, default: String? = null) = getString2(name, default)
    fun getBoolean(k: String, default: Boolean) = getBoolean2(k, default)
    fun putString(k: String, v: String?): SharedPreferences.Editor = kv.putString(k, v)
    fun put2(k: String, v: Any?) = put(k, v)
    fun remove(k: String) = remove2(k)
    fun getStore() = this
    fun getStorage() = this

    fun putObject(k: String, v: Any?) = put(k, v)
    fun putBean(k: String, v: Any?) = put(k, v)
    /**
     * Returns null when the key is absent; type must be the Parcelable class that was written.
     */
    fun <T : Parcelable> getObject(k: String, type: Class<T>): T? = kv.decodeParcelable(k, type)
    fun <T : Parcelable> getObj(k: String, type: Class<T>): T? = getObject(k, type)
}
