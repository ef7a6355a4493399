/*
 * React Native view manager for "ZAvatarImage" that loads an avatar URL into a round mosaic image
 * view with Glide. For each "params" map it builds a drawable from the nickname and uses it as
 * placeholder, error and fallback image. The same picture therefore shows while the URL loads,
 * when it fails and when avatar is null.
 */
package com.brivitro.framework.zrn.components.brick

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.components.LegoRNViewManager
import com.brivitro.framework.zrn.components.brick.view.ZRNMosaicsRoundCircleImageView
import com.brivitro.framework.zrn.utils.ReadableMapUtil
import com.brivitro.framework.zrn.utils.ZRNMakeRandomPhoto

import app.util2.DensityUtils

/**
 * 用户头像
 */
open class ZRNAvatarImage : LegoRNViewManager<ZRNMosaicsRoundCircleImageView>() {

    /**
     * 设置参数
     */
    @ReactProp(name = "params")
    open fun setParams(view: ZRNMosaicsRoundCircleImageView, data: ReadableMap?) {
        // Null data is only logged; the apply block below is skipped then.
        LRNLog.d("RNAvatarImage, params data=${if (data != null) ReadableMapUtil.toJson(data) else ""}")
        data?.apply {
            val avatar = ReadableMapUtil.getString(this, "avatar")
            val nickName = ReadableMapUtil.getString(this, "nickName")
            val context = view.context
            // Built before the activity check, so the drawable is created even when the load is
            // then skipped.
            val error = createDefaultAvatarDrawable(context, nickName)
            // When checkActivityDestroyed from LegoRNViewManager returns true for the view's
            // context, no Glide request is made; the return leaves setParams because apply is
            // inline.
            if (checkActivityDestroyed(context)) {
                return;
            }
            try {
                // Exceptions thrown while starting the request are printed and dropped, leaving
                // the view as it was.
                Glide.with(context)
                    .load(avatar)
                    .placeholder(error)
                    .error(error)
                    .fallback(error)
                    .into(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getName(): String {
        return "ZAvatarImage"
    }


    override fun createViewInstance(context: ThemedReactContext): ZRNMosaicsRoundCircleImageView {
        val img = ZRNMosaicsRoundCircleImageView(context)
        img.scaleType = ImageView.ScaleType.FIT_CENTER
        return img
    }

    /**
     * 根据昵称得到马赛克头像
     */
    fun createDefaultAvatarDrawable(context: Context, nickName: String?): Drawable {
        var drawable: Drawable? = null
        // Non-empty nickname: a generated 42dp square with 14sp white text, drawn from nickName by
        // ZRNMakeRandomPhoto. Empty or null: a plain solid-colour square.
        if (!TextUtils.isEmpty(nickName)) {
            drawable = ZRNMakeRandomPhoto()
                .setWidth(DensityUtils.dp2px(42f))
                .setHeight(DensityUtils.dp2px(42f))
                .setTxtSize(DensityUtils.sp2px(14f))
                .setTxtColor(Color.parseColor("#ffffff"))
                .setShowNum(2)
                .makeRandomPhotoDrawable(nickName)
        } else {
            drawable = ColorDrawable(Color.parseColor("#E7EBF1"))
            val size = DensityUtils.dp2px(42f)
            // ColorDrawable has no intrinsic size, so explicit bounds give it the same 42dp square
            // as the generated picture.
            drawable.setBounds(0, 0, size, size)
        }
        return drawable
    }
}
