/*
 * Backs the ZImage view. The "source" map sets a scale mode and a placeholder, then the first
 * usable image source is chosen in a fixed order: a remote uri, base64 data, a local file path,
 * then a bundled drawable resource. The chosen image is loaded with Glide. A null source or a
 * finishing Activity stops the work early, and exceptions from setSourceInternal are printed and
 * swallowed.
 */
package com.brivitro.framework.zrn.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.image.ReactImageView;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;
import com.brivitro.framework.zrn.utils.ZRNResourceUtil;

import java.io.File;
import java.util.Locale;

import app.util2.BitmapUtils2;
import app.util2.CacheDirs;

import drawee.DraweeBuilderProvider;

/**
 * ZImage组件的实现, 用于加载本地或者网络图片
 */
public class RNImage extends LegoRNViewManager<ReactImageView> {

	@NonNull
	@Override
	public String getName() {
		return ViewNameConstants.IMAGE;
	}

	@Override
	@NonNull
	public ReactImageView createViewInstance(@NonNull ThemedReactContext reactContext) {
		return new ReactImageView(reactContext, DraweeBuilderProvider.getDraweeControllerBuilder(), null, reactContext);
	}

	@ReactProp(name = "source")
	public void setSource(ReactImageView view, ReadableMap source) {
		String sourceStr = source != null ? ReadableMapUtil.toJson(source) : "";
		LRNLog.d("RNImage, source data=" + sourceStr);

		if (source == null) {
			return;
		}

		Context context = view.getContext();
		if (checkActivityDestroyed(context)) {
			return;
		}

		try {
			setSourceInternal(context, view, source);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setSourceInternal(Context context, ReactImageView view, ReadableMap source) {
		// resize defaults to cover; an unknown value leaves the view's current scale type
		// unchanged.
		String resize = ReadableMapUtil.getString(source, "resize", "cover");
		if ("cover".equals(resize)) {
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else if ("contain".equals(resize)) {
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} else if ("stretch".equals(resize)) {
			view.setScaleType(ImageView.ScaleType.FIT_XY);
		}

		Drawable placeholder = null;
		String placeholderImage = ReadableMapUtil.getString(source, "placeholderImage", "");
		if (placeholderImage != null && !placeholderImage.isEmpty()) {
			// Resource names cannot contain slashes, so a value like "icons/empty" is looked up as
			// "icons_empty".
			placeholder = ZRNResourceUtil.INSTANCE.getDrawable(context, placeholderImage.replaceAll("/", "_"));
		}
		// When no placeholder name is given or no drawable matches it, a spinner drawable is shown
		// instead.
		if (placeholder == null) {
			placeholder = new CircularProgressDrawable(context);
		}

		String uri = ReadableMapUtil.getString(source, "uri");
		// uri wins over base64 and local even when those are also set.
		if (!TextUtils.isEmpty(uri)) {
			Glide.with(context)
					.load(uri)
					.placeholder(placeholder)
					.into(view);
			return;
		}

		String base64 = ReadableMapUtil.getString(source, "base64");
		if (!TextUtils.isEmpty(base64)) {
			Glide.with(context)
					.load(BitmapUtils2.decodeBitmap(base64))
					.placeholder(placeholder)
					.into(view);
			return;
		}

		String localPath = ReadableMapUtil.getString(source, "local");
		// A path that CacheDirs recognizes as local is loaded from the file through a file Uri.
		if (CacheDirs.isLocalPath(localPath)) {
			Uri localUri = Uri.fromFile(new File(localPath));
			Glide.with(context)
					.asDrawable()
					.load(localUri)
					.placeholder(placeholder)
					.into(view);
			return;
		}

		// Otherwise the value is treated as a resource name, so "Images/Logo" becomes
		// "images_logo".
		String local = localPath.replaceAll("/", "_").toLowerCase(Locale.ROOT);
		int localResId = ZRNResourceUtil.INSTANCE.getDrawableResourceId(context, local);
		// A zero id means no drawable matched; then no load starts and only an error is logged.
		if (localResId != 0) {
			Glide.with(context)
					.load(localResId)
					.placeholder(placeholder)
					.into(view);
			return;
		}

		LRNLog.e("RNImage, load failure because " + localPath + " no found");
	}
}
