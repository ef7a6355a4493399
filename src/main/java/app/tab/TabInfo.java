/*
 * Tab entry whose selected and unselected icons are drawable resource ids, alongside its title.
 */
package app.tab;

import androidx.annotation.DrawableRes;

/**
 * @description tab图标/标题
 */
public interface TabInfo extends com.flyco.tablayout.listener.CustomTabEntity {

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();

    String getTabTitle();
}
