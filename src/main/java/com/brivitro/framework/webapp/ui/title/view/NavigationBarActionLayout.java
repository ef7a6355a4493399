/*
 * A plain LinearLayout subclass with no added behaviour, giving title bar button rows their own
 * type; each constructor only passes its arguments to the matching LinearLayout constructor.
 */
package com.brivitro.framework.webapp.ui.title.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * fun：标题栏按钮布局
 */
public class NavigationBarActionLayout extends LinearLayout {
    public NavigationBarActionLayout(Context context) {
        super(context);
    }

    public NavigationBarActionLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationBarActionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
