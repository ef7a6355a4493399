/*
 * Pop-up waiting view that inflates a fixed layout at construction and ignores progress, icon and
 * name. Only visibility matters, and like the mini view it latches hidden once GONE arrives.
 */
package com.brivitro.framework.webapp.ui.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.webapp.R;

import loadview.LoadView;

public class PopWaitingView extends FrameLayout implements LoadView {

    public Context context;

    //当前是否隐藏
    public boolean hidden;


    public PopWaitingView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PopWaitingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PopWaitingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflate = LayoutInflater.from(context);
        inflate.inflate(R.layout.webapp_pop_wait_layout, this, true);
    }

    @Override
    public void setProgress(int progress) {

    }

    @Override
    public void setWebAppIcon(String url) {

    }

    @Override
    public void setWebAppName(String name) {

    }

    @Override
    public void setWebVisibility(int visibility) {
        // After a GONE call, hidden stays true and any VISIBLE or INVISIBLE request is dropped.
        // For example, GONE then VISIBLE leaves the view gone, while WebLoadLayout still applies
        // the value to its own frame.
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
