/*
 * Bridge handler "showLoading" that reads a title from the JSON request and posts a
 * LoadingRunnable to the UI thread of the fragment's WebUiController.
 */
package app.bridge.handler;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.LoadingInfo;

import webapp.BridgeCallback;
import webui.LoadingRunnable;
import webui.WebUiController;

/**
 * 显示加载提示
 */
@NBSInstrumented
public class ShowLoadingHandler extends AbstractBridgeHandler {

    @Override
    public void handle(String data, BridgeCallback callback) {
        LoadingInfo loadingInfo = NBSGsonInstrumentation.fromJson(new Gson(), data, LoadingInfo.class);
        String title = loadingInfo.getTitle();
        WebUiController uiController = fragment.uiController;
        // Posting through runOnUiThread moves the view work onto the main thread whichever thread
        // the bridge call arrives on. The success reply below is sent without waiting for the
        // indicator to appear.
        uiController.activity.runOnUiThread(new LoadingRunnable(uiController, title, true));
        WebResponseBean responseBean = new WebResponseBean<>();
        responseBean.success();
        callback.onCallback(responseBean.toString());
    }

    @Override
    public String getName() {
        return "showLoading";
    }
}
