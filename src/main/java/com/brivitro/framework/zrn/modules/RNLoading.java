/*
 * Shows and hides a single ZTPProgressBar dialog on the current activity for React Native as
 * ZRNLoading, keeping the dialog it created in a field.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.brivitro.framework.ui.dialog.ZTPDialog;
import com.brivitro.framework.ui.dialog.ZTPProgressBar;
import com.brivitro.framework.zrn.LRNLog;

/**
 * @ClassName: RNLoading
 * @Description: rn loading 模块
 */
public class RNLoading extends LegoRNJavaModule {

    /**
     * The reference is kept after dismissal, so calling hidden again dismisses the same dialog
     * once more.
     */
    private ZTPDialog dialog;

    public RNLoading(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNLoading";
    }

    /**
     * 关闭 loading
     */
    @ReactMethod
    public void hidden() {
        LRNLog.d("RNLoading, hidden");
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示 loading
     */
    @ReactMethod
    public void show() {
        LRNLog.d("RNLoading, show");
        if(getCurrentActivity() != null) {
            // Any earlier dialog is dismissed first, so repeated show calls do not stack dialogs.
            // With no current activity, nothing is shown or hidden.
            hidden();
            dialog = ZTPProgressBar.show(getCurrentActivity(), null, false);
        }
    }

    /**
     * 展示带文案的 loading
     */
    @ReactMethod
    public void showTitle(String text) {
        LRNLog.d("RNLoading, showTitle title=" + text);
        if(getCurrentActivity() != null) {
            hidden();
            dialog = ZTPProgressBar.show(getCurrentActivity(), text, false);
        }
    }
}
