/*
 * Base activity that draws its content under a transparent status bar with dark icons. It inflates
 * the data-binding layout from getLayoutId, then calls initView and initData in that order. It
 * sizes the screen through AutoSize by height, and releases the binding when the activity is
 * destroyed.
 */
package com.welretro.lib_base.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import dialog.LoadingDialog
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(), CustomAdapt {

    lateinit var mBinding: T

    // Subclasses reach the binding under both names.
    val binding: T get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            val decorView = window.decorView
            // The layout spans the full screen behind the status bar, and the light-status-bar
            // flag, available from API 23, asks for dark icons; this is why the block sits behind
            // the version check.
            val option =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 要注意清除其中的FLAG_TRANSLUCENT_STATUS flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.TRANSPARENT
        }

        // 加载Loading动画
        LoadingDialog(this, false)
        // mBinding is set here, so subclasses may use it from initView onward but not before.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())

        initView(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()

    }

    abstract fun getLayoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    abstract fun initData()

    /**
     * AutoSize scales against a 778 dp design height rather than width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 778f
    }


}
