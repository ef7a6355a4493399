/*
 * Title bar built from a fixed layout: a card container, a title text, and back and more action
 * views. Every constructor chains to the three-argument one, which inflates and binds the
 * children, so all fields are set once construction returns. Colors can be given as strings and
 * are parsed here; strings that fail to parse are printed and ignored.
 */
package com.brivitro.framework.webapp.ui.title;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.ui.title.view.NavigationBarActionLayout;
import com.brivitro.framework.webapp.ui.title.view.NavigationBarActionView;

public class NavigationBarView extends FrameLayout {

    public CardView root;

    public TextView titleView;

    public NavigationBarActionView backView;

    public NavigationBarActionView moreView;


    public NavigationBarView(@NonNull Context context) {
        this(context, null);
    }

    public NavigationBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflate = LayoutInflater.from(context);
        // This local root is the inflated frame; the field root is the card found inside it by id.
        View root = inflate.inflate(R.layout.webapp_h5_title_layout, this, true);

        this.root = findViewById(R.id.root);

        //左侧。
        NavigationBarActionLayout backLayout = findViewById(R.id.backLayout);
        backView = findViewById(R.id.backView);

        //主题
        titleView = root.findViewById(R.id.h5_title);

        //右侧按钮
        NavigationBarActionLayout menuLayout = root.findViewById(R.id.menuLayout);
        moreView = root.findViewById(R.id.moreView);

    }

    public void setBackOnClickListener(OnClickListener onClickListener) {
        backView.setOnClickListener(onClickListener);
    }

    /**
     * Color.parseColor accepts forms such as "#FF0000", giving 0xFFFF0000. An unknown name or null
     * throws, the exception is caught and printed, and the current color stays.
     */
    public void setBackgroundColor(String color) {
        try {
            int colorInt = Color.parseColor(color);
            setBackgroundColor(colorInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // The frame and the card are painted alike, and root is already bound by the constructor
        // before callers can reach this.
        super.setBackgroundColor(color);
        root.setBackgroundColor(color);
    }

    public void setMoreOnClickListener(OnClickListener onClickListener) {
        moreView.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // The title is made visible on each call, even for an empty string.
        titleView.setVisibility(VISIBLE);
    }

    public void setTitleColor(String color) {
        try {
            int colorInt = Color.parseColor(color);
            titleView.setTextColor(colorInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
