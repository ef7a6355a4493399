/*
 * Base class for centered data-binding dialogs. A subclass supplies a layout through bindLayout
 * and fills its views in initView, which runs in onViewCreated after onCreateView has inflated the
 * layout and stored it in mBinding. show does nothing if the FragmentManager is destroyed or has
 * saved its state; otherwise it calls addDialog, which marks the fragment as shown through
 * reflection and commits with state loss allowed. onStart then sets the window to four fifths of
 * the screen width and wraps its height. getTheme gives every subclass BaseSheetDialogStyle unless
 * the subclass overrides it.
 */
package com.welretro.lib_base.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.ScreenUtils
import com.welretro.common.widget.InputPhoneDialog
import com.welretro.lib_base.R
import java.lang.reflect.Field

/**
 * T is the binding class generated for the layout that bindLayout returns.
 */
abstract class BaseDialogFragment<T : ViewDataBinding> : AppCompatDialogFragment() {

    // 获取Binding，注入的view，binding.root.findViewById在创建View后才可用，故声明lateinit
    lateinit var mBinding: T

    override fun getTheme(): Int {
        return R.style.BaseSheetDialogStyle
    }

    /**
     * Does the work of DialogFragment.show without its own commit. The private mDismissed and
     * mShownByMe flags are set by reflection, and the add is then committed with
     * commitAllowingStateLoss. If either field cannot be found or set, the error is printed and
     * the transaction still runs.
     */
    fun addDialog(manager: FragmentManager, tag: String?) {
        try {
            val mDismissedField: Field =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField.set(this, false)
            val mShownByMeField: Field =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.set(this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this@BaseDialogFragment, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Touching outside the dialog cancels every subclass except InputPhoneDialog.
        dialog?.setCanceledOnTouchOutside(this !is InputPhoneDialog)
        // Window features have to be requested before the dialog's content is set, so this must
        // run here and not in onViewCreated.
        dialog?.window?.run {
            // 去掉窗口标题
            this.requestFeature(Window.FEATURE_NO_TITLE)
            // 使输入法不挡住 dialog
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // Passing false means the root is not attached to container. lifecycleOwner lets LiveData
        // expressions in the layout update while the fragment is active.
        mBinding = DataBindingUtil.inflate(inflater, bindLayout(), container, false)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window = requireDialog().window
        if (window != null) {
            val params = window.attributes
            // Width is four fifths of the value from ScreenUtils.getScreenWidth(), e.g. 1080 gives 864; this is set in
            // onStart because the dialog window's attributes are applied by then.
            params.width = ScreenUtils.getScreenWidth() * 4 / 5
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 展示弹窗
     * @param manager
     * @param tag
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // FragmentManager 已销毁或已保存状态时不展示
        try {
            // Both checks return silently, so calling show on a finished host does nothing and
            // does not throw.
            if (manager.isDestroyed) {
                return
            }
            if (manager.isStateSaved) {
                return
            }
            addDialog(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @LayoutRes
    abstract fun bindLayout(): Int

    abstract fun initView()
}
