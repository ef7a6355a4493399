package dialog

import androidx.fragment.app.Fragment
import com.welretro.common.widget.EditDialog

/** An input dialog over this fragment, set up by [block] and shown (see DialogHelper.showEditDialog). */
fun Fragment.showEditDialog(block: EditDialog.() -> Unit): EditDialog = DialogHelper.showEditDialog(this, block)
