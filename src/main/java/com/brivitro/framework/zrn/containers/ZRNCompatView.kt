/*
 * Stacks a ZRNView under an overlay FrameLayout that shows a loading or skeleton view while an app
 * starts, and forwards host lifecycle, back and activity-result calls to the inner view. startApp
 * calls showLoading first, which places one indicator, centred, in the overlay. When the inner
 * view reports completion, failure or an exception, hideLoading makes the indicator invisible at
 * once and hides the overlay 300 ms later, and the event is then passed to this view's own
 * listener. onHostDestroy cancels that pending hide and drops the listener.
 */
package com.brivitro.framework.zrn.containers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.MainThread

import com.brivitro.framework.zrn.R

import app.util2.DensityUtils
import app.util2.MainThreadUtils

import java.lang.ref.WeakReference

/**
 * 处理Loading
 */
open class ZRNCompatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    debug: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The overlay is hidden before each event is relayed. The caller's listener is read when the
     * event arrives, so it can be assigned any time before then. The debug flag is passed on as
     * dispatchLifeCycle.
     */
    private val mZRNView: ZRNView = ZRNView(context, dispatchLifeCycle = debug).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        onLoadAppListener = object : ZRNView.OnLoadAppListener {
            override fun onException(e: Exception) {
                hideLoading()
                this@ZRNCompatView.onLoadAppListener?.onException(e)
            }

            override fun onLoadComplete() {
                hideLoading()
                this@ZRNCompatView.onLoadAppListener?.onLoadComplete()
            }

            override fun onLoadFailure(code: Int, msg: String) {
                hideLoading()
                this@ZRNCompatView.onLoadAppListener?.onLoadFailure(code, msg)
            }

        }
    }
    /**
     * It is added after mZRNView, so it draws above it. showLoading keeps at most one child in it,
     * the current indicator.
     */
    val mCompatViewParent = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }
    private var mLoadingView: View? = null
    private var mSkeletonView: View? = null

    init {
        this.addView(mZRNView)
        this.addView(mCompatViewParent)
    }

    var onLoadAppListener: ZRNView.OnLoadAppListener? = null
    var showDefaultLoadingView = true
    private var mDefaultLoadingView: View? = null
    /**
     * Pixel size of the default indicator. It is applied only when that view is first inflated, so
     * changing it later does not resize an existing one.
     */
    var defaultLoadingViewWidth = DensityUtils.dp2px(25f)
    var defaultLoadingViewHeight = DensityUtils.dp2px(25f)

    /**
     * The weak reference means the delayed post does not hold the view. If the view has been
     * collected, run does nothing.
     */
    class HideLoadingRunnable(view: ZRNCompatView) : Runnable {

        private var viewRef: WeakReference<ZRNCompatView?> = WeakReference(view)

        override fun run() {
            viewRef.get()?.mCompatViewParent?.visibility = View.GONE
        }
    }

    /**
     * The same instance is posted by hideLoading and removed in onHostDestroy.
     */
    private val mHideLoadingRunnable: HideLoadingRunnable by lazy { HideLoadingRunnable(this) }

    /**
     * These setters only store the view; it takes effect on the next showLoading.
     */
    fun setLoadingView(mLoadingView: View?) {
        this.mLoadingView = mLoadingView
    }

    fun setSkeletonView(mSkeletonView: View?) {
        this.mSkeletonView = mSkeletonView
    }

    fun hideLoading() {
        // The child is only made invisible here. The overlay stays until the delayed post runs,
        // and the post is scheduled even when nothing is shown.
        if (mCompatViewParent.visibility == View.VISIBLE && mCompatViewParent.childCount > 0) {
            val view = mCompatViewParent.getChildAt(0)
            view.visibility = View.INVISIBLE
        }
        // Each call posts again, so repeated events can queue several identical hides.
        MainThreadUtils.postMainDelayed(mHideLoadingRunnable, 300)
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        mZRNView.onActivityResult(activity, requestCode, resultCode, data)
    }

    fun onBackPressed(): Boolean {
        return mZRNView.onBackPressed()
    }

    @MainThread
    fun destroy() {
        // Same as onHostDestroy.
        onHostDestroy()
    }

    @MainThread
    fun onHostDestroy() {
        mZRNView.onHostDestroy()
        MainThreadUtils.removeMainCallbacks(mHideLoadingRunnable)
        onLoadAppListener = null
    }

    @MainThread
    fun onHostPause(activity: Activity) {
        mZRNView.onHostPause(activity)
    }

    @MainThread
    fun onHostResume(activity: Activity) {
        mZRNView.onHostResume(activity)
    }

    @MainThread
    fun setCurrentActivity(activity: Activity) {
        // Setting the activity is handled as a host resume.
        onHostResume(activity)
    }

    fun showLoading() {
        // Priority is skeleton, then custom loading view, then the default view if
        // showDefaultLoadingView is set. For example, with only a loading view set and the default
        // enabled, the loading view is used.
        val tmpView = mSkeletonView ?: mLoadingView ?: if (showDefaultLoadingView) {
            if (mDefaultLoadingView == null) {
                mDefaultLoadingView =
                    FrameLayout.inflate(context, R.layout.lego_zrn_layout_loading_view, null)
                val params = FrameLayout.LayoutParams(
                    defaultLoadingViewWidth,
                    defaultLoadingViewHeight
                )
                mDefaultLoadingView?.layoutParams = params
            }
            mDefaultLoadingView
        } else {
            null
        }

        // With no indicator, the overlay is cleared and hidden so the app is visible straight
        // away.
        if (tmpView == null) {
            mCompatViewParent.removeAllViews()
            mCompatViewParent.visibility = GONE
        } else {
            // If the chosen view is already child 0, it is kept instead of being removed and added
            // again.
            if (!(mCompatViewParent.childCount > 0 && mCompatViewParent.getChildAt(0) == tmpView)) {
                mCompatViewParent.removeAllViews()
                // A view with no params gets wrap-content. Any FrameLayout params are centred,
                // which replaces gravity the caller set. The default view keeps its dp size.
                val params = tmpView.layoutParams ?: FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                if (params is FrameLayout.LayoutParams) {
                    params.gravity = Gravity.CENTER
                }
                tmpView.layoutParams = params
                mCompatViewParent.addView(tmpView)
            }
            // Both are set visible because hideLoading leaves the child INVISIBLE and the overlay
            // GONE.
            tmpView.visibility = VISIBLE
            mCompatViewParent.visibility = VISIBLE
        }
    }

    @MainThread
    fun startApp(url: String) {
        // The indicator is placed before the inner view starts, so load events from it can hide
        // the indicator.
        showLoading()
        mZRNView.startApp(url)
    }

    fun tryReload() {
        mZRNView.tryReload()
    }

    @MainThread
    fun startApp(filePath: String, moduleName: String) {
        showLoading()
        mZRNView.startApp(filePath, moduleName)
    }

    val currentReactContext get() = mZRNView.currentReactContext

    val launchOption get() = mZRNView.launchOption

    fun setWhiteSpace(whiteSpace: Boolean) {
        mZRNView.setWhiteSpace(whiteSpace)
    }
}
