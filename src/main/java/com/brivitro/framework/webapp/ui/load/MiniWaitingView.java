/*
 * Mini-app waiting screen that shows the app icon and name while a page loads. initView inflates
 * the layout at construction. The icon and name views become visible only once non-empty values
 * arrive, and Glide loads the icon from a URL. Visibility goes through setWebVisibility, which
 * latches the view hidden after the first GONE.
 */
package com.brivitro.framework.webapp.ui.load;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivitro.framework.webapp.R;

import loadview.LoadView;

public class MiniWaitingView extends FrameLayout implements LoadView {

    public Context context;

    //icon
    public ImageView iconView;

    //appName
    public TextView nameView;

    //当前是否隐藏
    public boolean hidden;

    public MiniWaitingView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MiniWaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MiniWaitingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflate = LayoutInflater.from(context);
        View root = inflate.inflate(R.layout.webapp_mini_wait_layout, this, true);

        iconView = root.findViewById(R.id.h5_app_icon);
        nameView = root.findViewById(R.id.h5_app_name);

    }

    @Override
    public void setProgress(int progress) {

    }

    @Override
    public void setWebAppIcon(String url) {
        // A null or empty URL leaves the icon view as the layout set it, and a later non-empty URL
        // still loads.
        if (!TextUtils.isEmpty(url)) {
            iconView.setVisibility(VISIBLE);
            Glide.with(context).asDrawable().load(url).into(iconView);
        }
    }

    @Override
    public void setWebAppName(String name) {
        if (!TextUtils.isEmpty(name)) {
            nameView.setVisibility(VISIBLE);
            nameView.setText(name);
        }
    }

    @Override
    public void setWebVisibility(int visibility) {
        // Example: GONE sets hidden and hides the view, and a later VISIBLE then returns early, so
        // the view stays gone. Nothing here clears hidden, so the waiting screen shows once per
        // instance.
        if (visibility == GONE) {
            hidden = true;
        } else {
            if (hidden) {
                return;
            }
        }
        setVisibility(visibility);
    }
}
