/*
 * Each showLoading call builds a new Dialog from the loading layout unless the previous one is
 * still showing. The new dialog is kept in dialog so the caller can dismiss it later.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.welretro.lib_base.R

/**
 * The shared "please wait" dialog of the base screens: made once per screen, shown while a request
 * runs (showLoading) and dismissed through [dialog] when it ends.
 */
class LoadingDialog(context: Context, private val cancelable: Boolean) {

    var dialog: Dialog? = null

    private val appContext: Context = context

    fun showLoading(context: Context = appContext, message: String? = null) {
        val shown = dialog
        // While a dialog is showing, a second call does nothing, so its message is not replaced.
        if (shown != null && shown.isShowing) return
        val d = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        // Without a message, the layout's own text stays.
        if (message != null) view.findViewById<TextView>(R.id.tv_loading_message)?.text = message
        d.setContentView(view)
        // The constructor's flag decides both back-key cancelling and outside-touch cancelling.
        d.setCancelable(cancelable)
        d.setCanceledOnTouchOutside(cancelable)
        dialog = d
        d.show()
    }
}
