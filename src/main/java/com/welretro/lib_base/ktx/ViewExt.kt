/*
 * View helpers: a delayed block tied to the view's lifecycle owner, visibility setters, and hiding
 * the keyboard by the view's window token.
 */
package com.welretro.lib_base.ktx

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延时任务的执行基于Activity或者Fragment的生命周期，生命周期结束则停止延时与block的执行
 *
 */
fun View.delayOnLifecycle(
    durationInMills: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit): Job? {
    // Returns null and schedules nothing when no lifecycle owner is found in the view tree.
    return findViewTreeLifecycleOwner()?.run{
        lifecycle.coroutineScope.launch(dispatcher){
            // delay is cancellable, so cancelling the lifecycle scope or the returned Job stops
            // block from running.
            delay(durationInMills)
            block()
        }
    }
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * 隐藏键盘
 */
fun View.hideKeyboard() {
    // Returns without doing anything when the service is unavailable.
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java) ?: return
    imm.hideSoftInputFromWindow(windowToken, 0)
}
