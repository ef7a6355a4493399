/*
 * Wraps a single H5TitleLayout made in the constructor, full width and as tall as its content;
 * callers reach it through titleLayout.
 */
package com.brivitro.framework.webapp.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Title bar of the web scan page: holds the H5 title layout (back, title, close, more).
 */
public class WebTitleLayout extends FrameLayout {

    public final H5TitleLayout titleLayout;

    public WebTitleLayout(Context context) {
        this(context, null);
    }

    public WebTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleLayout = new H5TitleLayout(context);
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
