/*
 * Registers a React Native image view under the AvatarImage name and loads its "avatar" URL with
 * Glide, cropped to rounded corners. The "params" map is logged as JSON first. Loading is then
 * skipped when params is null or the view's Activity is finishing or destroyed. Any exception
 * raised while the Glide request is built is printed and swallowed.
 */
package com.brivitro.framework.zrn.components;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.image.ReactImageView;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import app.util2.DensityUtils;

import drawee.DraweeBuilderProvider;

/**
 * Android实现原生view
 * 定义name，然后根据上下文构造原生view和属性回调
 * -Android大部分保持和官方subClass的RCTImageView一样就可以了-
 **/
public class RNAvatarImage extends LegoRNViewManager<ReactImageView> {

    @NonNull
    @Override
    public String getName() {
        return ViewNameConstants.AVATAR_IMAGE;
    }

    @Override
    @NonNull
    public ReactImageView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Uses the shared Drawee controller builder with no global load listener, while the image
        // itself is loaded by Glide in setParams.
        return new ReactImageView(reactContext, DraweeBuilderProvider.getDraweeControllerBuilder(), null, reactContext);
    }

    @ReactProp(name = "params")
    public void setParams(ReactImageView view, ReadableMap params) {
        // Logging comes before the null check, so a null map logs an empty string.
        String paramsStr = params != null ? ReadableMapUtil.toJson(params) : "";
        LRNLog.d("RNAvatarImage, params data=" + paramsStr);

        if (params == null) {
            return;
        }

        String avatar = ReadableMapUtil.getString(params, "avatar");

        Context context = view.getContext();
        // Glide.with rejects a destroyed Activity, so this check runs before any request is built.
        if (checkActivityDestroyed(context)) {
            return;
        }

        try{
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(avatar);

            RequestOptions requestOptions = new RequestOptions();
            // The radius is 16dp converted to pixels, so on a screen with density 2 the corners
            // are 32px.
            RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dp2px(16.0F));
            requestOptions = requestOptions.transform(roundedCorners);

            requestBuilder.apply(requestOptions).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
