/*
 * Frame that holds one title bar picked by container type and passes styling and click calls
 * through to it. init creates the bar and must come before any other call, since navigationBar is
 * null until then and the plain forwards would throw. Calls shared by all bars go through the
 * TitleBar interface. Back, close and more styling and the button lists apply only when the bar is
 * an ActionNavigationBar, and home calls only when it is a HomeNavigationBar; otherwise they do
 * nothing.
 */
package com.brivitro.framework.webapp.ui.title;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import actionbar.ActionNavigationBar;
import com.brivitro.framework.webapp.ui.title.view.NavigationBarActionView;
import homebar.HomeNavigationBar;
import app.ui2.TitleBar;

public class WebNavigationBar extends FrameLayout {

    public Context context;
    /**
     * Set only by init and replaced on each call, which drops all styles and listeners applied to
     * the old bar.
     */
    public TitleBar navigationBar;


    public WebNavigationBar(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public WebNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public WebNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setBackClickListener(OnClickListener onClickListener) {
        // Forwarded without a null check, so it throws if init has not run.
        navigationBar.setBackClickListener(onClickListener);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // The frame gets the color whatever the bar type, while the bar's inner background layout
        // is recolored only for an ActionNavigationBar.
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setBackgroundLayoutColor(color);
        }
    }

    public void setBackImage(String url) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setBackUrl(url);
        }
    }

    public void setBackText(String text) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setBackText(text);
        }
    }

    public void setBackTextColor(int backTextColor) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setBackTextColor(backTextColor);
        }
    }

    public void setBackTextSize(float backTextSize) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setBackTextSize(backTextSize);
        }
    }

    public void setBackVisibility(int backVisibility) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setBackVisibility(backVisibility);
        }
    }

    public void setCloseClickListener(OnClickListener closeClickListener) {
        navigationBar.setCloseClickListener(closeClickListener);
    }

    public void setCloseImage(String url) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setCloseUrl(url);
        }
    }

    public void setCloseText(String text) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setCloseText(text);
        }
    }

    public void setCloseTextClickListener(OnClickListener closeTextClickListener) {
        // This routes to the same setCloseClickListener that setCloseClickListener uses, so
        // whichever of the two is called last sets the listener.
        navigationBar.setCloseClickListener(closeTextClickListener);
    }

    public void setCloseTextColor(int closeTextColor) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setCloseTextColor(closeTextColor);
        }
    }

    public void setCloseTextSize(float closeTextSize) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setCloseTextSize(closeTextSize);
        }
    }

    public void setCloseVisibility(int closeVisibility) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setCloseVisibility(closeVisibility);
        }
    }

    public void setHomeClickListener(OnClickListener onClickListener) {
        // Home calls check for HomeNavigationBar rather than ActionNavigationBar, and the two
        // checks are made independently.
        if (navigationBar instanceof HomeNavigationBar) {
            ((HomeNavigationBar) navigationBar).setHomeClickListener(onClickListener);
        }
    }

    public void setHomeVisibility(int visibility) {
        if (navigationBar instanceof HomeNavigationBar) {
            ((HomeNavigationBar) navigationBar).setHomeVisibility(visibility);
        }
    }

    public void setBackSize(int width, int height) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setBackSize(width, height);
        }
    }

    /** Clears the left buttons added by addLeftButton. */
    public void setLeftActionView() {
        // To replace the left buttons, call this and then addLeftButton for each new view.
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).clearBackViews();
        }
    }

    /**
     * Does nothing for a bar that is not an ActionNavigationBar, so the view is never attached.
     */
    public void addLeftButton(NavigationBarActionView view) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).addBackViews(view);
        }
    }

    public void setMoreSize(int width, int height) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setMoreSize(width, height);
        }
    }

    /** Clears the right buttons added by addRightButton. */
    public void setRightActionView() {
        // Same pattern as the left side: clear here, then add through addRightButton.
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).clearMenuViews();
        }
    }

    public void addRightButton(NavigationBarActionView view) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).addMenuViews(view);
        }
    }

    public void setMoreClickListener(OnClickListener onClickListener) {
        // Goes through TitleBar, so it reaches every bar type, unlike setMoreImage and the other
        // more styling calls.
        navigationBar.setMoreClickListener(onClickListener);
    }

    public void setMoreImage(String url) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setMoreUrl(url);
        }
    }

    public void setMoreText(String text) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setMoreText(text);
        }
    }

    public void setMoreTextColor(int moreTextColor) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setMoreTextColor(moreTextColor);
        }
    }

    public void setMoreTextSize(float moreTextSize) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setMoreTextSize(moreTextSize);
        }
    }

    public void setMoreVisibility(int moreVisibility) {
        if (navigationBar instanceof ActionNavigationBar) {
            ((ActionNavigationBar) navigationBar).setMoreVisibility(moreVisibility);
        }
    }

    public void setTheme(int themeId) {
        // Theme, title text, color and size go to every bar type through TitleBar.
        navigationBar.setTheme(themeId);
    }

    public void setTitle(String title) {
        navigationBar.setTitle(title);
    }

    public void setTitleColor(int textColor) {
        navigationBar.setTitleColor(textColor);
    }

    public void setTitleSize(float textSize) {
        navigationBar.setTitleSize(textSize);
    }


    /**
     * Puts the title bar of the container type in place (H5, mini-app or pop-up).
     */
    public void init(WebNavigationBarType type) {
        // Clearing first keeps exactly one bar in the frame when init is called again with a new
        // type.
        removeAllViews();
        android.view.View bar;
        // Any type other than MINI or POP, including H5 and null, falls to the H5 bar.
        if (type == WebNavigationBarType.MINI) {
            bar = new com.brivitro.framework.webapp.ui.title.mini.MiniTitleLayout(context);
        } else if (type == WebNavigationBarType.POP) {
            bar = new com.brivitro.framework.webapp.ui.title.pop.PopTitleLayout(context);
        } else {
            bar = new com.brivitro.framework.webapp.ui.title.h5.H5TitleLayout(context);
        }
        // Each bar class is cast to TitleBar here, so each must implement it or init throws
        // ClassCastException.
        navigationBar = (TitleBar) bar;
        // The bar takes the full width, and its height comes from its own content.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
