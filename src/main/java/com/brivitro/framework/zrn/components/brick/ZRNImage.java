/*
 * React Native view manager that shows images in a ReactImageView and loads them with Glide from
 * the "source" prop. setSource logs the map and stops early on a null map or when
 * checkActivityDestroyed reports true for the view's context. Otherwise setSourceInternal sets the
 * scale type and picks a placeholder. It then tries uri, base64, a local file and finally a
 * packaged drawable, in that order, and the first usable one is loaded. Any exception thrown while
 * loading is printed and swallowed, so the view keeps its previous state.
 */
package com.brivitro.framework.zrn.components.brick;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.image.ReactImageView;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.components.LegoRNViewManager;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;
import com.brivitro.framework.zrn.utils.ZRNResourceUtil;

import java.io.File;
import java.util.Locale;

import app.util2.BitmapUtils2;
import app.util2.CacheDirs;

import drawee.DraweeBuilderProvider;

/**
 * 图片加载组件
 */
public class ZRNImage extends LegoRNViewManager<ReactImageView> {

    @Override
    @NonNull
    public String getName() {
        return "ZRNImage";
    }

    @Override
    @NonNull
    public ReactImageView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new ReactImageView(reactContext, DraweeBuilderProvider.newDraweeControllerBuilder(), null, reactContext);
    }

    @ReactProp(name = "source")
    public void setSource(ReactImageView reactImageView, @Nullable ReadableMap map) {
        LRNLog.d("ZRNImage, source data=" + (map == null ? "" : ReadableMapUtil.toJson(map)));

        if (map == null) {
            return;
        }

        Context context = reactImageView.getContext();

        // Returning here means no Glide request is started for this context.
        if (checkActivityDestroyed(context)) {
            return;
        }

        try {
            setSourceInternal(context, reactImageView, map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setSourceInternal(Context context, ReactImageView reactImageView, ReadableMap map) {

        // A missing resize key counts as "cover"; any value other than the three handled leaves
        // the view's current scale type unchanged.
        String resize = ReadableMapUtil.getString(map, "resize", "cover");
        if ("cover".equals(resize)) {
            reactImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if ("contain".equals(resize)) {
            reactImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if ("stretch".equals(resize)) {
            reactImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        Drawable placeHolderDrawable = null;

        String placeholderImage = ReadableMapUtil.getString(map, "placeholderImage", "");
        if (placeholderImage != null && !placeholderImage.isEmpty()) {
            // Slashes become underscores to form a drawable resource name, e.g. "icons/empty"
            // becomes "icons_empty".
            placeholderImage = placeholderImage.replaceAll("/", "_");

            placeHolderDrawable = ZRNResourceUtil.INSTANCE.getDrawable(context, placeholderImage);
        }

        // The spinner is used both when no placeholder name was given and when the named drawable
        // could not be found.
        if (placeHolderDrawable == null) {
            placeHolderDrawable = new CircularProgressDrawable(context);
        }

        String uri = ReadableMapUtil.getString(map, "uri");
        // Each branch returns after starting its request, so when uri is non-empty the base64 and
        // local keys are ignored, and base64 in turn wins over local.
        if (!TextUtils.isEmpty(uri)) {
            Glide.with(context).load(uri).placeholder(placeHolderDrawable).into(reactImageView);
            return;
        }

        String base64 = ReadableMapUtil.getString(map, "base64");
        if (!TextUtils.isEmpty(base64)) {
            // The base64 string is decoded into a bitmap on the calling thread before Glide
            // receives it.
            Glide.with(context).load(BitmapUtils2.decodeBitmap(base64)).placeholder(placeHolderDrawable).into(reactImageView);
            return;
        }

        String local = ReadableMapUtil.getString(map, "local");
        // A local value that CacheDirs.isFile accepts is loaded as a file Uri; any other value
        // falls through to the resource lookup below.
        if (CacheDirs.isFile(local)) {

            Uri u = Uri.fromFile(new File(local));
            Glide.with(context)
                    .asDrawable()
                    .load(u)
                    .placeholder(placeHolderDrawable)
                    .into(reactImageView);
            return;
        }

        // The local value is turned into a resource name: "Images/Logo" becomes "images_logo".
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String resName = local.replaceAll("/", "_");
        resName = resName.toLowerCase(Locale.ROOT);
        int resId = ZRNResourceUtil.INSTANCE.getDrawableResourceId(context, resName);
        // A resource id of 0 means the name was not found; in that case only an error is logged
        // and no Glide request is made.
        if (resId != 0) {
            Glide.with(context).load(resId).placeholder(placeHolderDrawable).into(reactImageView);
        } else {
            LRNLog.e("RNImage, load failure because " + local + " no found");
        }
    }
}
