/*
 * Bottom-sheet version of BaseDialogFragment with the same binding flow: the bindLayout layout is
 * inflated into mBinding in onCreateView, and initView runs in onViewCreated. show skips a
 * destroyed or state-saved FragmentManager and calls addSheet, which sets the DialogFragment shown
 * flags by reflection and commits with state loss allowed. replaceAndShow uses the concrete class
 * name as its tag, so an earlier instance of the same subclass is removed before the new one is
 * added. The theme is AppBottomSheet, and no window sizing is applied here.
 */
package com.welretro.lib_base.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welretro.lib_base.R
import java.lang.reflect.Field

// 基于 DataBinding 的 BottomSheet 弹窗基类
abstract class BaseSheetDialogFragment<T : ViewDataBinding> : BottomSheetDialogFragment() {

    // 获取Binding，注入的view，binding.root.findViewById在创建View后才可用，故声明lateinit
    lateinit var mBinding: T

    /**
     * 显示底部sheet，每次展示都移除之前同tag的Fragment，并重新添加
     *
     * @param fragmentManager fragmentManager
     */
    fun replaceAndShow(fragmentManager: FragmentManager) {
        // 去掉之前的
        val fragment = fragmentManager.findFragmentByTag(javaClass.name)
        // The removal is committed in its own transaction, queued ahead of the add that show
        // makes. If the manager has saved its state, the removal still commits but show returns
        // without adding anything.
        if (fragment != null) {
            fragmentManager.beginTransaction()
                .remove(fragment).commitAllowingStateLoss()
        }
        // 重新添加
        show(fragmentManager, javaClass.name)
    }


    /**
     * Same reflection-plus-commitAllowingStateLoss path as addDialog. If a field lookup fails, the
     * error is printed and the add still goes through.
     */
    fun addSheet(manager: FragmentManager, tag: String?) {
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
        ft.add(this@BaseSheetDialogFragment, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature must be requested before the sheet dialog's content is set, which
        // is why this is done in onCreateView.
        dialog?.window?.run {
            // 去掉窗口标题
            this.requestFeature(Window.FEATURE_NO_TITLE)
            // 使输入法不挡住 dialog
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // The root is not attached to container. The fragment acts as lifecycle owner so LiveData
        // bindings in the layout refresh.
        mBinding = DataBindingUtil.inflate(inflater, bindLayout(), container, false)
        mBinding.lifecycleOwner = this
        return mBinding.root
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
            // A destroyed or state-saved manager makes show return quietly and never reach
            // addSheet.
            if (manager.isDestroyed) {
                return
            }
            if (manager.isStateSaved) {
                return
            }
            addSheet(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @LayoutRes
    abstract fun bindLayout(): Int

    abstract fun initView()

    /**
     * AppBottomSheet is applied to every subclass unless the subclass overrides getTheme.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheet
    }
}
