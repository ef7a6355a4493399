/*
 * Handles the documentBrowser route. It reads the multi-select and present flags from the
 * request's string params, builds a FilePickerConfig and requests the storage permissions that
 * gate the picker. Results go through RouterSelectCallback. If the caller passed a native
 * callback, the result is forwarded to it. Otherwise the files are converted to a FilePickerResult
 * and sent back through ZRouter.
 */
package com.brivitro.framework.filepicker

import android.Manifest
import android.app.Activity
import android.content.Context
import app.picker2.PermissionRequester
import app.util2.AppContext
import com.brivitro.router.RouterRequest
import com.brivitro.router.ZRouter
import com.brivitro.router.ZTPRouterProtocol
import com.brivitro.router.annotation.Router

// region 路由参数
// 多选标记：allowsMultipleSelection
// 是否模态打开：_present（默认 true）
// endregion

@Router(path = "https://lego.brivitro.com.cn/documentBrowser/index.html")
class FilePickerRouterHandler : ZTPRouterProtocol {
    /**
     * Only the exact strings true, TRUE and 1 count as true; True, yes or 2 give false.
     */
    private fun parseBoolean(s: String): Boolean = "true" == s || "TRUE" == s || "1" == s

    override fun onHandler(context: Context, request: RouterRequest) {
        val allowsMultipleSelectionStr = request.params["allowsMultipleSelection"] ?: "false"
        val selectCallback = request.nativeParams["selectCallback"] as? FilePickerSelectCallback
        val presentStr = request.params["_present"] ?: "true"
        val filePickerConfig = FilePickerConfig().apply {
            selectType = if (parseBoolean(allowsMultipleSelectionStr)) FilePickerSelectType.MULTI else FilePickerSelectType.SINGLE
            present = parseBoolean(presentStr)
        }
        // The context must be an Activity; any other type throws ClassCastException here.
        val activity = context as Activity
        val filePickerCallback = RouterSelectCallback(selectCallback)
        // AppContext is initialized only by the first request this object handles.
        if (!FilePickerState.initialized) {
            AppContext.init(activity.application)
            FilePickerState.initialized = true
        }
        // The earlier weak reference is cleared before the new callback can replace it.
        FilePickerState.callbackRef?.clear()
        PermissionRequester.instance.requestPermissions(
            activity,
            FilePickerLaunchCallback(filePickerCallback, activity, filePickerConfig),
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * 响应将触发路由回调
     */
    class RouterSelectCallback(
        private val callback: FilePickerSelectCallback?
    ) : FilePickerSelectCallback {
        override fun onResult(cancel: Boolean, list: List<FilePickerFileInfo>) {
            if (callback != null) {
                callback.onResult(cancel, list)
                return
            }
            val result = FilePickerResult()
            // Only name, path and size are copied; an empty list still produces a result with an
            // empty fileList.
            val fileList = list.map { f ->
                FilePickerResult.FilePickerResultItem().apply {
                    name = f.name
                    path = f.path
                    size = f.size
                }
            }
            result.cancel = cancel
            result.fileList = fileList
            ZRouter.callBack("__onCallback", result)
        }
    }
}
