/*
 * Reports one page event: the page name, mapped through PageNameManager aliases, and the given
 * time are wrapped in an Event content, added to ZPowerManager's history, and posted as
 * "power_info" JSON to the report endpoint.
 */
package com.brivitro.framework.zmas.power.runnable;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.zmas.base.net.bean.Response;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.cat.page.PageNameManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.power.ZPowerManager;
import com.brivitro.framework.zmas.power.bean.PowerBean;

public class PageEventRunnable implements Runnable {
    private final long time;
    private final String page;

    /**
     * @param page 页面
     * @param time 时间
     */
    public PageEventRunnable(String page, long time) {
        // The alias is looked up here, not in run, so the event keeps the name mapped at creation;
        // page is passed both as key and second argument.
        this.page = PageNameManager.getInstance().getAliasName(page, page);
        this.time = time;
    }

    @Override
    public void run() {
        PowerBean.Content content = new PowerBean.Content(ZMASManager.getInstance().getAppKey(), ZPowerManager.getInstance().getPowerId(),
                new PowerBean.Content.Event(page, time));
        // Added before posting, so the history keeps the event even if the request fails.
        ZPowerManager.getInstance().addHistory(content);
        // The Content is serialized to JSON first and that string is then embedded in a PowerBean
        // serialized again.
        ZNet.postString().url((ZMASManager.getInstance().isRelease() ? "https://report-primary.example" : "https://report-secondary.example") + "/ws/post")
                .content(GsonUtil.toJson(new PowerBean(ZMASManager.getInstance().getAppKey(), "power_info", GsonUtil.toJson(content)))).
                execute(new Callback<Response<Object>>() {
                    @Override
                    public void onError(Exception error) {
                        // Failures are only logged and not retried.
                        LogPrintUtil.e("Lego_ZMAS_ZTest", "页面上报异常：" + error.getMessage());
                    }

                    @Override
                    public void onResponse(Response<Object> bean) {
                        LogPrintUtil.d("Lego_ZMAS_ZTest", "页面上报成功");
                    }
                });
    }
}
