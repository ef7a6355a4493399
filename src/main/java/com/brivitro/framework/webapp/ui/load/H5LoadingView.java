/*
 * Thin progress-bar loading view for the H5 container type. Each constructor inflates the layout
 * and binds progressBar, so setProgress works right after construction. The icon and name
 * callbacks do nothing here, and visibility is passed straight to the frame.
 */
package com.brivitro.framework.webapp.ui.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.webapp.R;

import loadview.LoadView;

/**
 * H5 类型的loading框。
 */
public class H5LoadingView extends FrameLayout implements LoadView {

    public Context context;

    public ProgressBar progressBar;

    public H5LoadingView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public H5LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public H5LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflate = LayoutInflater.from(context);
        View root = inflate.inflate(R.layout.webapp_h5_load_layout, this, true);
        progressBar = root.findViewById(R.id.h5_progress);
    }

    @Override
    public void setProgress(int progress) {
        // The value is handed to the ProgressBar unchanged, so it is read against that bar's own
        // maximum.
        progressBar.setProgress(progress);
    }

    @Override
    public void setWebAppIcon(String url) {

    }

    @Override
    public void setWebAppName(String name) {

    }

    @Override
    public void setWebVisibility(int visibility) {
        // There is no hidden latch here, unlike the mini and pop views, so a later VISIBLE shows
        // the bar again.
        setVisibility(visibility);
    }
}
