/*
 * Holds the three parts of web_view_activity_web: toolbarLayout is the binding of the common
 * toolbar rather than a view, and mWebView is the com.tencent.smtt.sdk WebView. There are no
 * inflate or bind helpers, so WebViewActivityWebBindingImpl fills the fields once through the
 * constructor.
 */
package com.welretro.jointdist.web.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

/**
 * Binding of web_view_activity_web: the title bar, the page's load progress and the web view.
 */
public abstract class WebViewActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final LayoutCommonToolbarBinding toolbarLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView mWebView;

    protected WebViewActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutCommonToolbarBinding toolbarLayout, ProgressBar progressBar, WebView mWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.progressBar = progressBar;
        this.mWebView = mWebView;
    }
}
