/*
 * Builds each dialog on the fragment's requireContext, so it must be called while the fragment is
 * attached. The caller's block configures the dialog before show runs, and the dialog is returned.
 * The alias names and the Fragment extensions all end in one of the base builders, and confirm
 * adds a message and a confirm action. Phone input is checked by isValidPhone before it reaches
 * the caller.
 */
package dialog

import android.text.InputType
import androidx.fragment.app.Fragment
import com.welretro.common.widget.DistDialog
import com.welretro.common.widget.EditDialog
import com.welretro.common.widget.InputPhoneDialog
import com.welretro.common.widget.NormalDialog
import com.welretro.common.widget.SomeTextWithColorDialog

/**
 * The screens' shortcuts to the shared dialogs: each opens one dialog over the fragment's
 * context, lets the caller fill it in, and shows it. Also the phone-number check the dialogs use.
 */
object DialogHelper {

    /** An 11-digit mainland mobile number: 1, then a digit 3-9, then nine digits. */
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /**
     * Null is never a phone number, and the whole string must match. "13812345678" passes, while
     * "12812345678" fails because its second digit is 2, and any 12-digit string fails too.
     */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = phone != null && PHONE.matches(phone)

    /**
     * The text is trimmed first, so " 13812345678 " passes here but not in isValidPhone.
     */
    @JvmStatic
    fun isPhoneNumber(text: String?): Boolean = isValidPhone(text?.trim())

    /** A confirm dialog set up by [block]. */
    @JvmStatic
    fun showNormalDialog(fragment: Fragment, block: NormalDialog.() -> Unit): NormalDialog =
        NormalDialog(fragment.requireContext()).apply(block).also { it.show() }

    /**
     * showDialog, show, showConfirmDialog and showSignTypeConfirmDialog are the same call as
     * showNormalDialog under other names.
     */
    @JvmStatic
    fun showDialog(fragment: Fragment, block: NormalDialog.() -> Unit): NormalDialog = showNormalDialog(fragment, block)

    @JvmStatic
    fun show(fragment: Fragment, block: NormalDialog.() -> Unit): NormalDialog = showNormalDialog(fragment, block)

    @JvmStatic
    fun showConfirmDialog(fragment: Fragment, block: NormalDialog.() -> Unit): NormalDialog = showNormalDialog(fragment, block)

    @JvmStatic
    fun showSignTypeConfirmDialog(fragment: Fragment, block: NormalDialog.() -> Unit): NormalDialog =
        showNormalDialog(fragment, block)

    /** "Delete?" - [onConfirm] runs on confirm. */
    @JvmStatic
    fun showDeleteDialog(fragment: Fragment, onConfirm: () -> Unit): NormalDialog = confirm(fragment, "确定删除吗？", onConfirm)

    /** Clears the other dispatcher chosen for the scans. */
    @JvmStatic
    fun showClearOtherDialog(fragment: Fragment, onConfirm: () -> Unit): NormalDialog =
        confirm(fragment, "确定清空派他人的件设置吗？", onConfirm)

    /** The scanned waybill belongs to another express brand; [onConfirm] keeps it. */
    @JvmStatic
    fun showOtherExpressDialog(fragment: Fragment, onConfirm: () -> Unit): NormalDialog =
        confirm(fragment, "该运单不属于当前快递品牌，是否继续？", onConfirm)

    /** Car-seal numbers: [onDone] runs after they were entered. */
    @JvmStatic
    fun showSignCarDialog(fragment: Fragment, onDone: () -> Unit): DistDialog =
        DistDialog(fragment.requireContext()).apply {
            // Both listener arguments are ignored, and onDone runs before the dialog is dismissed.
            confirmListener = { _, _ ->
                onDone()
                dismiss()
            }
        }.also { it.show() }

    /** Car-seal numbers; [onClose] runs however the dialog closes. */
    @JvmStatic
    fun showDistDialog(fragment: Fragment, onClose: () -> Unit): DistDialog =
        DistDialog(fragment.requireContext()).apply {
            confirmListener = { _, _ -> dismiss() }
            // Confirm only dismisses, and the dismiss listener runs onClose, so onClose fires once
            // whether the dialog is confirmed or closed another way.
            setOnDismissListener { onClose() }
        }.also { it.show() }

    /** Asks for a phone number; [onPhone] gets it once it is a valid one. */
    @JvmStatic
    fun showPhoneDialog(fragment: Fragment, onPhone: (String) -> Unit): EditDialog =
        EditDialog(fragment.requireContext()).apply {
            setHint("请输入手机号")
            setInputType(InputType.TYPE_CLASS_PHONE)
            setMaxLength(11)
            // An invalid number calls nothing, so onPhone only ever receives a matching 11-digit
            // number.
            setConfirmListener { phone -> if (isValidPhone(phone)) onPhone(phone) }
        }.also { it.show() }

    /**
     * The entered number is dropped; onDone only learns that a valid number was given.
     */
    @JvmStatic
    fun showEditPhoneDialog(fragment: Fragment, onDone: () -> Unit): EditDialog = showPhoneDialog(fragment) { onDone() }

    @JvmStatic
    fun showEditDialog(fragment: Fragment, block: EditDialog.() -> Unit): EditDialog =
        EditDialog(fragment.requireContext()).apply(block).also { it.show() }

    @JvmStatic
    fun showSomeTextWithColorDialog(fragment: Fragment, block: SomeTextWithColorDialog.() -> Unit): SomeTextWithColorDialog =
        SomeTextWithColorDialog(fragment.requireContext()).apply(block).also { it.show() }

    /**
     * Unlike the other dialogs, this one is shown through the fragment's child fragment manager
     * under a tag, not built on a context.
     */
    @JvmStatic
    fun showInputPhoneDialog(fragment: Fragment, block: InputPhoneDialog.() -> Unit): InputPhoneDialog =
        InputPhoneDialog().apply(block).also { it.show(fragment.childFragmentManager, "InputPhoneDialog") }

    private fun confirm(fragment: Fragment, message: String, onConfirm: () -> Unit): NormalDialog =
        showNormalDialog(fragment) {
            setMessage(message)
            setConfirmListener { onConfirm() }
        }
}

/** A confirm dialog over this fragment, set up by [block] and shown. */
fun Fragment.showNormalDialog(block: NormalDialog.() -> Unit): NormalDialog = DialogHelper.showNormalDialog(this, block)

/** An input dialog over this fragment (waybill, label, sign type...), set up by [block] and shown. */
fun Fragment.showEditDialog(block: EditDialog.() -> Unit): EditDialog = DialogHelper.showEditDialog(this, block)

/** A message with a highlighted part over this fragment, set up by [block] and shown. */
fun Fragment.showSomeTextWithColorDialog(block: SomeTextWithColorDialog.() -> Unit): SomeTextWithColorDialog =
    DialogHelper.showSomeTextWithColorDialog(this, block)

/** The phone entry dialog over this fragment (waybill shown, phone checked), set up by [block] and shown. */
fun Fragment.showInputPhoneDialog(block: InputPhoneDialog.() -> Unit): InputPhoneDialog = DialogHelper.showInputPhoneDialog(this, block)
