/*
 * A MutableLiveData whose values are BaseResp wrappers carrying data state.
 */
package com.welretro.lib_base.network.net

import androidx.lifecycle.MutableLiveData
import com.welretro.lib_base.network.BaseResp

open class StateLiveData<T> : MutableLiveData<BaseResp<T>>() {
}
