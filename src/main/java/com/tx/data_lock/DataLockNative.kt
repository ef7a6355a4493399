/*
 * Loads the data_lock native library and exposes one JNI string call.
 */
package com.tx.data_lock

class DataLockNative {
    external fun signMD5FromJNI(): String

    companion object {
        init {
            System.loadLibrary("data_lock")
        }
    }
}
