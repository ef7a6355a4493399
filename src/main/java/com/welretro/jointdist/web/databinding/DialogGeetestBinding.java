/*
 * Holds the dialog_geetest layout's only view, a WebView from the com.tencent.smtt.sdk package;
 * with no inflate or bind helpers here, instances come from DialogGeetestBindingImpl.
 */
package com.welretro.jointdist.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

/**
 * Binding of dialog_geetest: the web view that shows the slider check.
 */
public abstract class DialogGeetestBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    protected DialogGeetestBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
