/*
 * Base fragment that nests the subclass's data-binding layout inside a shared container layout. It
 * wires an optional view model's toast, message and load-status streams to observers, and offers
 * throttled toasts and navigation helpers. In onViewCreated it creates the loading dialog, then
 * calls initData, onFirstLoad once per instance, initView, createViewModel and observeLiveData in
 * that order. Lifecycle callbacks are wrapped in begin and end tracing calls from the NBS agent.
 */
package com.welretro.lib_base.base

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.welretro.jointdist.function.ui.FragmentObserver
import com.welretro.jointdist.function.ui.MultiTypeObserver
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.lib_base.R
import com.welretro.lib_base.databinding.BaseFragmentLayoutBinding
import dialog.LoadingDialog
import me.jessyan.autosize.internal.CustomAdapt

@NBSInstrumented
abstract class BaseFragment<T : ViewDataBinding> : Fragment(), CustomAdapt {

    lateinit var mBinding: T

    // Subclasses reach the binding under both names.
    val binding: T get() = mBinding

    lateinit var mBaseContainBinding: BaseFragmentLayoutBinding

    lateinit var mLoadingDialog: LoadingDialog

    /**
     * Kept on the instance, so a fragment whose view is rebuilt, for example on return from the
     * back stack, does not repeat onFirstLoad.
     */
    private var initialized = false

    // The view model whose toasts, messages and load status this base shows (from createViewModel);
    // subclasses keep their own typed view model under the name viewModel.
    var baseViewModel: BaseViewModel? = null

    lateinit var mContext: Context

    /**
     * Shared by showToast and showCustomToast, so a toast shown by either starts the 2000 ms
     * window for both.
     */
    private var lastToastTime = 0L

    private var lastMessage: String? = null

    private var lastToast: String? = null
    var lastTimestamp = 0L // Stores the last timestamp
    /** the host activity, null while detached (read by the part screens as lifecycleActivity) */
    val lifecycleActivity: androidx.fragment.app.FragmentActivity? get() = activity
    var pageName: String? = null // Page name

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "com.welretro.lib_base.base.BaseFragment", container)
        // The container is inflated first, and the subclass layout is then added into its
        // frameLayout. The container root is what the fragment returns.
        mBaseContainBinding = DataBindingUtil.inflate<BaseFragmentLayoutBinding>(inflater, R.layout.base_fragment_layout, container, false)
        mBinding =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBaseContainBinding.frameLayout.addView(mBinding.root)
        val root = mBaseContainBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.welretro.lib_base.base.BaseFragment")
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Failures from unbind are swallowed, including the case where mBinding was never set
        // because onCreateView did not run.
        try {
            mBinding.unbind()
        } catch (ignore: Exception) {

        }
    }

    companion object {
        private const val INITIAL_VALUE = -0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.mLoadingDialog = LoadingDialog(view.context, false)

        // createViewModel runs after this and after initView, so baseViewModel is still null
        // during initData, onFirstLoad and initView.
        initData()
        // Ensure first load is only done once
        if (!initialized) {
            onFirstLoad()
            initialized = true
        }

        initView()

        baseViewModel = createViewModel()
        observeLiveData()

    }

    open fun observeLiveData() {

        // The observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed. With no view model, none are added.
        baseViewModel?.toastLiveData?.observe(viewLifecycleOwner, FragmentObserver(this))

        baseViewModel?.messageLiveData?.observe(viewLifecycleOwner, ObserverDispatcher(this))

        baseViewModel?.loadStatus?.observe(viewLifecycleOwner, MultiTypeObserver(this))

    }

    /**
     * AutoSize scales against a 375 dp design width.
     */
    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    // Subclasses name their layout under either name.
    protected open fun getLayoutId(): Int = getLayoutId2()

    protected open fun getLayoutId2(): Int = 0

    // 首次装载
    protected open fun onFirstLoad() {}

    protected open fun createViewModel(): BaseViewModel? { return null }

    open fun initData() {
        // Initialization operations
    }

    abstract fun initView()

    /**
     * A new message shows at once, while a repeat of the last message shows only if more than 2000
     * ms have passed since the last shown toast. For example, "A" at 0 ms shows, "A" at 1500 ms is
     * dropped, and "A" at 2100 ms shows, because dropped calls leave lastToastTime unchanged.
     */
    fun showToast(message: String) {
        if (message != lastMessage) {
            val context: Context = this.mContext
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            lastToastTime = System.currentTimeMillis()
        } else if (System.currentTimeMillis() - lastToastTime > 2000) {
            val context: Context = this.mContext
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            lastToastTime = System.currentTimeMillis()
        }
        lastMessage = message
    }

    fun showCustomToast(msg: String) {
        val inflater = layoutInflater
        // Inflated without a parent because the view belongs to the toast, not to the fragment's
        // hierarchy.
        val layout = inflater.inflate(R.layout.base_scan_toast_repeat, null)

        val textView = layout.findViewById<TextView>(R.id.toast_tv)!!
        textView.text = msg

        val toast = Toast(requireContext())
        toast.setGravity(Gravity.CENTER, 0, 0)

        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        // Same throttle as showToast, but the last text is tracked in lastToast, so the two toast
        // kinds keep separate last-message records while sharing the time.
        if (msg != lastToast) {
            toast.show()
            lastToastTime = System.currentTimeMillis()
        }else if (System.currentTimeMillis() - lastToastTime > 2000) {
            toast.show()
            lastToastTime = System.currentTimeMillis()
        }
        lastToast = msg
    }

    fun showErrorToast(s: String?) {
        // The text is wrapped in a red font tag and rendered as HTML, so any markup inside s is
        // interpreted too.
        ToastUtils.showShort(Html.fromHtml("<font color='#EE0000'>$s</font>"))

    }

    fun navigateBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    fun dismissLoading() {
        // mLoadingDialog is lateinit and set in onViewCreated, so calling this before then throws.
        mLoadingDialog.dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the measured creation time includes the
        // framework's work.
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.welretro.lib_base.base.BaseFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.welretro.lib_base.base.BaseFragment")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "com.welretro.lib_base.base.BaseFragment")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.welretro.lib_base.base.BaseFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
