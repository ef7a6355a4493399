/*
 * Declares what a page's navigation bar must offer callers: colour and title setters, hiding,
 * pan-gesture control, height queries, button setup on either side and a close hook.
 * Implementations are registered by key in ZMASWindowApiManager.navigationListenerMap and looked
 * up there. Single-button setters take a no-argument click listener, while the array setters take
 * one that receives the clicked index and its ActionStyle.
 */
package com.brivitro.framework.zmas.window.api.navigation;

import androidx.annotation.NonNull;

import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener;

public interface NavigationListener {
    void setBackgroundColor(int data);

    void setTitle(String data);

    void setTitleColor(int data);

    void onHidden(boolean isHide);

    void setDisablePanGR(boolean isDisable);

    int getHeight();

    int getTabBarHeight();

    void setLeftButton(@NonNull ActionStyle actionStyle,NavigationActionOnClickListener listener);

    void setLeftButtons(@NonNull ActionStyle[] actionStyle, NavigationActionsOnClickListener listener);

    void addLeftButton(@NonNull ActionStyle actionStyle, NavigationActionOnClickListener listener);

    void setRightButton(@NonNull ActionStyle actionStyle,NavigationActionOnClickListener listener);

    void setRightButtons(@NonNull ActionStyle[] actionStyle, NavigationActionsOnClickListener listener);

    void addRightButton(@NonNull ActionStyle actionStyle, NavigationActionOnClickListener listener);

    void onClose();
}
