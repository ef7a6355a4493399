/*
 * Ties one data-binding layout and an optional view model to a fragment's view lifecycle.
 * onCreateView inflates the layout named by getLayoutId. onViewCreated wires up the binding and
 * the loading dialog before the subclass hooks run, so the hooks can use both. Observers are bound
 * to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.welretro.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import dialog.LoadingDialog

/**
 * Base of the screens that hold their own view model: inflates the layout through data binding,
 * then runs initData, initView and observeLiveData, and shows the view model's toasts and loading
 * state.
 */
abstract class BaseMvvmFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: T

    // Subclasses reach the binding under both names.
    val binding: T get() = mBinding

    lateinit var mLoadingDialog: LoadingDialog

    open val viewModel: BaseViewModel? get() = null

    // Subclasses name their layout under either name.
    protected open fun getLayoutId(): Int = getLayoutId2()

    /**
     * This defaults to 0, so a subclass must override one of the two, because inflating resource
     * id 0 fails.
     */
    protected open fun getLayoutId2(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mLoadingDialog = LoadingDialog(view.context, false)
        initData()
        initView()
        observeLiveData()
    }

    open fun initData() {}

    abstract fun initView()

    open fun observeLiveData() {
        // An override that skips super loses the toast and loading observers, and a null viewModel
        // means nothing is observed.
        viewModel?.toastLiveData?.observe(viewLifecycleOwner) { ToastUtils.showShort(it) }
        viewModel?.loadingEvent?.observe(viewLifecycleOwner) { show ->
            if (show) mLoadingDialog.showLoading() else mLoadingDialog.dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.unbind()
    }
}
