/*
 * Full-screen code scanner built on the HMS scan kit RemoteView, optionally with a web page over
 * it for continuous scanning. createIntent and onSaveInstanceState write the same three keys that
 * onCreate reads back, and saved state takes precedence over the intent. Each activity lifecycle
 * callback is forwarded to the RemoteView. The RemoteView stays null when no bundle is available,
 * in which case the activity finishes. The page controls scanning through EventBus ScanCodeEvents,
 * and in continuous mode the back key first asks the page whether it may leave.
 */
package com.brivitro.framework.webapp.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.impl.PairTask;
import com.brivitro.framework.webapp.DeferredWebAction;
import androidx.camera.core.impl.utils.futures.ListenerDispatcher;

import callback.WebLoadCallback;

import com.huawei.hms.hmsscankit.RemoteView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.welretro.common.widget.DispatchingClickListener;
import com.welretro.jointdist.role_manage.fragment.ItemClickListener;
import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;
import com.brivitro.framework.webapp.scan.widget.ZWACenterFinderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.brivitro.framework.webapp.bridge.bean.callhandler.ScanCodeEvent;
import org.json.JSONException;
import org.json.JSONObject;

import config.ConfigHolder;

@NBSInstrumented
public class ZWAScanActivity extends AppCompatActivity implements WebLoadCallback {
    public static final int INITIAL_STATE = 0;
    public RemoteView remoteView;

    public ZWACenterFinderView centerFinderView;
    public boolean continuous;
    public long interval;
    public String url;
    public ZTOBridgeWebView webView;

    /**
     * Packs the three launch options under the keys that onCreate reads and onSaveInstanceState
     * writes.
     */
    public static Intent createIntent(Context context,boolean continuously,String url,long timeMills){
        Intent intent = new Intent(context,ZWAScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("continuous",continuously);
        bundle.putString("url",url);
        bundle.putLong("interval",timeMills);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.zwa_activity_scan);
        Window window = getWindow();
        // Clears the translucent status flag and lets the window draw a transparent status bar,
        // with the layout extending behind it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImageView flashLightImageView = findViewById(R.id.img_flash_light);
        flashLightImageView.setOnClickListener(new ItemClickListener(this,flashLightImageView));

        View scanCloseView = findViewById(R.id.img_scan_close);
        scanCloseView.setOnClickListener(new DispatchingClickListener(this));

        centerFinderView = findViewById(R.id.finderView);
        // Posted so it runs on the UI thread once the finder view is attached.
        centerFinderView.post(new DeferredWebAction(this));
        Bundle bundle = null;
        // Saved state wins over the intent extras, so a recreated activity keeps the options
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            Intent intent = getIntent();
            bundle = intent.getExtras();
        }
        if (bundle != null){
            // Continuous scanning is enabled in the kit on every launch; the page can pause and
            // resume it through ScanCodeEvent.
            remoteView = new RemoteView.Builder().setContext(this).setContinuouslyScan(true).setFormat(0).build();
            //为加载远程View设置生命周期事件
            remoteView.onCreate(savedInstanceState);
            //设置解码回调
            remoteView.setOnResultCallback(new ListenerDispatcher(this));
            FrameLayout frameLayout = findViewById(R.id.fl_scan);
            frameLayout.addView(remoteView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // Missing keys fall back to an empty URL, non-continuous mode and an interval of 1.
            url = bundle.getString("url","");
            continuous = bundle.getBoolean("continuous",false);
            interval = bundle.getLong("interval",1);
            // A web page is layered on top only in continuous mode with a non-empty URL.
            if (continuous && !TextUtils.isEmpty(url)){
                WebFragment webFragment;
                try {
                    // The fragment class configured in ConfigHolder is created by reflection. Any
                    // failure, such as a null or abstract class or one without an accessible
                    // no-arg constructor, falls back to a plain WebFragment.
                    webFragment = (WebFragment) ConfigHolder.getInstance().webFragmentClass.newInstance();
                } catch (Throwable e) {
                    e.printStackTrace();
                    webFragment = new WebFragment();
                }
                // This activity receives the page's WebLoadCallback events.
                webFragment.bridgeHelper = this;

                // Deferred through the finder view's queue, like the task above, so it runs on a
                // later UI-thread turn.
                centerFinderView.post(new PairTask(this,webFragment));
            }
        }else {
            // 数据异常，关闭扫码页。
            finish();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
        // Every forwarding callback checks for null, because remoteView is never built when
        // onCreate finds no bundle.
        if (null != remoteView) {
            remoteView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        if (null != remoteView) {
            remoteView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != remoteView) {
            remoteView.onPause();
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        if (null != remoteView) {
            remoteView.onStop();
        }
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        if (null != remoteView) {
            remoteView.onStart();
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written so that onCreate can restore the options from savedInstanceState after
        // recreation.
        outState.putBoolean("continuous",continuous);
        outState.putString("url",url);
        outState.putLong("interval",interval);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onWebViewCreated(ZTOBridgeWebView webView) {
        this.webView = webView;
        webView.setVisibility(View.GONE);
        // Colour 0 is fully transparent, so the camera shows through; the view stays hidden until
        // onPageFinished.
        this.webView.setWebViewBackgroundColor(0);
    }

    @Override
    public void onLoadError(int statusCode, String error) {

    }

    @Override
    public void onPageFinished() {
        if (this.webView != null){
            this.webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The page's startScanCode / pauseScanCode / closeScanCode (the bridge handlers post them).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanCodeEvent(ScanCodeEvent event) {
        // Close is honoured even without a RemoteView; start and pause need one and are otherwise
        // ignored.
        if (event.type == ScanCodeEvent.TYPE_CLOSE_SCAN) {
            finish();
        } else if (remoteView != null && event.type == ScanCodeEvent.TYPE_START_SCAN) {
            remoteView.resumeContinuouslyScan();
        } else if (remoteView != null && event.type == ScanCodeEvent.TYPE_PAUSE_SCAN) {
            remoteView.pauseContinuouslyScan();
        }
    }

    @Override
    public void onBackPressed() {
        // In continuous mode with a page loaded, the back press is first offered to the page as
        // cancelScanCode.
        if (continuous && webView != null){
            webView.send("cancelScanCode", "", (value)->{
                try {
                    // The reply is parsed as JSON, and a missing canCancel counts as true. For
                    // example, {} leaves, {"canCancel":false} keeps the screen open, and
                    // unparseable text also leaves.
                    JSONObject jsonObject = new JSONObject(value);
                    boolean canCancel = jsonObject.optBoolean("canCancel", true);
                    if(canCancel){
                        super.onBackPressed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    super.onBackPressed();
                }
            });
            // Returns at once; any leaving happens later, inside the callback.
            return;
        }
        super.onBackPressed();
    }
}
