package com.welretro.lib_base.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

private const val TAG = "NavigationExtensions"

/**
 * Unlike View.hideKeyboard, a null service here fails the cast and throws.
 */
fun hideKeyboard(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** The same, called on the context (the search screens write `context?.hideKeyboard(view)`). */
@JvmName("hideKeyboardOf")
fun Context.hideKeyboard(view: View) = hideKeyboard(this, view)

/**
 * 通过当前返回栈条目的SavedStateHandle监听[key]对应的结果
 */
fun <T> Fragment.observeNavResult(key: String,
                                  removeAfterRead: Boolean = false,
                                  observer: (T) -> Unit) = findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)?.observe(viewLifecycleOwner,
    NavLiveDataObserver(observer, removeAfterRead, this, key)
)

/**
 * Lazily get an existing NavHostFragment with [tag] in this FragmentManager or create a new
 * one using [navGraphId] if one cannot be found.
 *
 * @param tag - the tag for the nav host fragment.
 * @param navGraphId - the child nav graph to inflate as the host.
 * @param containerId - the fragment container id.
 */
fun FragmentManager.obtainNavHostFragment(tag: String,
                                          navGraphId: Int,
                                          containerId: Int) :NavHostFragment{
    // Throws if a fragment with this tag exists but is not a NavHostFragment.
    val existingFragment = findFragmentByTag(tag) as NavHostFragment?
    return existingFragment ?: run {
        // existingFragment is always null on this path.
        Log.d(TAG, "obtainNavHostFragment existingFragment : $existingFragment ")

        // This return leaves obtainNavHostFragment itself. commitNow adds the host synchronously,
        // so the next findFragmentByTag(tag) finds it instead of creating a second one.
        return NavHostFragment.create(navGraphId)
            .also { navHostFragment ->
                beginTransaction()
                    .add(containerId, navHostFragment, tag)
                    .commitNow()
            }
         }
}

/**
 * Set the result on the previous back stack entry and pop the stack
 */
fun <T> Fragment.setResultAndPop(key: String, value: T) = findNavController().apply {
    // The result goes on the previous entry before the pop. After the pop that entry is current,
    // and its observeNavResult LiveData delivers the result. If there is no previous entry, the
    // value is dropped but the pop still runs.
    previousBackStackEntry?.savedStateHandle?.set(key, value)
    popBackStack()
}

fun Fragment.popBackStack2() = findNavController().popBackStack()

@SuppressLint("RestrictedApi")
fun Fragment.navigateSafely(
    @IdRes id: Int,
    args: Bundle? = null,
) {
    val navController  = findNavController()

    // Accepts an action on the current destination or a global action in the graph. Any other id
    // is ignored without an exception.
    val action = (navController.currentDestination?.getAction(id)
        ?: navController.graph.getAction(id))
    if (action != null) {
        // Navigation is skipped when already at the action's destination, so repeated taps don't
        // push a duplicate.
        if (navController.currentDestination == null ||
            navController.currentDestination!!.id != action.destinationId
        ) {
            navController.navigate(id, args, null, null)
        }
    }
}
