/*
 * Replaces the clipboard's primary clip with a plain-text clip labelled "text", overwriting
 * whatever was copied before.
 */
package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Copies text to the system clipboard (the waybill number of the detail screens). */
object LocUtils {
    @JvmStatic
    fun copyTextToClipboard(context: Context, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
