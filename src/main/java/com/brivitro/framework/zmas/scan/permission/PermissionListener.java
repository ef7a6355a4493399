package com.brivitro.framework.zmas.scan.permission;

/**
 * Callbacks for one request; after a settings-page grant, accept(true) arrives before settingPass.
 */
public interface PermissionListener {

    /**
     * 授权结果回调，接收授权结果
     * @param granted 是否授权
     */
    void accept(boolean granted);

    /**
     * 进入设置页面
     */
    void toSetting();

    /**
     * 从设置页面回来
     */
    void settingPass();

}
