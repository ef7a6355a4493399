/*
 * Single-button click callback that takes no index or style.
 */
package com.brivitro.framework.zmas.window.api.navigation.action;

/**
 * 按钮事件
 */
public interface NavigationActionOnClickListener {
    void onClick();
}
