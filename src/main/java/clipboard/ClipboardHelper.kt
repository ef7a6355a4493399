/*
 * Hands the text and the caller's context to LocUtils.copyTextToClipboard and does nothing else.
 */
package clipboard

import android.content.Context
import util.LocUtils

/** Copies text to the system clipboard (the problem-parcel detail copies its waybill number). */
object ClipboardHelper {
    fun copyText(context: Context, text: String) = LocUtils.copyTextToClipboard(context, text)
}
