/*
 * Lists the package name, version and process, plus the ZMASManager settings: app key, channel,
 * release flag, user, site and feature switches. The values are read when the page resumes, and
 * because refreshing stays off, later changes appear only after leaving the page and returning.
 */
package com.brivitro.framework.zmas.debug.tools;

import com.brivitro.framework.zmas.base.util.AppUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;

/**
 * App and ZMAS information.
 */
public class AppInfoActivity extends DebugInfoActivity {

    @Override
    protected String title() {
        return "应用信息";
    }

    @Override
    protected String info() {
        ZMASManager manager = ZMASManager.getInstance();
        return "包名：" + getPackageName()
                + "\n版本：" + AppUtil.getVersion()
                + "\n进程：" + AppUtil.getProcessName()
                + "\nAppKey：" + manager.getAppKey()
                + "\n渠道：" + manager.getChannelName()
                + "\n正式环境：" + manager.isRelease()
                + "\n用户：" + manager.getUserId() + " " + manager.getUserName()
                + "\n工号：" + manager.getUserCode() + "，站点：" + manager.getSiteCode()
                + "\nCAT：" + manager.isEnableCat() + "，日志：" + manager.isEnableLog()
                + "，反馈：" + manager.isEnableFeedback() + "，网络：" + manager.isEnableNetworkReporter();
    }
}
