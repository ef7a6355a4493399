/*
 * Runs a barcode scanner, optionally with a transparent web page in the same container. initViews
 * reads the launch options and adds a ScanFragment. When a URL is given it also adds a
 * WebFragment, which reports back through WebLoadCallback. Without a URL, the first result goes
 * back to the caller through setResult. With a URL, a result is sent to the page as the configured
 * event while the static isScanning flag is set, and the preview restarts after each result.
 */
package com.brivitro.framework.webapp.scan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import callback.WebLoadCallback;

import com.google.zxing.Result;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivitro.framework.scan.ScanFragment;
import com.brivitro.framework.scan.ScanResultListener;
import com.brivitro.framework.scan.ViewfinderView;
import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;
import com.brivitro.framework.webapp.databinding.ActivityWebScanBinding;
import com.brivitro.framework.webapp.ui.H5AbstractActivity;
import com.brivitro.framework.webapp.ui.viewmodel.BaseViewModel;

import client.ScriptCallbacks;
import com.brivitro.framework.webapp.FragmentHelper;

/**
 * 带WebView扫描界面
 */
@NBSInstrumented
public class WebScanActivity extends H5AbstractActivity<ActivityWebScanBinding, BaseViewModel>
        implements ScanResultListener , WebLoadCallback, ViewfinderView.ScanPreviewDrawListener {

    public String  url; // 扫描完成后是否交给url
    public float opacity; // 透明度
    public int position; // 扫描菜单位置
    public String event; // web 端监听事件
    public boolean hideTitleBar; // 是否隐藏标题栏
    public boolean hasNoUrl;  // 是否没有url
    /**
     * Static, so every instance shares it. It is cleared when the screen opens and after each
     * result is forwarded, so each time it is set, only one scan reaches the page.
     */
    public static boolean isScanning; // 是否扫描中

    public ZTOBridgeWebView webView;

    public ScanFragment scanFragment;
    public boolean isPaused;


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_scan;
    }

    @Override
    public int getVariableId() {
        return 0 ;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Options come from the bundle handed to initViews, under the WEB_SCAN_* keys.
        Bundle bundle = savedInstanceState;
        isScanning = false;
        this.url = bundle.getString("WEB_SCAN_URL");
        // A null or empty URL counts as no URL, which switches the screen to return-a-result mode.
        this.hasNoUrl = !TextUtils.isEmpty(this.url) ? false : true;
        this.opacity = bundle.getFloat("WEB_SCAN_OPACITY");
        this.position = bundle.getInt("WEB_SCAN_POSITION");
        this.event = bundle.getString("WEB_SCAN_EVENT");
        this.hideTitleBar = bundle.getBoolean("WEB_SCAN_HIDE_TITLE_BAR");
        binding.setHidden(hideTitleBar);
        // With the title bar hidden, the content root's padding is cleared.
        if (hideTitleBar) {
            ViewGroup rootView = (ViewGroup) this.findViewById(Window.ID_ANDROID_CONTENT);
            rootView.setPadding(0, 0, 0, 0);
        }

        // 扫描
        ScanFragment scanFragment = new ScanFragment();
        Bundle scanBundle = new Bundle();
        scanBundle.putInt("SCAN_CODE_TYPE", 2);
        scanFragment.setArguments(scanBundle);
        this.scanFragment = scanFragment;
        scanFragment.previewDrawListener = this;
        scanFragment.scanListener = this;
        // Opacity is inverted into the scanner's alpha: opacity 0.3 gives viewAlpha 0.7, and a
        // missing value reads as 0 and gives full alpha 1.0.
        scanFragment.viewAlpha = 1.0f - this.opacity;
        // Position 0 maps to menuLocation 1, position 2 maps to 9, and every other value maps to
        // 5. A missing position reads as 0 and so gives 1.
        scanFragment.menuLocation = this.position == 0 ? 1 : (this.position == 2 ? 9 : 5);
        int containerId = R.id.fl_web_scan;
        FragmentHelper.showFragment(getSupportFragmentManager(), containerId, scanFragment);

        // 网页
        if (!this.hasNoUrl) {
            WebFragment webFragment = new WebFragment();
            webFragment.bridgeHelper = this;
            Bundle webBundle = new Bundle();
            webBundle.putBoolean("scan", true);
            webFragment.setArguments(webBundle);
            FragmentHelper.showFragment(getSupportFragmentManager(), containerId, webFragment);
        }
    }

    @Override
    public void onScanResult(Result result) {
        // In no-URL mode the decoded text and the empty URL are returned to the caller and the
        // activity finishes. The code below still runs in that case.
        if (this.hasNoUrl) {
            Bundle bundle = new Bundle();
            bundle.putString("WEB_SCAN_RESULT", result.getText());
            bundle.putString("WEB_SCAN_URL", url);
            Intent data = new Intent();
            data.putExtras(bundle);
            this.setResult(RESULT_OK,  data);
            this.finish();
        }
        Handler handler = this.scanFragment.captureHandler;
        if (handler != null) {
            // Restarts the camera preview after 100 ms so the next code can be scanned.
            handler.sendEmptyMessageDelayed(com.brivitro.framework.scan.R.id.restart_preview, 100L);
        }
        // 终止连续扫码
        if (!isScanning) {
            // A result that arrives while the flag is clear is dropped after the restart.
            return;
        }
        isScanning = false;
        // 回调
        this.webView.send(this.event, result.getText(), ScriptCallbacks.NO_OP);
    }

    @Override
    public void onWebViewCreated(ZTOBridgeWebView webView) {
        // Kept hidden and transparent until onPageFinished, so the camera stays visible while the
        // page loads.
        webView.setVisibility(View.GONE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView = webView;
    }

    @Override
    public void onPageFinished() {
        this.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadError(int statusCode, String error) {

    }

    public final int dpToPx(float dpValue) {
        float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue / scale + 0.5f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call in tracing-agent begin and end calls and
        // adds no behaviour of its own.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
