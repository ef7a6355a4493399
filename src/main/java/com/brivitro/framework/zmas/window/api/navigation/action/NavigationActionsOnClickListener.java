package com.brivitro.framework.zmas.window.api.navigation.action;

/**
 * 按钮事件
 */
public interface NavigationActionsOnClickListener {
    /**
     * 按钮事件
     *
     * @param index       按钮Index
     * @param actionStyle 按钮样式
     */
    void onClick(int index, ActionStyle actionStyle);
}
