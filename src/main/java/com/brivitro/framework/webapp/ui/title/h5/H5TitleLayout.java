/*
 * Builds the web page title bar from one inflated layout: a back area holding back and close
 * buttons, a centred title, and a menu area with a more button, each button being a
 * NavigationBarActionView. Each ActionNavigationBar setter forwards straight to one of these child
 * views, so initView must have run, as every constructor ensures, before any setter is called.
 * Image URLs pass through the action view's refresh, which shows text ahead of an image, and the
 * size and add/clear methods reshape the two side containers at run time.
 */
package com.brivitro.framework.webapp.ui.title.h5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.ui.title.view.NavigationBarActionView;

import actionbar.ActionNavigationBar;

/**
 * fun：H5页面标题栏
 */
public class H5TitleLayout extends FrameLayout implements ActionNavigationBar {

    /**
     * Public so callers can reach the buttons directly; they are looked up in initView and stay
     * null until it runs.
     */
    public NavigationBarActionView backView;
    public NavigationBarActionView closeView;
    public NavigationBarActionView moreView;

    public TextView titleView;

    public LinearLayout backLayout;
    public LinearLayout menuLayout;

    public H5TitleLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public H5TitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public H5TitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // With attachToRoot true the layout is added to this frame and inflate returns this frame
        // itself, so the lookups below search its new children; calling this public method again
        // would add a second copy of the layout.
        View root = LayoutInflater.from(context).inflate(R.layout.webapp_h5_title_layout, this, true);
        backLayout = root.findViewById(R.id.backLayout);
        backView = root.findViewById(R.id.backView);
        closeView = root.findViewById(R.id.closeView);

        titleView = root.findViewById(R.id.h5_title);

        menuLayout = root.findViewById(R.id.menuLayout);
        moreView = root.findViewById(R.id.moreView);
    }

    @Override
    public void setBackgroundLayoutColor(int color) {
        // The frame, the title and both side containers get the same color so the bar reads as one
        // solid strip, whatever backgrounds the layout gave those children.
        super.setBackgroundColor(color);
        titleView.setBackgroundColor(color);
        backLayout.setBackgroundColor(color);
        menuLayout.setBackgroundColor(color);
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
        backView.setOnClickListener(listener);
    }

    @Override
    public void setBackVisibility(int visibility) {
        backView.setVisibility(visibility);
    }

    @Override
    public void setBackText(String text) {
        backView.setText(text);
    }

    @Override
    public void setBackTextColor(int color) {
        backView.setTextColor(color);
    }

    @Override
    public void setBackTextSize(float size) {
        backView.setTextSize(size);
    }

    @Override
    public void setBackUrl(String url) {
        // Writes the field directly, then refreshes; if back text was already set through
        // setBackText, refresh keeps showing that text and the URL is only stored.
        backView.imageUrl = url;
        backView.refresh();
    }

    @Override
    public void setCloseClickListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    @Override
    public void setCloseVisibility(int visibility) {
        closeView.setVisibility(visibility);
    }

    @Override
    public void setCloseText(String text) {
        closeView.setText(text);
    }

    @Override
    public void setCloseTextColor(int color) {
        closeView.setTextColor(color);
    }

    @Override
    public void setCloseTextSize(float size) {
        closeView.setTextSize(size);
    }

    @Override
    public void setCloseUrl(String url) {
        closeView.imageUrl = url;
        closeView.refresh();
    }

    @Override
    public void setMoreClickListener(OnClickListener listener) {
        moreView.setOnClickListener(listener);
    }

    @Override
    public void setMoreVisibility(int visibility) {
        moreView.setVisibility(visibility);
    }

    @Override
    public void setMoreText(String text) {
        moreView.setText(text);
    }

    @Override
    public void setMoreTextColor(int color) {
        moreView.setTextColor(color);
    }

    @Override
    public void setMoreTextSize(float size) {
        moreView.setTextSize(size);
    }

    @Override
    public void setMoreUrl(String url) {
        moreView.imageUrl = url;
        moreView.refresh();
    }

    /**
     * 设置主题 - 浅色主题/黑白主题
     */
    @Override
    public void setTheme(int theme) {
        // A theme of 0 picks the light icons and any other value the dark ones; an action view
        // whose text is showing ignores the new icon.
        backView.setImageResource(theme == 0 ? R.mipmap.icon_web_title_back_light : R.mipmap.icon_web_title_back_dark);
        closeView.setImageResource(theme == 0 ? R.mipmap.icon_web_title_delete_light : R.mipmap.icon_web_title_delete_dark);
        moreView.setImageResource(theme == 0 ? R.mipmap.icon_web_title_more_light : R.mipmap.icon_web_title_more_dark);
    }

    @Override
    public void clearBackViews() {
        // Removes every child of backLayout, including whatever the layout file put there, before
        // addBackViews supplies replacements.
        backLayout.removeAllViews();
    }

    @Override
    public void addBackViews(NavigationBarActionView... views) {
        // Views are appended in argument order; an empty call adds nothing, and a view that
        // already has a parent makes addView throw.
        for (NavigationBarActionView view : views) {
            backLayout.addView(view);
        }
    }

    @Override
    public void setBackSize(int width, int height) {
        ViewGroup.LayoutParams param = backView.getLayoutParams();
        // Only positive sizes are applied, so a non-positive value keeps the current dimension;
        // for example, setBackSize(0, 96) changes just the height, and the negative MATCH_PARENT
        // or WRAP_CONTENT can't be set here.
        if (width > 0) {
            param.width = width;
        }
        if (height > 0) {
            param.height = height;
        }
        // Setting the params back is what requests a new layout pass with the changed size.
        backView.setLayoutParams(param);
    }

    @Override
    public void clearMenuViews() {
        menuLayout.removeAllViews();
    }

    @Override
    public void addMenuViews(NavigationBarActionView... views) {
        for (NavigationBarActionView view : views) {
            menuLayout.addView(view);
        }
    }

    @Override
    public void setMoreSize(int width, int height) {
        // Same rule as setBackSize, applied to the more button.
        ViewGroup.LayoutParams param = moreView.getLayoutParams();
        if (width > 0) {
            param.width = width;
        }
        if (height > 0) {
            param.height = height;
        }
        moreView.setLayoutParams(param);
    }
}
