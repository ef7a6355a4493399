/*
 * Provides a title bar for popup pages that satisfies HomeNavigationBar but draws nothing of its
 * own: it inflates no layout and every setter has an empty body. Callers can drive it like the
 * other title bars, and the titles, listeners, visibility and theme passed to it are dropped.
 */
package com.brivitro.framework.webapp.ui.title.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import homebar.HomeNavigationBar;

/**
 * fun：弹窗页面标题栏，各方法为空实现
 */
public class PopTitleLayout extends FrameLayout implements HomeNavigationBar {

    public PopTitleLayout(@NonNull Context context) {
        super(context);
    }

    public PopTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PopTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Like every setter below, this has no body, so the value given is discarded and nothing is
     * kept for later.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setTitleColor(int color) {

    }

    @Override
    public void setTitleSize(float size) {

    }

    @Override
    public void setBackClickListener(OnClickListener listener) {

    }

    @Override
    public void setCloseClickListener(OnClickListener listener) {

    }

    @Override
    public void setHomeVisibility(int visibility) {

    }

    @Override
    public void setHomeClickListener(OnClickListener listener) {

    }

    @Override
    public void setMoreClickListener(OnClickListener listener) {

    }

    /**
     * 设置主题 - 浅色主题/黑白主题
     */
    @Override
    public void setTheme(int theme) {

    }
}
