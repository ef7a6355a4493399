/*
 * Defines the React Native view manager registered as ZRNRenderView. It creates full-size
 * RenderView instances and passes them the renderParams prop, reading url, width and height and
 * converting the sizes from dp to px. It also exposes RenderView's native onViewLayout event to JS
 * as the bubbling handler onRenderViewLayout.
 */
package com.brivitro.framework.zrn.components.renderview

import android.view.ViewGroup

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.components.LegoRNViewManager
import com.brivitro.framework.zrn.utils.ReadableMapUtil

import app.util2.DensityUtils

class ZRNRenderView : LegoRNViewManager<RenderView>() {

  override fun getName(): String {
    return "ZRNRenderView"
  }

  override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any>? {
    // Only the bubbled phase is registered, so a component's onRenderViewLayout prop receives what
    // RenderView emits under onViewLayout.
    return MapBuilder.builder<String, Any>()
      .put(
        EVENT_NATIVE_NAME,
        MapBuilder.of(
          "phasedRegistrationNames", MapBuilder.of("bubbled", EVENT_JS_NAME)
        )
      )
      .build()
  }

  @ReactProp(name = "renderParams")
  fun setRenderParams(view: RenderView, data: ReadableMap) {
    LRNLog.d("ZRNRenderView, setRenderParams called data=${ReadableMapUtil.toJson(data)}")
    // Missing keys fall back to an empty url and 0 for each size. An empty url starts no rendering
    // in RenderView.
    val url = ReadableMapUtil.getString(data, "url", "")
    val w = ReadableMapUtil.getInt(data, "width", 0)
    val h = ReadableMapUtil.getInt(data, "height", 0)
    //js是用dp的单位，这里传递需要转化成px
    view.setRenderParams(url, DensityUtils.dp2px(w.toFloat()), DensityUtils.dp2px(h.toFloat()))
  }

  override fun createViewInstance(reactContext: ThemedReactContext): RenderView {
    return RenderView(reactContext).apply {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
      )
    }
  }

  companion object {
    //对外暴露的事件
    const val EVENT_JS_NAME = "onRenderViewLayout"

    //组件内部的事件
    const val EVENT_NATIVE_NAME = "onViewLayout"

  }
}
