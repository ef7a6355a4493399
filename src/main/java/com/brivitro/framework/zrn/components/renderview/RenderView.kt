/*
 * Hosts one ZRNView child that renders content loaded from a URL, and reports this layout's own
 * size to JavaScript. setRenderParams drives the work: it always applies the size, and it creates
 * and starts a new child only when the URL differs from the last accepted one. Window attach and
 * detach pass resume and pause to the child when a current activity is reachable. Each size change
 * emits onViewLayout with dp values.
 */
package com.brivitro.framework.zrn.components.renderview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.containers.ZRNView

import app.util2.DensityUtils

class RenderView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
  RelativeLayout(context, attrs, defStyleAttr) {
  /**
   * Last URL accepted by setRenderParams. It starts empty, so the first non-empty URL always
   * triggers a fresh render.
   */
  private var renderUrl = ""
  private var mRootView: ZRNView? = null

  private fun createReactView(): ZRNView {
    return ZRNView(context).apply {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
      )
    }
  }

  private fun loadRenderUrl(url: String) {
    // Resume is forwarded with the current activity, when one is reachable, before startApp runs
    // on the same view.
    mRootView?.apply {
      (context as? ThemedReactContext)?.currentActivity?.let { activity ->
        onHostResume(activity)
      }
      startApp(url)
    }
  }

  /**
   * 内部渲染的View尺寸变化时，触发onViewLayout事件，使外部可以获取实际宽高
   */
  private fun onReceiveNativeEvent(width: Int, height: Int) {
    LRNLog.d("RenderView, onReceiveNativeEvent called w=$width h=$height")
    Arguments.createMap().apply {
      val innerEvent = Arguments.createMap().apply {
        //js是用dp的单位，这里传递需要转化成dp
        putInt("width", DensityUtils.px2dp(width.toFloat()))
        putInt("height", DensityUtils.px2dp(height.toFloat()))
      }
      putMap("nativeEvent", innerEvent)
    }.apply {
      (context as? ReactContext)?.let { reactContext ->
        val rctEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
        // Sent with this view's id under the native event name, which ZRNRenderView maps to the JS
        // prop onRenderViewLayout. Nothing is sent if the context is not a ReactContext.
        rctEventEmitter?.receiveEvent(
          this@RenderView.id, ZRNRenderView.EVENT_NATIVE_NAME, this
        )
      }
    }
  }

  private fun setWidthAndHeight(view: View, width: Int, height: Int) {
    val params = view.layoutParams
    // Zero or negative values keep that dimension; for example, width 300 and height 0 replace
    // only the width. The params are reassigned only when something changed.
    if (width > 0) {
      params.width = width
    }
    if (height > 0) {
      params.height = height
    }
    if (width > 0 || height > 0) {
      view.layoutParams = params
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    (context as? ThemedReactContext)?.currentActivity?.let { activity ->
      mRootView?.onHostResume(activity)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    (context as? ThemedReactContext)?.currentActivity?.let { activity ->
      mRootView?.onHostPause(activity)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    onReceiveNativeEvent(w, h)
  }

  /**
   * 配置组件参数
   */
  fun setRenderParams(url: String?, width: Int, height: Int) {
    setWidthAndHeight(this, width, height)
    //对比URL是否有变化
    val isSameUrl = renderUrl == url
    if (!isSameUrl) {
      // A changed but null or empty URL is rejected, keeping the old child and renderUrl, although
      // this layout's size was already applied.
      if (url.isNullOrEmpty()) {
        LRNLog.e("RenderView, setRenderParams called but url is null or empty")
        return
      } else {
        renderUrl = url
      }
    } else {
      //如果URL没有变化，直接配置参数, 并返回
      mRootView?.also { rootView -> setWidthAndHeight(rootView, width, height) }
      return
    }

    //如果URL有变化，销毁掉之前的ZRNView，重新启动渲染
    val themedRootView: ZRNView = createReactView()
    setWidthAndHeight(themedRootView, width, height)
    // The old child is destroyed and every view is removed before the new one is added, so one
    // ZRNView remains.
    mRootView?.destroy()
    removeAllViews()
    addView(themedRootView)
    mRootView = themedRootView
    loadRenderUrl(url)
  }

}
