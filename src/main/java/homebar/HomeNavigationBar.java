/*
 * Interface that extends TitleBar with two home-button setters, one taking a visibility int and
 * one taking a click listener.
 */
package homebar;

import android.view.View;

import app.ui2.TitleBar;

/**
 * Title bar of the mini-app and pop-up containers: a title bar with a home button.
 */
public interface HomeNavigationBar extends TitleBar {

    void setHomeVisibility(int visibility);

    void setHomeClickListener(View.OnClickListener listener);
}
