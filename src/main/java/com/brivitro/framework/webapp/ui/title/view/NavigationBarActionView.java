/*
 * A title bar button that shows either a text label or an icon inside one inflated layout. The
 * constructor reads optional icon and text attributes, while setText, setImage and the public
 * fields feed refresh, which picks between text and an image URL loaded with Glide.
 */
package com.brivitro.framework.webapp.ui.title.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brivitro.framework.webapp.R;

public class NavigationBarActionView extends FrameLayout {

    public ImageView iconView;
    public TextView textView;
    public String imageUrl;
    public String text;

    public NavigationBarActionView(@NonNull Context context) {
        // The shorter constructors delegate down to the three-argument one, so all setup happens
        // there, with defStyleAttr 0 by default.
        this(context, null);
    }

    public NavigationBarActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBarActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarActionView);
        // -1 marks a missing icon attribute, which the icon > -1 check below relies on.
        int icon = ta.getResourceId(R.styleable.NavigationBarActionView_icon, -1);
        String content = ta.getString(R.styleable.NavigationBarActionView_text);
        // Inflated with a null parent, so the layout root's own layout_ attributes are dropped and
        // addView gives it this frame's default params.
        View action = LayoutInflater.from(context).inflate(R.layout.webapp_title_action_layout, null);
        iconView = action.findViewById(R.id.ivActionIcon);
        textView = action.findViewById(R.id.tvActionText);
        // Text wins, and an icon shows only when the text attribute is empty; the attribute text
        // is not copied into the text field, so refresh does not see it.
        if (TextUtils.isEmpty(content)) {
            if (icon > -1) {
                iconView.setImageResource(icon);
                iconView.setVisibility(VISIBLE);
            }
        } else {
            textView.setText(content);
            textView.setVisibility(VISIBLE);
        }
        addView(action);
        ta.recycle();
    }

    // 文字优先于图片地址显示
    public final void refresh() {
        // If both text and imageUrl are empty nothing changes, and the view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(text)) {
            iconView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            textView.setVisibility(GONE);
            iconView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(imageUrl).into(iconView);
        }
    }

    public void setImageResource(int resId) {
        // The icon is applied only while the text view is GONE, so a showing label blocks it.
        if (textView.getVisibility() == GONE) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(resId);
        }
    }

    public void setImage(String url) {
        this.imageUrl = url;
        refresh();
    }

    public void setText(String text) {
        this.text = text;
        refresh();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(float size) {
        textView.setTextSize(size);
    }
}
