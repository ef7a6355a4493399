/*
 * Builds the mini-program style title bar: a centred title between a left capsule with back and
 * home icons and a right capsule with more and close icons, each capsule having a spacer view.
 * initView keeps the context, inflates the layout and caches every child, and the setters then
 * forward to those cached views. setTheme repaints both capsules, their spacers and all four icons
 * in one pass, loading resources through the saved context.
 */
package com.brivitro.framework.webapp.ui.title.mini;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivitro.framework.webapp.R;

import homebar.HomeNavigationBar;

/**
 * fun：小程序风格的标题栏
 */
public class MiniTitleLayout extends FrameLayout implements HomeNavigationBar {

    public LinearLayout leftLayout;
    public LinearLayout rightLayout;

    public ImageView leftBackView;
    public ImageView leftHomeView;
    public View leftSpace;

    public ImageView rightMoreView;
    public ImageView rightCloseView;
    public View rightSpace;

    public TextView titleView;
    /**
     * Kept from initView because setTheme loads drawables and colors through it.
     */
    public Context context;

    public MiniTitleLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MiniTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MiniTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // With attachToRoot true, inflate adds the layout to this frame and returns this frame, so
        // the lookups below find its children.
        View root = LayoutInflater.from(context).inflate(R.layout.webapp_mini_title_layout, this, true);

        leftLayout = root.findViewById(R.id.mini_left);
        leftBackView = root.findViewById(R.id.mini_left_back);
        leftHomeView = root.findViewById(R.id.mini_left_home);
        leftSpace = root.findViewById(R.id.mini_left_space);

        rightLayout = root.findViewById(R.id.mini_right);
        rightMoreView = root.findViewById(R.id.mini_right_more);
        rightCloseView = root.findViewById(R.id.mini_right_close);
        rightSpace = root.findViewById(R.id.mini_right_space);

        titleView = root.findViewById(R.id.mini_title);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    @Override
    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    @Override
    public void setBackClickListener(OnClickListener listener) {
        // Only the back icon gets the listener, not the left container around it.
        leftBackView.setOnClickListener(listener);
    }

    @Override
    public void setCloseClickListener(OnClickListener listener) {
        rightCloseView.setOnClickListener(listener);
    }

    @Override
    public void setHomeVisibility(int visibility) {
        // Changes the visibility of the whole left container rather than only the home icon, so
        // whatever the layout placed in that container shows or hides with it.
        leftLayout.setVisibility(visibility);
    }

    @Override
    public void setHomeClickListener(OnClickListener listener) {
        leftHomeView.setOnClickListener(listener);
    }

    @Override
    public void setMoreClickListener(OnClickListener listener) {
        rightMoreView.setOnClickListener(listener);
    }

    /**
     * 设置主题 - 浅色主题/黑白主题
     */
    @Override
    public void setTheme(int theme) {
        // A theme of 0 selects the light resources and any other value the dark ones; the same
        // test is made for each of the eight views, so a given theme value styles both capsules
        // alike.
        leftLayout.setBackground(ContextCompat.getDrawable(context, theme == 0 ? R.drawable.bg_web_title_shape_light : R.drawable.bg_web_title_shape_drak));
        leftBackView.setImageDrawable(ContextCompat.getDrawable(context, theme == 0 ? R.mipmap.icon_web_title_back_light : R.mipmap.icon_web_title_back_dark));
        leftSpace.setBackgroundColor(ContextCompat.getColor(context, theme == 0 ? R.color.title_light : R.color.title_dark));
        leftHomeView.setImageDrawable(ContextCompat.getDrawable(context, theme == 0 ? R.mipmap.icon_web_title_home_light : R.mipmap.icon_web_title_home_dark));

        // The right capsule mirrors the left: the same background shape and spacer color, with
        // more and close icons in place of back and home.
        rightLayout.setBackground(ContextCompat.getDrawable(context, theme == 0 ? R.drawable.bg_web_title_shape_light : R.drawable.bg_web_title_shape_drak));
        rightMoreView.setImageDrawable(ContextCompat.getDrawable(context, theme == 0 ? R.mipmap.icon_web_title_more_light : R.mipmap.icon_web_title_more_dark));
        rightSpace.setBackgroundColor(ContextCompat.getColor(context, theme == 0 ? R.color.title_light : R.color.title_dark));
        rightCloseView.setImageDrawable(ContextCompat.getDrawable(context, theme == 0 ? R.mipmap.icon_web_title_close_light : R.mipmap.icon_web_title_close_dark));
    }
}
