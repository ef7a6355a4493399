/*
 * React Native view manager "ZProgress" that maps JS props onto a ProgressView. Most setters copy
 * the value straight into a ProgressView property. Width and height instead convert dp to pixels
 * and rewrite the layout params created in createViewInstance, whose 90dp matches those props'
 * defaults.
 */
package com.brivitro.framework.zrn.components.brick

import android.view.ViewGroup

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.brivitro.framework.zrn.components.LegoRNViewManager
import com.brivitro.framework.zrn.widget.ProgressView

import app.util2.DensityUtils

class ZRNProgress : LegoRNViewManager<ProgressView>() {
    @ReactProp(name = "color")
    fun setColor(v: ProgressView, color: String) {
        v.color = color
    }

    /**
     * Font size, like stroke width, is passed on as given, without the dp conversion used for
     * width and height.
     */
    @ReactProp(name = "fontSize", defaultInt = 13)
    fun setFontSize(v: ProgressView, size: Int) {
        v.fontSize = size
    }

    @ReactProp(name = "height", defaultInt = 90)
    fun setHeight(v: ProgressView, height: Int) {
        // Relies on the layout params set in createViewInstance; reassigning them makes the view
        // take the new height. Example: height 90 gives DensityUtils.dp2px(90f) pixels.
        val layoutParams: ViewGroup.LayoutParams = v.layoutParams
        layoutParams.height = DensityUtils.dp2px(height.toFloat())
        v.layoutParams = layoutParams
    }

    /**
     * Percent defaults to 0 when JS omits it; no range check is done here.
     */
    @ReactProp(name = "percent", defaultInt = 0)
    fun setPercent(v: ProgressView, percent: Int) {
        v.percent = percent
    }

    @ReactProp(name = "strokeBackgroundColor")
    fun setStrokeBackgroundColor(v: ProgressView, color: String) {
        v.strokeBackgroundColor = color
    }

    @ReactProp(name = "strokeColor")
    fun setStrokeColor(v: ProgressView, color: String) {
        v.strokeColor = color
    }

    @ReactProp(name = "shape")
    fun setShape(v: ProgressView, shape: String) {
        // accepted from JS but not applied to the view
    }

    @ReactProp(name = "strokeShape")
    fun setStrokeShape(v: ProgressView, shape: String) {
        v.strokeShape = shape
    }

    @ReactProp(name = "strokeWidth", defaultInt = 10)
    fun setStrokeWidth(v: ProgressView, width: Int) {
        v.strokeWidth = width
    }

    @ReactProp(name = "width", defaultInt = 90)
    fun setWidth(v: ProgressView, width: Int) {
        // Same steps as setHeight: change the width, then reassign the params.
        val layoutParams: ViewGroup.LayoutParams = v.layoutParams
        layoutParams.width = DensityUtils.dp2px(width.toFloat())
        v.layoutParams = layoutParams
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ProgressView {
        val progressView = ProgressView(reactContext)
        // A 90dp square, which gives the width and height setters a non-null object to edit.
        progressView.layoutParams = ViewGroup.LayoutParams(
            DensityUtils.dp2px(90f),
            DensityUtils.dp2px(90f)
        )
        return progressView
    }

    override fun getName(): String {
        // Name by which JS refers to this component.
        return "ZProgress"
    }

}
