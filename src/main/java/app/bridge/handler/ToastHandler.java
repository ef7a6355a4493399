/*
 * Bridge handler "toast" that parses a ToastInfo and maps its loosely typed icon to a drawable
 * resource. It then posts a ToastRunnable with the title, duration and icon to the UI thread
 * before replying success.
 */
package app.bridge.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.ToastInfo;

import webapp.BridgeCallback;
import webui.ToastRunnable;
import webui.WebUiController;

/**
 * 显示Toast
 */
@NBSInstrumented
public class ToastHandler extends AbstractBridgeHandler {

    @Override
    public void handle(String data, BridgeCallback callback) {
        ToastInfo toastInfo = NBSGsonInstrumentation.fromJson(new Gson(), data, ToastInfo.class);
        WebResponseBean responseBean = new WebResponseBean<>();
        String title = toastInfo.getTitle();
        // The value -1 means no icon. It is kept when the icon is absent, an empty string, or a
        // number other than 1 or 2.
        int iconResId = -1;
        // The icon field is untyped, so it may arrive as a number or a string. A numeric 1 picks
        // the success icon and 2 picks the failure icon.
        if (toastInfo.getIcon() instanceof Integer || toastInfo.getIcon() instanceof Double) {
            double iconDoble = (double) toastInfo.getIcon();
            if (iconDoble == 1) {
                iconResId = R.mipmap.icon_web_toast_icon_success;
            }else if(iconDoble==2){
                iconResId = R.mipmap.icon_web_toast_icon_fail;
            }
        }else if(toastInfo.getIcon() instanceof String){
            String icon = (String) toastInfo.getIcon();
            if (!TextUtils.isEmpty(icon)) {
                // Any non-empty string other than exactly "success", such as "error", picks the
                // failure icon.
                iconResId =  TextUtils.equals(icon, "success") ? R.mipmap.icon_web_toast_icon_success : R.mipmap.icon_web_toast_icon_fail;
            }
        }
        int duration = toastInfo.getDuration();
        WebUiController uiController = fragment.uiController;
        // The reply below does not wait for the toast to be shown.
        uiController.activity.runOnUiThread(new ToastRunnable(uiController, title, duration, iconResId));
        responseBean.success();
        callback.onCallback(responseBean.toString());
    }

    @Override
    public String getName() {
        return "toast";
    }
}
