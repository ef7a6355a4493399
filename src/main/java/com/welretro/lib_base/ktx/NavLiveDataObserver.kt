/*
 * Observer that passes each value it receives to the callback and, when removeAfterRead is set,
 * then deletes the key from the fragment's current back stack entry.
 */
package com.welretro.lib_base.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

class NavLiveDataObserver<T>(private val observer: (T) -> Unit,
                             private val removeAfterRead: Boolean,
                             private val fragment: Fragment,
                             private val key: String) : Observer<T> {

    override fun onChanged(value: T) {
        // 先执行回调， 后移除value
        observer(value)
        if (removeAfterRead) {
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
        }
    }
}
