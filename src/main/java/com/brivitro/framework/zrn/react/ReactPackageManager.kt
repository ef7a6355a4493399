/*
 * Holds the app's React packages and lazily records the names of the native modules and view
 * managers they create, so that a lookup by name is a list search. The name lists are built on the
 * first lookup that supplies a context, and rebuilt after onDestroy. Every read and write of the
 * lists goes through one lock.
 */
package com.brivitro.framework.zrn.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.brivitro.framework.zrn.LRNLog

/**
 * 用来管理保存React的Module模块
 */
internal object ReactPackageManager {
    private val lock: Any = Any()

    /**
     * 保存注册的包信息
     */
    private val mPackages: MutableList<ReactPackage> = ArrayList()
    private val mNativeModules: MutableList<String> = ArrayList()
    private val mViewManagers: MutableList<String> = ArrayList()

    @Volatile
    private var processed = false

    /**
     * 收集已注册包中的NativeModule与ViewManager名称，只执行一次
     */
    private fun processReactPackage(context: ReactApplicationContext) {
        // Callers hold the lock, so the lists are built only once. Packages stored after the build
        // are not scanned until onDestroy resets the flag.
        if (processed) return
        for (rp in mPackages) {
            // A failure skips only the rest of that one package; names it added before the throw
            // remain.
            try {
                // Modules are created just to read their names, and duplicate names across
                // packages are kept.
                for (nativeModule in rp.createNativeModules(context)) {
                    mNativeModules.add(nativeModule.name)
                }
                for (viewManager in rp.createViewManagers(context)) {
                    mViewManagers.add(viewManager.name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LRNLog.e("ReactPackageManager, processReactPackage called but create failure msg=" + e.message)
            }
        }
        // Set even when some packages failed, so those are not retried until onDestroy.
        processed = true
        LRNLog.d(
            "ReactPackageManager, processReactPackage called and Modules.size=" + mNativeModules.size + " Managers.size=" + mViewManagers.size + " "
        )
    }

    /**
     * 判断对应的NativeModule是否存在
     */
    fun containNativeNodule(reactContext: ReactApplicationContext, name: String?): Boolean {
        if (name.isNullOrEmpty()) return false
        synchronized(lock) {
            processReactPackage(reactContext)
            return mNativeModules.contains(name)
        }
    }

    /**
     * 判断对应的ViewManager是否存在
     */
    fun containViewManager(reactContext: ReactApplicationContext, name: String?): Boolean {
        if (name.isNullOrEmpty()) return false
        synchronized(lock) {
            processReactPackage(reactContext)
            return mViewManagers.contains(name)
        }
    }

    /**
     * APP退出前回收
     */
    fun onDestroy() {
        synchronized(lock) {
            // The packages themselves are kept, so the next lookup rebuilds the names from the
            // same packages.
            mNativeModules.clear()
            mViewManagers.clear()
            processed = false
        }
    }

    fun storeReactPackage(packages: List<ReactPackage>) {
        synchronized(lock) {
            // Only the first non-empty list is stored; later lists are ignored.
            if (mPackages.isEmpty()) {
                mPackages.addAll(packages)
                LRNLog.d("ReactPackageManager, storeReactPackage called and packages size is " + packages.size)
            }
        }
    }
}
