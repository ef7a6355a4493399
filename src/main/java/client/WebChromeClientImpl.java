/*
 * Relays page events from the web view to a WebFragment. Progress and title go to its
 * pageLoadListener, file picking starts an activity, and full-screen video is shown in the
 * fragment's video container with the screen turned to landscape.
 */
package client;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import com.brivitro.framework.webapp.WebFragment;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The page's progress, title, file choosing and full-screen video, handed to the H5 container.
 * When the page has loaded, the bridge messages queued before it was ready go out and lifecycle
 * events may be sent.
 */
public final class WebChromeClientImpl extends WebChromeClient {

    public final WebFragment fragment;

    public WebChromeClientImpl(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (fragment.pageLoadListener != null) {
            fragment.pageLoadListener.onProgressChanged(newProgress);
        }
        // At progress 100 the queued startup bridge messages are sent, and then bridgeReady and
        // pageLoaded are set. When there is no bridgeWebView, both flags stay as they were.
        if (newProgress == 100 && fragment.bridgeWebView != null) {
            fragment.bridgeWebView.dispatchStartupMessages();
            fragment.bridgeReady = true;
            fragment.pageLoaded = true;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (fragment.pageLoadListener != null) {
            fragment.pageLoadListener.onPageTitleChanged(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The callback is kept on the fragment for the result of request 11103. Returning true
        // tells the web view that the chooser is handled here and that the callback will be
        // answered.
        fragment.filePathCallback = filePathCallback;
        // Any openable file type is offered, and fileChooserParams is not consulted.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        fragment.startActivityForResult(intent, 11103);
        return true;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // The view and its callback are kept on the fragment for the later exit from full screen,
        // which onHideCustomView starts.
        fragment.customView = view;
        fragment.customViewCallback = callback;
        fragment.binding.flVideo.addView(view);
        fragment.binding.flVideo.setVisibility(View.VISIBLE);
        fragment.hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
        fragment.exitFullScreenVideo();
    }
}
