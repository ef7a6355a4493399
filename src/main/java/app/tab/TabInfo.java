package app.tab;

import androidx.annotation.DrawableRes;

/**
 * @description tab图标/标题
 */
public interface TabInfo {

    /**
     * Must return a drawable resource id, shown while the tab is selected.
     */
    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();

    String getTabTitle();
}
