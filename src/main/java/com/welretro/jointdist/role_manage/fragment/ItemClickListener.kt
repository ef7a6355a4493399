/*
 * One click listener serves four sources, told apart by what the private constructor stores in
 * target: null for a paged-list row, otherwise a scan activity, a setLeft handler or an
 * image-share handler. Each public constructor fills only the fields its branch of onClick reads,
 * and onClick casts arg back to the type that constructor stored.
 */
package com.welretro.jointdist.role_manage.fragment

import android.app.Dialog
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.bridge.handler.SetLeftHandler
import client.ScriptCallbacks
import com.brivitro.framework.webapp.bridge.WebImageShareHandler
import com.brivitro.framework.webapp.bridge.bean.request.SetLeftInfo
import com.brivitro.framework.webapp.scan.ZWAScanActivity
import com.welretro.lib_base.base.paging.BasePagingAdapter

/**
 * A tap on a paged list's row: hands the row's item to the adapter's onItemClick.
 * The H5 container's callers construct it in three more forms: the title bar's left button
 * (bridge setLeft), the image dialog's QR row and the scan screen's flash light button.
 */
class ItemClickListener<T : Any> private constructor(
    private val adapter: BasePagingAdapter<T>?,
    private val holder: RecyclerView.ViewHolder?,
    private val target: Any?,
    private val arg: Any?,
) : View.OnClickListener {

    /**
     * Leaves target null, which is what sends a click to the row branch of onClick.
     */
    constructor(adapter: BasePagingAdapter<T>, holder: RecyclerView.ViewHolder) : this(adapter, holder, null, null)

    /** Left button set by the page: sends the page its event, or goes back when it names none. */
    constructor(handler: SetLeftHandler, info: SetLeftInfo) : this(null, null, handler, info)

    /** QR row of the image dialog: closes the dialog and opens the code's text. */
    constructor(handler: WebImageShareHandler, dialog: Dialog) : this(null, null, handler, dialog)

    /** Flash light button of the H5 scan screen: switches the light, the button shows its state. */
    constructor(activity: ZWAScanActivity, button: ImageView) : this(null, null, activity, button)

    override fun onClick(v: View) {
        when (target) {
            is ZWAScanActivity -> {
                // With no remote view the click does nothing; otherwise the button's selected
                // state follows the light status read after switching.
                val remoteView = target.remoteView ?: return
                remoteView.switchLight()
                (arg as ImageView).isSelected = remoteView.lightStatus
            }
            is SetLeftHandler -> {
                val fragment = target.fragment ?: return
                val event = (arg as SetLeftInfo).event
                if (!event.isNullOrEmpty()) {
                    // The event is sent with an empty payload and a no-op callback.
                    fragment.bridgeWebView?.send(event, "", ScriptCallbacks.NO_OP)
                } else if (fragment.handleBackPressed()) {
                    fragment.activity?.finish()
                }
            }
            is WebImageShareHandler -> {
                (arg as Dialog).dismiss()
                // The dialog is closed even when there is no pending text.
                val text = target.pendingText ?: return
                // Network URLs load in the page's web view; any other text is shown as a long
                // toast.
                if (URLUtil.isNetworkUrl(text)) {
                    target.activity.webView?.loadUrl(text)
                } else {
                    Toast.makeText(target.activity, text, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // Only the row constructor leaves target null, so adapter and holder are set here;
                // a holder not bound to a row reports NO_POSITION and its click is dropped, and a
                // null snapshot entry is skipped.
                val position = holder!!.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter!!.snapshot()[position]?.let { adapter.onItemClick(it) }
            }
        }
    }
}
