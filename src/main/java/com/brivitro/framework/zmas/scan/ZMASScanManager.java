/*
 * Serves as the process-wide entry point to the scanner: it builds QR bitmaps, decodes QR and Data
 * Matrix codes from a bitmap, and launches ZMASScanActivity. Routed launches store a ScanListener
 * and open the activity with START_TYPE=1, so results go to that listener. Activity launches pass
 * START_TYPE 0, and results come back through onActivityResult. The activity reads the listener
 * through getScanListener and calls onDestroy when it finishes, which clears it.
 */
package com.brivitro.framework.zmas.scan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.brivitro.router.ZRouter;

public class ZMASScanManager {

    /**
     * Created lazily by getInstance on first use.
     */
    private static ZMASScanManager manager;

    /**
     * Set by the routed scan methods and cleared when the scan activity finishes.
     */
    private ScanListener scanListener; //只有路由方式有

    private ZMASScanManager() {

    }

    public static ZMASScanManager getInstance() {
        if (manager == null) {
            manager = new ZMASScanManager();
        }

        return manager;
    }


    @Deprecated
    public void init(Application context) {

    }

    /**
     * 生成二维码
     * @param content 二维码数据
     * @param width 二维码大小
     * @return Bitmap
     */
    public Bitmap buildQRCodeBitmap(String content, int width) {
            Bitmap qrCodeBitmap = null;
            //生成二维码
        try {
            // Builds a square code, width by width pixels; returns null when encoding throws
            // WriterException.
            qrCodeBitmap = ScanUtil.buildBitmap(content, HmsScanBase.QRCODE_SCAN_TYPE, width, width,
                    null);
        } catch (WriterException ignored) {
        }
            return qrCodeBitmap;
    }

    /**
     * Scans a QR code or Data Matrix code from a bitmap.
     *
     * @param context     context
     * @param scanBitmap Bitmap
     * @return 扫描结果
     */
    public String decodeWithBitmap(Context context, Bitmap scanBitmap) {
        // 识别二维码和Data Matrix码
        HmsScan[] results = ScanUtil.decodeWithBitmap(context, scanBitmap,
                new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE)
                        .setPhotoMode(true)
                        .create());
        // Uses only the first result; returns null when there is none.
        if (results != null && results.length > 0 && results[0] != null) {
            return results[0].getOriginalValue();
        }
        return null;
    }

    public ScanListener getScanListener() {
        return scanListener;
    }

    public void onDestroy() {
        scanListener = null;
    }

    /**
     * 二维码扫描
     *
     * @param listener ScanListener
     */
    public void scan(ScanListener listener) {
        scanListener = listener;
        // This route requests no image path, so the activity's flag stays false.
        ZRouter.open(ZMASScanActivity.ROUTER + "?START_TYPE=1");
    }

    public void scan (boolean enableReturnImagePath, ScanListener listener) {
        scanListener = listener;
        StringBuilder rb = new StringBuilder();
        // Produces e.g. ROUTER?START_TYPE=1&enableReturnImagePath=true; the activity accepts the
        // flag in this text form.
        rb
                .append(ZMASScanActivity.ROUTER)
                .append("?")
                .append("START_TYPE")
                .append("=")
                .append(1)
                .append("&")
                .append("enableReturnImagePath")
                .append("=")
                .append(enableReturnImagePath);
        ZRouter.open(rb.toString());
    }

    public void scan (Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ZMASScanActivity.class);
        Bundle bundle = new Bundle();
        // START_TYPE is a string because the activity parses it with Integer.parseInt; 0 sends the
        // outcome back through setResult.
        bundle.putString("START_TYPE", "0");
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public void scan(Activity activity, boolean enableReturnImagePath, int requestCode)  {
        Intent intent = new Intent(activity, ZMASScanActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("START_TYPE", "0");
        // Here the flag is a Boolean extra, which the activity reads directly.
        mBundle.putBoolean("enableReturnImagePath", enableReturnImagePath);
        intent.putExtras(mBundle);
        activity.startActivityForResult(intent, requestCode);
    }



}
