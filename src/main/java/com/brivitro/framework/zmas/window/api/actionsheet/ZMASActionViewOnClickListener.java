package com.brivitro.framework.zmas.window.api.actionsheet;

/**
 * @description 底部弹窗选项点击监听
 */
public interface ZMASActionViewOnClickListener {

    /**
     * 点击后触发
     *
     * @param name 选项名称
     * @param position 选项在整个列表中的位置, 起始位置是 0
     */
    void onClick(String name, int position);

}
