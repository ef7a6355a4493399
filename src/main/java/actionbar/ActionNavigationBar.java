/*
 * Adds to TitleBar the calls a page uses to restyle its title bar. The back, close and more
 * buttons each get setters for visibility, text, text colour, text size and URL, and the bar gets
 * a background colour setter. The back and menu areas can be emptied, filled with
 * NavigationBarActionView instances passed as varargs, and resized by width and height.
 */
package actionbar;

import android.view.View;

import app.ui2.TitleBar;

import com.brivitro.framework.webapp.ui.title.view.NavigationBarActionView;

/**
 * Title bar of the H5 container: back, close and more buttons that the page can restyle (text,
 * image, colour, size, visibility) and replace with its own action views.
 */
public interface ActionNavigationBar extends TitleBar {

    void setBackgroundLayoutColor(int color);

    void setBackVisibility(int visibility);

    void setBackText(String text);

    void setBackTextColor(int color);

    void setBackTextSize(float size);

    void setBackUrl(String url);

    void setCloseVisibility(int visibility);

    void setCloseText(String text);

    void setCloseTextColor(int color);

    void setCloseTextSize(float size);

    void setCloseUrl(String url);

    void setMoreVisibility(int visibility);

    void setMoreText(String text);

    void setMoreTextColor(int color);

    void setMoreTextSize(float size);

    void setMoreUrl(String url);

    void clearBackViews();

    void addBackViews(NavigationBarActionView... views);

    void setBackSize(int width, int height);

    void clearMenuViews();

    void addMenuViews(NavigationBarActionView... views);

    void setMoreSize(int width, int height);
}
