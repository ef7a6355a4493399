/*
 * Hosts a ZRNCompatView in a fragment, set up from the arguments written by newInstance, and
 * forwards lifecycle, back and activity-result calls to it. onCreate reads the url and flags.
 * onCreateView builds a new view each time and destroys any earlier one. The app starts in
 * onViewCreated or on the first onResume after the view is built, depending on disableResumeLoad.
 * If the host activity implements ZRNView.OnLoadAppListener, it receives the load events. The NBS
 * calls bracket lifecycle methods for that library's fragment tracing.
 */
package com.brivitro.framework.zrn.containers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

/**
 * Fragment with ZRN impl.
 *
 * @sample ZRNFragment.newInstance
 *
 * @param[disableResumeLoad] if set to true, then it will load after view is created
 * @param[disableLoading] if set to true, then loading view will disable
 */
@NBSInstrumented
open class ZRNFragment : Fragment() {

    companion object {
        /**
         * These keys are read back in onCreate.
         */
        const val ARG_LOAD_URL = "arg_load_url"
        const val ARG_DISABLE_RESUME_LOAD = "arg_disable_resume_load"
        const val ARG_DISABLE_LOADING = "arg_disable_loading"

        /**
         * @param[url] router url
         * @param[disableResumeLoad] default is false
         * @param[disableLoading] default is false
         */
        @JvmOverloads
        fun newInstance(
            url: String,
            disableResumeLoad: Boolean = false,
            disableLoading: Boolean = false
        ): ZRNFragment {
            return ZRNFragment().apply {
                // Storing the values as arguments lets the fragment framework restore them when
                // the fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_LOAD_URL, url)
                    putBoolean(ARG_DISABLE_RESUME_LOAD, disableResumeLoad)
                    putBoolean(ARG_DISABLE_LOADING, disableLoading)
                }
            }
        }
    }

    /**
     * These defaults apply only when there are no arguments. A bundle without ARG_DISABLE_LOADING
     * reads as true in onCreate, not false.
     */
    private var loadUrl = ""
    private var disableResumeLoad = false
    private var disableLoading = false
    /**
     * This is reset in every onCreateView so that each new view is started once in resume mode.
     */
    private var isFirstLoad = true

    /**
     * It is set only in onCreateView. Members that use it before then, apart from onCreateView and
     * onDestroy, throw.
     */
    private lateinit var mZRNView: ZRNCompatView

    val currentReactContext get() = mZRNView.currentReactContext

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        arguments?.apply {
            loadUrl = getString(ARG_LOAD_URL) ?: ""
            disableResumeLoad = getBoolean(ARG_DISABLE_RESUME_LOAD, false)
            disableLoading = getBoolean(ARG_DISABLE_LOADING, true)
        }
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requireActivity throws if the fragment is not attached.
        mZRNView.onActivityResult(requireActivity(), requestCode, resultCode, data)
    }

    fun onBackPressed(): Boolean {
        return mZRNView.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "com.brivitro.framework.zrn.containers.ZRNFragment", container)
        // A view left from an earlier onCreateView is destroyed before it is replaced.
        if (this::mZRNView.isInitialized) {
            mZRNView.onHostDestroy()
        }
        isFirstLoad = true
        mZRNView = ZRNCompatView(requireActivity()).apply {
            // The new view gets the activity as soon as it exists; onResume reports the resume
            // again later.
            onHostResume(requireActivity())

            // No custom indicator is set here, so disabling the default leaves the overlay hidden
            // during loading.
            showDefaultLoadingView = !disableLoading
            // Here `activity` is the fragment's host activity. A host that is not a listener
            // leaves the listener null.
            val activity = activity as? ZRNView.OnLoadAppListener
            if (activity != null) {
                onLoadAppListener = activity
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.brivitro.framework.zrn.containers.ZRNFragment")
        return mZRNView
    }

    override fun onDestroy() {
        super.onDestroy()
        // mZRNView is lateinit; it is only destroyed if onCreateView ran.
        if (this::mZRNView.isInitialized) {
            mZRNView.onHostDestroy()
        }
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()
        // Runs after super, so the inner view pauses once the fragment's own pause is done.
        mZRNView.onHostPause(requireActivity())
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.brivitro.framework.zrn.containers.ZRNFragment")
        super.onResume()
        // In resume mode, the app starts on the first onResume after each view is created; isFirstLoad stops later
        // resumes from reloading.
        if (!disableResumeLoad) {
            // Because isFirstLoad is cleared, later resumes of the same view do not start the app
            // again.
            if (isFirstLoad) {
                mZRNView.startApp(loadUrl)
                isFirstLoad = false
            }
        }
        // This runs on every resume, after the optional start.
        mZRNView.onHostResume(requireActivity())
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.brivitro.framework.zrn.containers.ZRNFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In this mode the app starts right after the view exists, and onResume never starts it.
        if (disableResumeLoad) {
            mZRNView.startApp(loadUrl)
        }
    }

    fun setWhiteSpace(whiteSpace: Boolean) {
        mZRNView.setWhiteSpace(whiteSpace)
    }

    fun tryReload() {
        mZRNView.tryReload()
    }

    val launchOption get() = mZRNView.launchOption

    /**
     * This field is left public as a plain field for the tracing library; the fragment code here
     * never reads it.
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "com.brivitro.framework.zrn.containers.ZRNFragment")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.brivitro.framework.zrn.containers.ZRNFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The hint is reported to tracing before the fragment handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
