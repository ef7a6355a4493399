/*
 * Finishes the activity hosting the web page after telling the page the call succeeded.
 */
package app.bridge.handler;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;

import webapp.BridgeCallback;

/**
 * 关闭当前Activity容器
 */
public class CloseWindowHandler extends AbstractBridgeHandler {

    @Override
    public void handle(String data, BridgeCallback callback) {

        WebResponseBean webResponseBean = new WebResponseBean();
        webResponseBean.success();
        // Responding before finish() means the reply is dispatched before the activity starts
        // finishing.
        callback.respond(webResponseBean.toString());
        activity.finish();
    }

    @Override
    public String getName() {
        return "closeWindow";
    }
}
