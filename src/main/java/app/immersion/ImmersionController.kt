/*
 * Wraps a single ImmersionBar and forwards each setting to it, returning itself so calls chain.
 * Every synonym routes to one canonical setter, so each setting's behaviour lives in one place.
 * Nothing is applied until init, or one of its aliases, calls the bar's init, so all settings must
 * come first.
 */
package app.immersion

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * Status and navigation bar set-up of a screen: colours (resource ids), dark icons and
 * fitsSystemWindows, applied by init(). The screens call it under several names; each hands on to
 * the served ImmersionBar.
 */
class ImmersionController private constructor(private val bar: ImmersionBar) {

    /**
     * apply returns this wrapper rather than ImmersionBar's own builder, so the chain stays on
     * this type.
     */
    fun statusBarColor(colorRes: Int): ImmersionController = apply { bar.statusBarColor(colorRes) }

    fun setStatusBarColor(colorRes: Int): ImmersionController = statusBarColor(colorRes)

    fun navigationBarColor(colorRes: Int): ImmersionController = apply { bar.navigationBarColor(colorRes) }

    fun setNavigationBarColor(colorRes: Int): ImmersionController = navigationBarColor(colorRes)

    fun statusBarDarkFont(dark: Boolean): ImmersionController = apply { bar.statusBarDarkFont(dark) }

    fun statusBarDarkMode(dark: Boolean): ImmersionController = statusBarDarkFont(dark)

    fun navigationBarDarkIcon(dark: Boolean): ImmersionController = apply { bar.navigationBarDarkIcon(dark) }

    fun navigationBarDarkFont(dark: Boolean): ImmersionController = navigationBarDarkIcon(dark)

    fun navigationBarDarkMode(dark: Boolean): ImmersionController = navigationBarDarkIcon(dark)

    fun fitsSystemWindows(fits: Boolean): ImmersionController = apply { bar.fitsSystemWindows(fits) }

    /**
     * Returns Unit, so it ends a chain; applyImmersion and applyStatusBar call this same method.
     */
    fun init() {
        bar.init()
    }

    fun applyImmersion() = init()

    fun applyStatusBar() = init()

    companion object {
        @JvmStatic
        fun with(activity: Activity): ImmersionController = ImmersionController(ImmersionBar.with(activity))

        @JvmStatic
        fun of(activity: Activity): ImmersionController = with(activity)

        @JvmStatic
        fun create(activity: Activity): ImmersionController = with(activity)
    }
}
