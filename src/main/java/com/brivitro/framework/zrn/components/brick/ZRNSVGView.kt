/*
 * React Native view manager "ZRNSVGView" that shows a named icon from IconManager in a
 * ReactImageView. setParams checks the "params" map and turns it into IconParams. It then applies
 * the bitmap and colour filter that IconManager hands to its listener.
 */
package com.brivitro.framework.zrn.components.brick

import android.graphics.Bitmap
import android.graphics.ColorFilter

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.image.ReactImageView
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.components.LegoRNViewManager
import com.brivitro.framework.zrn.utils.ReadableMapUtil
import com.brivitro.zmas.icons.IconManager

import listener.IconLoadListener

import model.IconParams

import drawee.DraweeBuilderProvider

/**
 * 通用svg供lego使用
 */
class ZRNSVGView : LegoRNViewManager<ReactImageView>() {

    /**
     * 设置参数
     */
    @ReactProp(name = "params")
    fun setParams(view: ReactImageView, data: ReadableMap?) {
        LRNLog.d("ZRNSVGView, params data=${if (data != null) ReadableMapUtil.toJson(data) else ""}")
        if (data == null) {
            return
        }
        //要显示的图标id
        val name = ReadableMapUtil.getString(data, "name")
        //宽度
        val width = ReadableMapUtil.getDouble(data, "width", 0.0)
        //高度
        val height = ReadableMapUtil.getDouble(data, "height", 0.0)
        //颜色
        val fillColor = ReadableMapUtil.getString(data, "fillColor")
        //icon大小
        val size = ReadableMapUtil.getDouble(data, "size", 0.0)
        // Without a name, or with size, width and height all 0, nothing is requested; one of width
        // or height may still be 0 after these checks.
        if (name.isEmpty()) {
            LRNLog.e("ZRNSVGView, params called but name is empty")
            return
        }
        if (size == 0.0 && height == 0.0 && width == 0.0) {
            LRNLog.e("ZRNSVGView, params called but size and width and height is empty")
            return
        }
        // When checkActivityDestroyed returns true for the view's context, no icon is requested.
        if (checkActivityDestroyed(view.context)) {
            return
        }
        val iconParams = IconParams()
        iconParams.color = fillColor
        iconParams.name = name;
        // size wins over width and height: size 24 with width 30 gives Size(24f); size 0 with
        // width 30 and height 20 gives Size(30f, 20f).
        iconParams.size = if (size != 0.0) IconParams.Size(size.toFloat()) else IconParams.Size(width.toFloat(), height.toFloat())
        val iconManager = IconManager.getInstance()
        iconManager.getIcon(iconParams, object : IconLoadListener {
            override fun onLoad(bitmap: Bitmap?, filter: ColorFilter?) {
                // Bitmap and filter are set on the same view together, and a null bitmap is passed
                // on as is.
                view.setImageBitmap(bitmap)
                view.colorFilter = filter
            }
        })
    }

    override fun getName(): String {
        return "ZRNSVGView"
    }


    override fun createViewInstance(context: ThemedReactContext): ReactImageView {
        // Builds the view with the controller builder from DraweeBuilderProvider, null as the
        // third argument and the context as the last.
        return ReactImageView(context, DraweeBuilderProvider.getDraweeControllerBuilder(), null, context)
    }


}
