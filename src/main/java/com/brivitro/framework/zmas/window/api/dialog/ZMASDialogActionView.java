/*
 * Inflates a layout containing a LinearLayout and fills it with one button per action string. Each
 * button forwards its title and index to the supplied callback. Each call to addChildView replaces
 * all the buttons from the previous call.
 */
package com.brivitro.framework.zmas.window.api.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.window.api.R;

/**
 * @title 底部View
 */
public class ZMASDialogActionView extends FrameLayout {

    private Context mContext;
    private LinearLayout mRootView;

    public ZMASDialogActionView(Context context) {
        super(context);
        init(context);
    }

    public ZMASDialogActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZMASDialogActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context c) {
        mContext = c;
        // The layout is inflated with a null parent, so addView wraps it in default FrameLayout
        // parameters.
        View view = LayoutInflater.from(c).inflate(R.layout.view_zmas_dialog_action_layout, null);
        mRootView = view.findViewById(R.id.llRoot);
        addView(view);
    }

    public void addChildView(String[] actions, ZMASDialogActionOnClick action) {
        // Clearing first means that calling this method again shows only the new actions. The
        // actions array must not be null.
        mRootView.removeAllViews();
        for (int i = 0; i < actions.length; i++) {
            final int index = i;
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_zmas_dialog_action_layout, null);
            mRootView.addView(view);
            // The item is inflated without a parent, so it has layout parameters only after
            // addView. That is why the LinearLayout.LayoutParams cast comes after the item is
            // added.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Equal weight 1 on every button makes them share the spare space evenly, so three
            // actions each get a third.
            layoutParams.weight = 1;
            view.setLayoutParams(layoutParams);
            Button button = view.findViewById(R.id.btAction);
            String title = actions[i];
            button.setText(title);
            button.setTextColor(Color.GRAY);
            // Each listener captures its own title and index. If the callback is null, taps do
            // nothing.
            button.setOnClickListener(v -> {
                if (action != null) {
                    action.onClick(title, index);
                }
            });

        }
    }
}
