/*
 * Loads the file at path into the view with Glide, tied to the view's context.
 */
package com.brivitro.framework.zmas.feedback;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class GlideLoader {
    public void load(ImageView imageView, String path) {
        RequestBuilder<Drawable> glideRequest = Glide.with(imageView.getContext()).asDrawable();
        glideRequest = glideRequest.load(path);
        glideRequest.into(imageView);
    }
}
