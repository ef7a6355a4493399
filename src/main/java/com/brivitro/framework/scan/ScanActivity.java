/*
 * Hosts ScanFragment in fl_scan and acts as its ScanResultListener, returning the first decoded
 * text to the caller and then closing. The fragment is asked to scan every format through
 * SCAN_CODE_TYPE 0. The lifecycle and key overrides only wrap their super calls with NBS
 * instrumentation hooks.
 */
package com.brivitro.framework.scan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public final class ScanActivity extends AppCompatActivity implements ScanResultListener {

    /**
     * The result code is 4098, not RESULT_OK, and the text is stored under SCAN_RESULT; callers
     * must match that code.
     */
    @Override
    public void onScanResult(Result result) {
        Intent resultData = new Intent();
        resultData.putExtra("SCAN_RESULT", result.getText());
        setResult(4098, resultData);
        finish();
    }


@Override
public void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate so the whole creation is measured, and
    // activityCreateEndIns closes the trace at the end.
    NBSTraceEngine.startTracing(ScanActivity.class.getName());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.capture);
    Window window = getWindow();
    /*沉浸式状态栏处理*/
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // Clearing the translucent flag and adding this flag let the transparent status bar color take
    // effect, and the layout flags below let content draw behind the status bar.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
    window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

    ImageView iv_back = findViewById(R.id.iv_back);
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Finishes without calling setResult, so the caller gets RESULT_CANCELED and no data.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        finish();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    // After recreation the fragment manager restores the old fragment but not its scanListener
    // field, so the listener is reattached here; without this, a decode success would reach a null
    // listener.
    Object restored = getSupportFragmentManager().findFragmentById(R.id.fl_scan);
    if (restored instanceof ScanFragment) {
        ((ScanFragment) restored).scanListener = this;
    } else {
    ScanFragment scanFragment = new ScanFragment();
    Bundle mBundle = new Bundle();
    // Type 0 makes ScanFragment.onResume add all three format sets.
    mBundle.putInt("SCAN_CODE_TYPE", 0);
    scanFragment.setArguments(mBundle);
    scanFragment.scanListener = this;

    getSupportFragmentManager().beginTransaction().add(R.id.fl_scan, scanFragment)
            .commit();
    }
    NBSAppInstrumentation.activityCreateEndIns();
}

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode,ScanActivity.class.getName());
    return super.onKeyDown(keyCode, event);
  }

@Override
public void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(ScanActivity.class.getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
}

@Override
public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(ScanActivity.class.getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
}

@Override
public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(ScanActivity.class.getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
}

@Override
public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(ScanActivity.class.getName());
    super.onStop();
}
}
