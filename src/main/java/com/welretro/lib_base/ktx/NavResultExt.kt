/*
 * Gives each navigation and view helper extra names as one-line delegates, so every name behaves
 * exactly like its target. The defaults for args and for removal after reading are set here, per
 * name.
 */
package com.welretro.lib_base.ktx

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/*
 * The navigation and view helpers under the other names the screens call them by; each hands on to
 * the helper that does the work (navigateSafely, setResultAndPop, observeNavResult, popBackStack2,
 * setVisible/setGone, hideKeyboard, dpToPx).
 */

fun Fragment.navigate(@IdRes id: Int, args: Bundle? = null) = navigateSafely(id, args)

/**
 * Without the JvmName this would have the same JVM signature as the Fragment.navigate extension
 * above, navigate(Fragment, int, Bundle); the JvmName gives it a different one.
 */
@JvmName("navigateFragment")
fun navigate(fragment: Fragment, @IdRes id: Int, args: Bundle? = null) = fragment.navigateSafely(id, args)

fun Fragment.navigateTo(@IdRes id: Int, args: Bundle? = null) = navigateSafely(id, args)

/**
 * Unlike the pop names, this calls the NavController directly and returns whether it moved up.
 */
fun Fragment.navigateUp(): Boolean = findNavController().navigateUp()

@JvmName("navigateUpFragment")
fun navigateUp(fragment: Fragment): Boolean = fragment.navigateUp()

fun Fragment.popFragment(): Boolean = popBackStack2()

/**
 * All four pop names go through popBackStack2. This one is a Fragment extension, so it never
 * shadows NavController.popBackStack.
 */
fun Fragment.popBackStack(): Boolean = popBackStack2()

fun Fragment.popBack(): Boolean = popBackStack2()

fun Fragment.pop(): Boolean = popBackStack2()

/** True when there is a screen below this one in its graph to go back to. */
fun Fragment.canPop(): Boolean = findNavController().previousBackStackEntry != null

/** Hands a result to the screen below and goes back to it. */
fun <T> Fragment.setFragmentResult(key: String, value: T) = setResultAndPop(key, value)

fun <T> Fragment.backWithResult(key: String, value: T) = setResultAndPop(key, value)

fun <T> sendScanResult(fragment: Fragment, key: String, value: T) = fragment.setResultAndPop(key, value)

/** Hands a value to the screen below without leaving this one. */
fun <T> putSpValue(fragment: Fragment, key: String, value: T) {
    // With no screen below, the safe calls skip the write and the value is dropped without notice.
    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

fun Fragment.jumpForResult(@IdRes id: Int, args: Bundle? = null) = navigateSafely(id, args)

/**
 * removeAfterRead defaults to false here; observeEvent below is the only name that passes true.
 */
fun <T> Fragment.observeResult(key: String, removeAfterRead: Boolean = false, observer: (T) -> Unit) =
    observeNavResult(key, removeAfterRead, observer)

fun <T> Fragment.onResult(requestKey: String, clearData: Boolean = false, observer: (T) -> Unit) =
    observeNavResult(requestKey, clearData, observer)

fun <T> Fragment.observeFragmentResult(key: String, removeAfterRead: Boolean = false, observer: (T) -> Unit) =
    observeNavResult(key, removeAfterRead, observer)

fun <T> Fragment.observeNavLiveData(key: String, observer: (T) -> Unit) = observeNavResult(key, false, observer)

fun <T> Fragment.observeExtra(key: String, observer: (T) -> Unit) = observeNavResult(key, false, observer)

fun <T> Fragment.observeEvent(key: String, observer: (T) -> Unit) = observeNavResult(key, true, observer)

fun View.visible() = setVisible()

fun View.gone() = setGone()

fun View.hideView() = setGone()

/**
 * Anything other than VISIBLE counts as hidden, so an INVISIBLE view is made visible rather than
 * gone.
 */
fun View.toggleVisibility() = if (visibility == View.VISIBLE) setGone() else setVisible()

fun View.runAfterDelay(durationInMills: Long, block: () -> Unit) = delayOnLifecycle(durationInMills, block = block)

fun View.hideSoftInput() = hideKeyboard()

/**
 * Same reason as navigateFragment: without the JvmName, this would clash with the
 * View.hideSoftInput extension on the JVM.
 */
@JvmName("hideSoftInputOf")
fun hideSoftInput(view: View) = view.hideKeyboard()

fun hideSoftKeyboard(context: Context, view: View) = hideKeyboard(context, view)

fun dp2px(context: Context, dp: Float): Float = dpToPx(context, dp)
