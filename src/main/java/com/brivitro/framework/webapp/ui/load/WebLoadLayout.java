/*
 * Frame that hosts one loading view chosen by container type and forwards progress, icon, name and
 * visibility calls to it. setNavigationBarType must run before any forwarding call, since loadView
 * is null until then. The type also drives layout: the H5 bar sits at wrap-content height and the
 * frame is measured without a height limit.
 */
package com.brivitro.framework.webapp.ui.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.webapp.ui.title.WebNavigationBarType;

import loadview.LoadView;

public class WebLoadLayout extends FrameLayout {

    public final Context context;

    public LoadView loadView;

    public WebNavigationBarType navigationBarType;

    public WebLoadLayout(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public WebLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public WebLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = heightMeasureSpec;
        // A spec of 0 is MeasureSpec UNSPECIFIED with size 0, so children report their own height
        // instead of fitting the parent's.
        if (navigationBarType == WebNavigationBarType.H5) {
            height = 0;
        }
        //H5 类型不限制高度。
        super.onMeasure(widthMeasureSpec, height);
    }

    public void setProgress(int progress) {
        loadView.setProgress(progress);
    }

    public void setWebAppIcon(String url) {
        loadView.setWebAppIcon(url);
    }

    public void setWebAppName(String name) {
        loadView.setWebAppName(name);
    }

    @Override
    public void setVisibility(int visibility) {
        // The child is told first so the mini and pop views can latch hidden, and the frame's own
        // visibility is then set either way. For example, VISIBLE after GONE shows this frame
        // while a latched child stays gone.
        loadView.setWebVisibility(visibility);
        super.setVisibility(visibility);
    }

    /**
     * Picks the loading view for the container type (H5 progress bar, mini-app or pop-up waiting
     * view) and shows it.
     */
    public void setNavigationBarType(WebNavigationBarType type) {
        navigationBarType = type;
        removeAllViews();
        if (type == WebNavigationBarType.MINI) {
            loadView = new MiniWaitingView(context);
        } else if (type == WebNavigationBarType.POP) {
            loadView = new PopWaitingView(context);
        } else {
            loadView = new H5LoadingView(context);
        }
        addView((android.view.View) loadView, new LayoutParams(LayoutParams.MATCH_PARENT,
                type == WebNavigationBarType.H5 ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
    }
}
