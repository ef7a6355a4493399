/*
 * Debug menu screen. onCreate binds ten views to this activity as click listener, and onClick maps
 * each view id to finish for the back view, a detail screen, or a QR scan. A scan result that
 * starts with either debug console prefix and carries non-empty appKey and type query parameters
 * switches on the shared WebDebugManager session and stops there. Any other result opens
 * ScanResultActivity with the text. The remaining overrides only wrap the standard lifecycle and
 * key callbacks with instrumentation calls.
 */
package com.brivitro.framework.zmas.debug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.ZMASScan;
import com.brivitro.framework.zmas.debug.property.BatteryActivity;
import com.brivitro.framework.zmas.debug.property.CpuActivity;
import com.brivitro.framework.zmas.debug.property.FpsActivity;
import com.brivitro.framework.zmas.debug.property.MemActivity;
import com.brivitro.framework.zmas.debug.property.net.NetRequestActivity;
import com.brivitro.framework.zmas.debug.tools.AppInfoActivity;
import com.brivitro.framework.zmas.debug.tools.AppLogActivity;
import com.brivitro.framework.zmas.debug.tools.DeviceInfoActivity;
import com.brivitro.framework.zmas.debug.tools.ScanResultActivity;
import com.brivitro.framework.zmas.scan.ScanListener;
import com.brivitro.framework.zmas.scan.ScanResultKt;

@NBSInstrumented
public class ZDebugModuleActivity extends AppCompatActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    /**
     * Static entry point usable from any Context. NEW_TASK is needed when the caller is not an
     * Activity, and a failed launch is only printed.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, ZDebugModuleActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Paired with onClickEventExit at the end; no branch returns early, so the exit call runs
        // after every click unless a branch throws.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.llDevice) {
            startActivity(new Intent(this, DeviceInfoActivity.class));
        } else if (id == R.id.llApp) {
            startActivity(new Intent(this, AppInfoActivity.class));
        } else if (id == R.id.llLog) {
            startActivity(new Intent(this, AppLogActivity.class));
        } else if (id == R.id.llScan) {
            // The scan reports back later through this listener, so the code below runs in its
            // callbacks, not during onClick.
            ZMASScan.scan(new ScanListener() {
                @Override
                public void onFail(int failType) {
                    String msg;
                    // failType 0 means the user cancelled, 1 means no QR code was found, and any
                    // other value is a generic scan failure.
                    if (failType == 0) {
                        msg = "用户主动取消";
                    } else if (failType == 1) {
                        msg = "未识别到二维码";
                    } else {
                        msg = "扫描识别失败";
                    }
                    Toast.makeText(ZDebugModuleActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResult(String result, int type, int source) {
                    //兼容调试模式
                    if (result.startsWith(WebDebugManager.WEB_SOCKET_ROUTER) || result.startsWith(WebDebugManager.WEB_SOCKET_ENV_ROUTER)) {
                        Uri uri = Uri.parse(result);
                        // Both appKey and type must be non-empty. If either is missing, nothing is
                        // set and control falls through to the result screen below.
                        if (TextUtils.isEmpty(uri.getQueryParameter(WebDebugManager.WEB_SOCKET_APPKEY))
                                || TextUtils.isEmpty(uri.getQueryParameter(WebDebugManager.WEB_SOCKET_TYPE))) {
                            //不符合调试格式不处理
                        } else {
                            // The session is enabled before its fields are set; postData only
                            // reads them when its delayed task runs.
                            WebDebugManager.getInstance().enable(true);
                            WebDebugManager.getInstance().setDebugAppKey(uri.getQueryParameter(WebDebugManager.WEB_SOCKET_APPKEY));
                            WebDebugManager.getInstance().setDebugType(uri.getQueryParameter(WebDebugManager.WEB_SOCKET_TYPE));
                            //保证默认走正式环境
                            if (!TextUtils.isEmpty(uri.getQueryParameter(WebDebugManager.WEB_SOCKET_ENV))) {
                                WebDebugManager.getInstance().setDebugEnv(uri.getQueryParameter(WebDebugManager.WEB_SOCKET_ENV));
                            }
                            Toast.makeText(ZDebugModuleActivity.this, "开启调试模式", Toast.LENGTH_SHORT).show();
                            //不在继续后面流程处理
                            return;
                        }
                    }
                    // Reached for results without a console prefix and for console links missing a
                    // required parameter.
                    Intent intent = new Intent(ZDebugModuleActivity.this, ScanResultActivity.class);
                    intent.putExtra("SCAN_RESULT_KEY", result);
                    startActivity(intent);
                }

                @Override
                public void onResult(String result, int type, int source, String saveBitmapPath) {
                    // Here this is the anonymous listener, not the activity; dispatching the
                    // result is left to ScanResultKt.
                    ScanResultKt.dispatchResult(this, result, type, source, saveBitmapPath);
                }
            });
        } else if (id == R.id.llHz) {
            startActivity(new Intent(this, FpsActivity.class));
        } else if (id == R.id.llCPU) {
            startActivity(new Intent(this, CpuActivity.class));
        } else if (id == R.id.llMemory) {
            startActivity(new Intent(this, MemActivity.class));
        } else if (id == R.id.llBattery) {
            startActivity(new Intent(this, BatteryActivity.class));
        } else if (id == R.id.llNet) {
            startActivity(new Intent(this, NetRequestActivity.class));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and activityCreateEndIns closes it only after
        // every click listener is wired.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_ztest_module_layout);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.llDevice).setOnClickListener(this);
        findViewById(R.id.llApp).setOnClickListener(this);
        findViewById(R.id.llLog).setOnClickListener(this);
        findViewById(R.id.llScan).setOnClickListener(this);
        findViewById(R.id.llHz).setOnClickListener(this);
        findViewById(R.id.llCPU).setOnClickListener(this);
        findViewById(R.id.llMemory).setOnClickListener(this);
        findViewById(R.id.llBattery).setOnClickListener(this);
        findViewById(R.id.llNet).setOnClickListener(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded, then default key handling decides the return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls bracket super.onRestart; onResume follows the same pattern.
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
    public void onStart() {
        // The start is reported before super.onStart and its end marker after it; onStop reports
        // the stop before super.onStop with no end marker.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
