/*
 * Replies to getVersion with the app's version name from AppContext, wrapped in a VersionBean
 * inside a fresh success response. The request data is ignored.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.response.VersionBean;

import app.util2.AppContext;
import webapp.BridgeCallback;

/**
 * 获取app的版本号
 */
public class GetVersionHandler extends AbstractBridgeHandler {

    @Override
    public void handle(String data, BridgeCallback callback) {

        WebResponseBean<VersionBean> webResponseBean = new WebResponseBean<>();

        webResponseBean.success(new VersionBean(AppContext.getVersionName()));

        callback.respond(webResponseBean.toString());
    }

    @Override
    public String getName() {
        return "getVersion";
    }
}
