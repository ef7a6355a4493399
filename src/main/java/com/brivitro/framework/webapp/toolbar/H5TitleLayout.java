/*
 * Builds a web-page title bar by inflating a fixed layout into this RelativeLayout and keeping its
 * back, close, title and more views in public fields. Every setter uses one of those cached views,
 * so the constructor's inflation must finish before any setter is called. Most setters pass a
 * value straight to one view. The back and close icons can instead show a bundled dark icon or a
 * remote image loaded through Glide. setTitleTheme swaps all three icon images between light and
 * dark variants at once.
 */
package com.brivitro.framework.webapp.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brivitro.framework.webapp.R;

/**
 * H5页面标题布局
 */
public class H5TitleLayout extends RelativeLayout {

    /**
     * Kept from the constructor so setTitleTheme can resolve drawables. The view fields below are
     * public, so callers can also change the inflated views directly.
     */
    public Context context;
    public ImageView backIcon;
    public TextView backText;
    public ImageView closeIcon;
    public TextView closeText;
    public TextView titleView;
    public ImageView moreIcon;
    public TextView moreText;

    /**
     * Passes null attributes so creation from code and from XML run the same inflation.
     */
    public H5TitleLayout(Context context) {
        this(context, null);
    }

    public H5TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot is true, so the inflated views become children of this layout and the
        // lookups below find them through it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_h5_title, this, true);
        backIcon = view.findViewById(R.id.title_back);
        backText = view.findViewById(R.id.title_back_text);
        closeIcon = view.findViewById(R.id.title_close);
        closeText = view.findViewById(R.id.title_close_text);
        titleView = view.findViewById(R.id.title_name);
        moreIcon = view.findViewById(R.id.title_more);
        moreText = view.findViewById(R.id.title_more_text);
    }

    /**
     * The literal "default" paints the bundled dark close icon as the view background. Any other
     * string goes to Glide, which draws into the image content rather than the background, so a
     * background set by an earlier "default" call stays behind it.
     */
    public void setCloseIcon(String url) {
        if ("default".equals(url)) {
            closeIcon.setBackgroundResource(R.mipmap.icon_web_title_delete_dark);
        } else {
            // set the request's model directly, then fall back to the default icon
            RequestBuilder builder = Glide.with(getContext()).asDrawable().load(url);
            ((RequestBuilder) builder.error(R.mipmap.icon_web_title_delete_dark)).into(closeIcon);
        }
    }

    public void setCloseIconClickListener(View.OnClickListener listener) {
        closeIcon.setOnClickListener(listener);
    }

    public void setCloseIconVisibility(int visibility) {
        closeIcon.setVisibility(visibility);
    }

    public void setCloseText(String text) {
        closeText.setText(text);
    }

    public void setCloseTextClickListener(View.OnClickListener listener) {
        closeText.setOnClickListener(listener);
    }

    public void setCloseTextColor(@ColorInt int color) {
        closeText.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels, so 14 means 14sp.
     */
    public void setCloseTextSize(int i) {
        closeText.setTextSize(i);
    }

    /**
     * Sets the background rather than the image drawable, so an image set by setTitleTheme or
     * Glide is drawn over it.
     */
    @Deprecated
    public void setImageBackResource(int i) {
        backIcon.setBackgroundResource(i);
    }

    @Deprecated
    public void setImageCloseResource(int i) {
        closeIcon.setBackgroundResource(i);
    }

    @Deprecated
    public void setImageCloseVisibility(int i) {
        // Forwards to setCloseIconVisibility, so both names act on the same view.
        setCloseIconVisibility(i);
    }

    @Deprecated
    public void setImageMoreResource(int i) {
        moreIcon.setBackgroundResource(i);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE. Only the more icon changes; the more text
     * has its own setter below.
     */
    public void setImageMoreVisibility(int i) {
        moreIcon.setVisibility(i);
    }

    /**
     * Follows the same "default" rule as setCloseIcon, applied to the back icon with the dark back
     * drawable.
     */
    public void setLeftIcon(String url) {
        if ("default".equals(url)) {
            backIcon.setBackgroundResource(R.mipmap.icon_web_title_back_dark);
        } else {
            // set the request's model directly, then fall back to the default icon
            RequestBuilder builder = Glide.with(getContext()).asDrawable().load(url);
            ((RequestBuilder) builder.error(R.mipmap.icon_web_title_back_dark)).into(backIcon);
        }
    }

    public void setLeftIconClickListener(View.OnClickListener listener) {
        backIcon.setOnClickListener(listener);
    }

    @Deprecated
    public void setOnBackClickListener(View.OnClickListener listener) {
        setLeftIconClickListener(listener);
    }

    public void setLeftText(String text) {
        backText.setText(text);
    }

    public void setLeftTextClickListener(View.OnClickListener listener) {
        backText.setOnClickListener(listener);
    }

    public void setLeftTextColor(@ColorInt int color) {
        backText.setTextColor(color);
    }

    public void setLeftTextSize(int i) {
        backText.setTextSize(i);
    }

    @Deprecated
    public void setOnCloseClickListener(View.OnClickListener listener) {
        // One listener is shared by the close icon and the close text, so a tap on either one
        // triggers it.
        setCloseIconClickListener(listener);
        setCloseTextClickListener(listener);
    }

    /**
     * Only the icon receives the listener; the more text gets no click handler from this class.
     */
    public void setOnMoreClickListener(View.OnClickListener listener) {
        moreIcon.setOnClickListener(listener);
    }

    public void setTextMoreVisibility(int i) {
        moreText.setVisibility(i);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    /**
     * 0 selects the light icons and any other value selects the dark ones. For example,
     * setTitleTheme(1) sets the dark back, close and more images. These replace the image drawable
     * only, so backgrounds set through the "default" paths stay underneath.
     */
    public void setTitleTheme(int i) {
        backIcon.setImageDrawable(ContextCompat.getDrawable(context, i == 0 ? R.mipmap.icon_web_title_back_light : R.mipmap.icon_web_title_back_dark));
        closeIcon.setImageDrawable(ContextCompat.getDrawable(context, i == 0 ? R.mipmap.icon_web_title_delete_light : R.mipmap.icon_web_title_delete_dark));
        moreIcon.setImageDrawable(ContextCompat.getDrawable(context, i == 0 ? R.mipmap.icon_web_title_more_light : R.mipmap.icon_web_title_more_dark));
    }
}
