/*
 * The getter reads the lib_base holder on every access, so it always returns that holder's current
 * value.
 */
package appcontext

import android.content.Context

/**
 * The application context for the React Native bundle store; the app sets it at start
 * (lib_base AppContextHolder, set by BaseApplication).
 */
object AppContextHolder {
    val context: Context
        get() = com.welretro.lib_base.utils.AppContextHolder.mContext2
}
