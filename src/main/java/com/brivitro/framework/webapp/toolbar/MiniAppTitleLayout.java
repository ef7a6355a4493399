/*
 * Builds a mini-program title bar by inflating a fixed layout into this RelativeLayout and caching
 * each view in a public field. The layout has a title, a left group holding the back and home
 * icons, and a right group holding the more and close icons. Every setter works on those cached
 * views, so the constructor's inflation must finish first. setTitleTheme restyles the group
 * backgrounds, the two space views and all four icons together for a light or dark bar.
 */
package com.brivitro.framework.webapp.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivitro.framework.webapp.R;

/**
 * 小程序标题布局
 */
public class MiniAppTitleLayout extends RelativeLayout {

    /**
     * Kept for the resource lookups in setTitleTheme.
     */
    public Context context;
    public TextView titleView;
    public ImageView backIcon;
    public ImageView homeIcon;
    public ImageView closeIcon;
    public ImageView moreIcon;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public View leftSpace;
    public View rightSpace;

    public MiniAppTitleLayout(Context context) {
        this(context, null);
    }

    public MiniAppTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot is true, so the inflated views become children of this layout before the
        // lookups below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_miniapp_title, this, true);
        leftLayout = view.findViewById(R.id.title_app_left);
        leftSpace = view.findViewById(R.id.title_app_left_space);
        titleView = view.findViewById(R.id.title_app_name);
        backIcon = view.findViewById(R.id.title_app_back);
        homeIcon = view.findViewById(R.id.title_app_home);
        rightLayout = view.findViewById(R.id.title_app_right);
        closeIcon = view.findViewById(R.id.title_app_close);
        moreIcon = view.findViewById(R.id.title_app_more);
        rightSpace = view.findViewById(R.id.title_app_right_space);
    }

    public void setImageBackClickListener(View.OnClickListener listener) {
        backIcon.setOnClickListener(listener);
    }

    public void setImageCloseClickListener(View.OnClickListener listener) {
        closeIcon.setOnClickListener(listener);
    }

    public void setImageHomeClickListener(View.OnClickListener listener) {
        homeIcon.setOnClickListener(listener);
    }

    /**
     * This changes leftLayout rather than homeIcon alone, so every child of the left group takes
     * the same visibility.
     */
    public void setImageHomeVisibility(int i) {
        leftLayout.setVisibility(i);
    }

    public void setImageMoreClickListener(View.OnClickListener listener) {
        moreIcon.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * The size is in scaled pixels, which TextView.setTextSize(float) uses by default.
     */
    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    /**
     * Any value other than 0 selects the dark resources. For example, setTitleTheme(0) gives both
     * groups the light shape background, colors the space views with the light title color and
     * loads the light icons. The title text color is not changed here, so callers set it
     * separately with setTitleColor.
     */
    public void setTitleTheme(int i) {
        leftLayout.setBackground(ContextCompat.getDrawable(context, i == 0 ? R.drawable.bg_web_title_shape_light : R.drawable.bg_web_title_shape_drak));
        backIcon.setImageDrawable(ContextCompat.getDrawable(context, i == 0 ? R.mipmap.icon_web_title_back_light : R.mipmap.icon_web_title_back_dark));
        leftSpace.setBackgroundColor(ContextCompat.getColor(context, i == 0 ? R.color.title_light : R.color.title_dark));
        homeIcon.setImageDrawable(ContextCompat.getDrawable(context, i == 0 ? R.mipmap.icon_web_title_home_light : R.mipmap.icon_web_title_home_dark));
        rightLayout.setBackground(ContextCompat.getDrawable(context, i == 0 ? R.drawable.bg_web_title_shape_light : R.drawable.bg_web_title_shape_drak));
        moreIcon.setImageDrawable(ContextCompat.getDrawable(context, i == 0 ? R.mipmap.icon_web_title_more_light : R.mipmap.icon_web_title_more_dark));
        rightSpace.setBackgroundColor(ContextCompat.getColor(context, i == 0 ? R.color.title_light : R.color.title_dark));
        closeIcon.setImageDrawable(ContextCompat.getDrawable(context, i == 0 ? R.mipmap.icon_web_title_close_light : R.mipmap.icon_web_title_close_dark));
    }
}
