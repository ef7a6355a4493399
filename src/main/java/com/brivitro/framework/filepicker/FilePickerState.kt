package com.brivitro.framework.filepicker

import java.lang.ref.WeakReference

object FilePickerState {
    /**
     * 回调持有者
     */
    var callbackRef: WeakReference<FilePickerSelectCallback>? = null

    /** Holds the callback until the picker screen takes it: nothing else holds the router's wrapper. */
    var pending: FilePickerSelectCallback? = null

    /**
     * 是否已初始化
     */
    var initialized = false
}
