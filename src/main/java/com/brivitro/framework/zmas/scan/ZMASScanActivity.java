/*
 * Runs a full-screen barcode scanner that reads a code either live from the camera through the HMS
 * scan kit or from one picked photo, reports once and closes. onCreate reads the launch extras and
 * asks for camera permission, and the camera view is built only once permission is granted; that
 * view's result callback feeds onScanResult. The camera path and the photo path both end in
 * success or fail. These map the outcome and deliver it either as an activity result (start type
 * 0) or to the listener held by ZMASScanManager (any other start type), then call finish, which
 * clears that listener. The lifecycle overrides forward to the camera view when it exists and run
 * a looping scan-line animation.
 */
package com.brivitro.framework.zmas.scan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.brivitro.framework.photo.type.ImageSwitchType;
import com.brivitro.framework.zmas.scan.permission.PermissionListener;
import com.brivitro.framework.zmas.scan.permission.ZMASPermission;
import com.brivitro.framework.zmas.scan.utils.BitMapUtil;
import com.brivitro.router.annotation.Router;

import photo.PhotoConfigHolder;
import app.photo.PhotoOptions;

import java.io.File;
import java.util.List;

@NBSInstrumented
@Router(path = ZMASScanActivity.ROUTER)
public class ZMASScanActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Route path; ZMASScanManager appends a query string to it, such as ?START_TYPE=1.
     */
    public static final String ROUTER = "http://com.brivitro.framework/zmas/scan";

    public NBSTraceUnit _nbs_trace;

    // 基础UI
    private View line; //动画线
    private FrameLayout flScan;
    private ImageView ivFlashlight;
    private TextView tvFlashlight;
    private TranslateAnimation animation; //动画

    private RemoteView remoteView;
    /**
     * 0 returns results through setResult; any other value uses the manager's listener. Set from
     * the START_TYPE extra.
     */
    private int startType; //启动方式
    /**
     * When true, the scanned or picked bitmap is saved and its path is returned; the camera view
     * is also asked to return bitmaps.
     */
    private boolean enableReturnImagePath = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zmas_sdk_scan_layout);

        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // getExtras() may be null when the activity is started without extras.
        Bundle mBundle = this.getIntent().getExtras();
        // The flag may arrive as a Boolean from ZMASScanManager's activity launch, or as text or a
        // number, e.g. the string "true" or "1", or Integer 1; any other value leaves it false.
        if (mBundle != null && mBundle.containsKey("enableReturnImagePath")) {
            Object o = mBundle.get("enableReturnImagePath");
            if (o instanceof Boolean) {
                enableReturnImagePath = (boolean) o;
            } else if (o instanceof String) {
                String v = (String) o;
                if (v.equalsIgnoreCase("true") || v.equals("1")) {
                    enableReturnImagePath = true;
                }
            } else if (o instanceof Integer) {
                Integer i = (Integer) o;
                if (i == 1) {
                    enableReturnImagePath = true;
                }
            }
        }

        flScan = findViewById(R.id.flScan);
        ivFlashlight = findViewById(R.id.ivFlashlight);
        tvFlashlight = findViewById(R.id.tvFlashlight);
        line = findViewById(R.id.ivLine);

        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.ivPhoto).setOnClickListener(this);
        findViewById(R.id.llFlashlight).setOnClickListener(this);

        // The camera view is created only after permission is granted, so remoteView stays null
        // until then and every lifecycle forward checks for null. A denial ends the activity as a
        // user cancel.
        new ZMASPermission(this).request(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void accept(boolean isSuccess) {
                if (isSuccess) {
                    initRemoteView(savedInstanceState);
                } else {
                    fail(ScanFailType.CANCEL);
                }
            }

            @Override
            public void toSetting() {
            }

            // Resumes the camera view after the user returns from the settings screen, if it was
            // already built.
            @Override
            public void settingPass() {
                if (remoteView != null) {
                    remoteView.onResume();
                }
            }
        });

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // The start type is stored as a string extra; a missing key gives 0, and a non-numeric
            // value would throw NumberFormatException.
            startType = Integer.parseInt(intent.getExtras().getString("START_TYPE", "0"));
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();
        }

    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();

        if (remoteView != null) {
            remoteView.onStart();
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();

        // animation is created in onResume, which runs before onPause in the activity lifecycle.
        animation.cancel();

        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        if (remoteView != null) {
            remoteView.onResume();
        }

        // Built once and reused. E.g. on a screen 2000 px tall the line moves from y 200 to 1200
        // every 3000 ms and repeats until onPause cancels it.
        if(animation == null){
            //屏幕高
            int height = getResources().getDisplayMetrics().heightPixels;
            //X轴不动，Y轴从200移动到200加屏幕高度的一半
            animation = new TranslateAnimation(0, 0, 200f, 200f + height * 0.5f);
        }

        line.setVisibility(View.VISIBLE);

        animation.setDuration(3000);//设置动画持续时间
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数

        line.startAnimation(animation);
        animation.start();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

    /**
     * <p>初始化{@link RemoteView}</p>
     *
     * @param savedInstanceState Bundle
     */
    private void initRemoteView(Bundle savedInstanceState) {

        RemoteView.Builder builder = new RemoteView.Builder();
        builder.setContext(this);
        // Single-shot scanning; the first handled result finishes the activity in any case.
        builder.setContinuouslyScan(false);
        builder.setFormat(0);
        if(enableReturnImagePath) {
            // Needed so HmsScan.getOriginalBitmap returns an image that success can save.
            builder.enableReturnBitmap();
        }
        builder.setFormat(0);

        remoteView = builder.build();
        remoteView.onCreate(savedInstanceState);
        // Results go to onScanResult, which handles only the first entry.
        remoteView.setOnResultCallback(results -> onScanResult(results));
        flScan.addView(remoteView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 二维码扫描的回调
     *
     * @param results 扫描结果
     */
    public void onScanResult(HmsScan[] results) {
        // 检测扫描结果
        if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
            vibrator();

            // Source 0 marks a camera scan; an empty or missing first result is reported as
            // NULL_CODE rather than ignored.
            success(results[0].getOriginalValue(), results[0].getScanType(), 0, results[0].getOriginalBitmap());
        } else {
            fail(ScanFailType.NULL_CODE);
        }
    }

    /**
     * 照片选择的回调
     *
     * @param paths List<String>
     */
    private void onPickedPhotos(List<String> paths) {
        if (paths != null && !paths.isEmpty()) {
            // Only the first picked path is decoded; the selector is set to single selection. A
            // file that can't be decoded ends the activity with BITMAP_FACTORY_ERROR.
            Bitmap scanBitmap = NBSBitmapFactoryInstrumentation.decodeFile(paths.get(0));

            if (scanBitmap == null) {
                fail(ScanFailType.BITMAP_FACTORY_ERROR);
                return;
            }

            // Photo mode decodes a still image rather than a camera frame.
            HmsScan[] results = ScanUtil.decodeWithBitmap(ZMASScanActivity.this, scanBitmap
                    , new HmsScanAnalyzerOptions.Creator()
                            .setHmsScanTypes(0)
                            .setPhotoMode(true)
                            .create());
            if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                vibrator();
                // Source 1 marks a picked photo; the decoded bitmap is passed so it can be saved
                // when saving is enabled.
                success(results[0].getOriginalValue(), results[0].getScanType(), 1, scanBitmap);
            } else {
                fail(ScanFailType.NULL_CODE);
            }
        } else {
            fail(ScanFailType.SELECT_PHOTO_NULL);
        }
    }

    /**
     * Reports a failure and closes. For start type 0 the result code is RESULT_OK, not
     * RESULT_CANCELED: SCAN_CANCEL is true only for CANCEL, and SCAN_FAIL carries the code.
     * Otherwise the listener gets onFail. The listener must be read before finish, because finish
     * clears it in the manager.
     */
    private void fail(@ScanFailType int failType) {
        if (startType == 0) {
            Intent intent = new Intent();
            intent.putExtra("SCAN_CANCEL", failType == ScanFailType.CANCEL);
            intent.putExtra("SCAN_FAIL", failType);
            setResult(RESULT_OK, intent);
        } else {
            ScanListener listener = ZMASScanManager.getInstance().getScanListener();
            if (listener != null) {
                listener.onFail(failType);
            }
        }
        finish();
    }

    /**
     * 扫描结果
     *
     * @param result result
     * @param type   type
     */
    private void success(String result, int type, int source, Bitmap bitmap) {
        String imagePath = null;
        // Saves only when saving is enabled and a bitmap exists. Any error is printed and
        // imagePath stays null, so the result is still delivered, just without a path. The file
        // has a fixed name under the app's files dir in zmas/scan/image.
        if(enableReturnImagePath && bitmap != null) {
            File saveBasePath = new File(getFilesDir(), "zmas" + File.separator + "scan" + File.separator + "image");
            try {
                imagePath = BitMapUtil.saveBitmap(bitmap, saveBasePath.getAbsolutePath(), "ScanCurrentQrCode.png");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Maps the kit's type to 0 for QR, 1 for the listed one-dimensional formats and 2 for
        // anything else; e.g. a Data Matrix code yields 2.
        int scanType = 2;
        if (type == HmsScanBase.QRCODE_SCAN_TYPE) {
            scanType = 0;
        } else if (type == HmsScanBase.EAN13_SCAN_TYPE ||
                type == HmsScanBase.EAN8_SCAN_TYPE ||
                type == HmsScanBase.CODE39_SCAN_TYPE ||
                type == HmsScanBase.CODE93_SCAN_TYPE ||
                type == HmsScanBase.CODE128_SCAN_TYPE ||
                type == HmsScanBase.UPCCODE_A_SCAN_TYPE ||
                type == HmsScanBase.UPCCODE_E_SCAN_TYPE ||
                type == HmsScanBase.CODABAR_SCAN_TYPE ||
                type == HmsScanBase.ITF14_SCAN_TYPE) {
            scanType = 1;
        }

        // SCAN_IMAGE_PATH is null when saving was off or failed.
        if (startType == 0) {
            Intent intent = new Intent();
            intent.putExtra("SCAN_RESULT", result);
            intent.putExtra("SCAN_TYPE", scanType);
            intent.putExtra("SCAN_CANCEL", false);
            intent.putExtra("SCAN_SOURCE", source); //扫描来源
            intent.putExtra("SCAN_IMAGE_PATH", imagePath); //保存的图片
            setResult(RESULT_OK, intent);
        } else {
            ScanListener listener = ZMASScanManager.getInstance().getScanListener();
            if (listener != null) {
                // Both overloads are invoked in turn, the second with the path or null.
                listener.onResult(result, scanType, source);
                listener.onResult(result, scanType, source, imagePath);
            }
        }

        // finish also clears the manager's listener, so it has to run after the listener call.
        finish();
    }

    /**
     * 扫描成功后的震动
     */
    private void vibrator() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 300 ms, only on devices that have a vibrator.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(300);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Drops the listener whenever the activity closes, so the manager doesn't keep a finished
        // scan's listener.
        ZMASScanManager.getInstance().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is treated as a cancel; fail finishes the activity itself, so the default back
        // handling is not called.
        fail(ScanFailType.CANCEL);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.ivBack) {
            fail(ScanFailType.CANCEL);
        } else if (id == R.id.ivPhoto) {
            // Changes the selector's shared config object in place: one image, no camera or
            // preview, and a loader callback that hands the paths to onPickedPhotos after 300 ms.
            PhotoConfigHolder holder = PhotoConfigHolder.getInstance();
            PhotoOptions options = holder.config;
            options.imageSwitchType = ImageSwitchType.SINGLE;
            options.showCamera = false;
            options.showPreview = false;
            // 选图后延迟解析
            options.imageLoader = (paths, checked) -> view.postDelayed(() -> onPickedPhotos(paths), 300);
            holder.openSelector(this);
        } else if (id == R.id.llFlashlight) {
            // Toggles the torch, then reads its status back to set the icon and the label.
            remoteView.switchLight();
            ivFlashlight.setImageResource(remoteView.getLightStatus() ? R.mipmap.zmas_sdk_scan_flashlight_on : R.mipmap.zmas_sdk_scan_flashlight_off);
            tvFlashlight.setText(remoteView.getLightStatus() ? "轻触关闭" : "轻触照亮");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /** The photo picker's result, under the name the shared listener (ClickHandler kind 10) calls. */
    public static void onPhotoSelected(ZMASScanActivity activity, View view, List<String> paths, boolean original) {
        // Uses the same 300 ms delayed hand-off to onPickedPhotos as the loader set in onClick.
        view.postDelayed(() -> activity.onPickedPhotos(paths), 300);
    }
}
