/*
 * Runs a scan loop that handles one camera preview frame at a time. It decodes barcodes with ZBar
 * or, when barcode scanning is off and an OCR listener is set, reads a phone number through the
 * OCR recognizer. Each frame is requested with a one-shot preview callback. After a miss the
 * handler asks for the next frame; after a hit it stops until resume() posts another request.
 * Screen rectangles from the frame view or from setOCR are scaled into preview-frame coordinates
 * once and then cached. Barcode results reach the ScanResultCallback on the main thread, and
 * pause() or a null listener causes frames to be dropped.
 */
package com.brivitro.framework.fastscan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Type;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import ocr.OcrCallback;
import ocr.OcrUploader;
import app.phone.ocr.PhoneRecognizer;

import charset.CharsetHolder;
import preview.PreviewCropper;

import com.brivitro.recognition.phonenumber.tess.OCRResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

/**
 * 激光扫码控件
 */
public abstract class LaserScannerView extends BaseScannerView implements OcrCallback {
    public ImageScanner scanner;
    public ScanResultCallback listener;
    /**
     * The same list instance is reused by every parseData call and is passed to listeners, so the
     * next scan overwrites what a listener received.
     */
    public List<String> barcodeList;
    /**
     * Stays null unless setEnableOutOfBitmap(true) has been called; while it is null, getBitmap
     * returns null.
     */
    public NV21ToBitmap nv21ToBitmap;
    public Handler uiHandler;
    public boolean isPause;
    /**
     * Crop rect in preview-frame coordinates, computed on the first barcode frame and reused for
     * the lifetime of the view.
     */
    public Rect rotatedRect;
    private Image barcode;
    private boolean isEnableOutOfBitmap;
    /**
     * Time of the last resume() call, used to space out restarts.
     */
    private long lastScanTime;

    static {
        System.loadLibrary("iconv");
    }

    /**
     * Frame-coordinate copy of phoneNumRect, built on the first OCR frame.
     */
    private Rect realPhoneNumRect;
    private Rect phoneNumRect;
    private OcrCallback ocrListener;
    private String token;
    private String userId;

    public LaserScannerView(Context context) {
        super(context);
        setupScanner();
    }

    public LaserScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScanner();
    }

    /**
     * 添加只回调一次的布局监听，回调后自动移除
     *
     * @param view
     * @param listener
     */
    public static void addOnGlobalLayoutListener(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver.OnGlobalLayoutListener myListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                listener.onGlobalLayout();
                // The listener is removed after the wrapped callback runs, so the wrapped listener
                // fires only on the first layout pass, unless it throws.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(myListener);
    }

    /**
     * Converts an NV21 frame to an ARGB_8888 bitmap with the RenderScript YUV intrinsic. The
     * allocations are sized from the first call's data length, width and height and are never
     * rebuilt, so every later frame must be the same size. The bitmap itself is new on each call.
     */
    public Bitmap getBitmap(byte[] data, int width, int height) {
        if (null != nv21ToBitmap) {
            // 首次调用时按帧大小创建转换所需的内存
            if (nv21ToBitmap.yuvType == null) {
                RenderScript renderScript = nv21ToBitmap.renderScript;
                nv21ToBitmap.yuvType = new Type.Builder(renderScript, Element.U8(renderScript)).setX(data.length);
                nv21ToBitmap.inputAlloc = Allocation.createTyped(nv21ToBitmap.renderScript,
                        nv21ToBitmap.yuvType.create(), Allocation.USAGE_SCRIPT);
                Type.Builder rgbaType = new Type.Builder(renderScript, Element.RGBA_8888(renderScript))
                        .setX(width).setY(height);
                nv21ToBitmap.bitmapAlloc = Allocation.createTyped(nv21ToBitmap.renderScript,
                        rgbaType.create(), Allocation.USAGE_SCRIPT);
            }
            nv21ToBitmap.inputAlloc.copyFrom(data);
            nv21ToBitmap.yuvToRgbScript.setInput(nv21ToBitmap.inputAlloc);
            nv21ToBitmap.yuvToRgbScript.forEach(nv21ToBitmap.bitmapAlloc);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            nv21ToBitmap.bitmapAlloc.copyTo(bitmap);
            return bitmap;
        }
        return null;
    }

    /**
     * With no framing rect, as with NoneFinderView, the whole frame is scanned; for example a
     * 1280x720 preview gives 0,0,1280,720.
     */
    public final Rect getCropRect(int width, int height) {
        if (null == rotatedRect) {
            if (frameView.getFramingRect() != null) {
                rotatedRect = getCropRect(frameView.getFramingRect(), width, height);
            } else {
                rotatedRect = new Rect(0, 0, width, height);
            }
        }
        return rotatedRect;
    }

    /**
     * 计算的相机取景框框
     *
     * @return
     */
    public Rect getFrameRect() {
        return frameView.getFramingRect();
    }

    /**
     * 请求下一帧预览数据
     *
     * @param camera
     */
    public void getOneMoreFrame(Camera camera) {
        // The callback is one-shot, so the loop continues only as long as each handler calls this
        // method again.
        if (camera != null && !isStop()) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * 将屏幕上的手机号区域换算为预览帧中的区域
     *
     * @param width
     * @param height
     * @return
     */
    public Rect getPhoneNumRect(int width, int height) {
        // Scales phoneNumRect from screen pixels to the preview frame: screen x is scaled by the
        // frame height and screen y by the frame width, after padding the bottom by 23 pixels. For
        // example, on a 1080x2160 screen with a 1280x720 preview, left 540 becomes 360, top 1080
        // becomes 640, and bottom 1200 becomes 1223*1280/2160 = 724. The result is computed once,
        // so a later setOCR call does not change it.
        if (null == realPhoneNumRect) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            Rect rect = new Rect(phoneNumRect);
            rect.left = rect.left * height / size.x;
            rect.right = rect.right * height / size.x;
            rect.top = rect.top * width / size.y;
            rect.bottom = (rect.bottom + 23) * width / size.y;
            realPhoneNumRect = rect;
        }
        return realPhoneNumRect;
    }

    public boolean isStop() {
        // True after pause() runs, after stopCamera() clears the listener, and before any result
        // handler has been set.
        return isPause || listener == null;
    }

    @Override
    public void onOCRFail(String msg) {
        // Forwards the failure, waits 5 ms, then requests the next frame so that OCR keeps
        // retrying.
        this.ocrListener.onOCRFail(msg);
        sleep();
        getOneMoreFrame(camera);
    }

    @Override
    public void onOCRSuccess(OCRResult ocrResult) {
        // Only reports the result and requests no further frame, so the OCR loop stops after a
        // success.
        if (ocrListener != null) {
            ocrListener.onOCRSuccess(ocrResult);
        }
    }

    public void onPreview(byte[] data, final int width, final int height) {
        if (enableBarcodeScan) {
            List<String> barcodes = parseData(data, width, height, getCropRect(width, height));
            // On a hit no further frame is requested, so scanning waits for resume(). On a miss it
            // waits 5 ms and asks for the next frame.
            if (barcodes != null && barcodes.size() > 0) {
                sendData(barcodes, getBitmap(data, width, height));
            } else {
                sleep();
                getOneMoreFrame(camera);
            }
        } else if (ocrListener != null) {
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            OcrUploader ocrUploader = OcrUploader.instance;
            String token = this.token;
            String userId = this.userId;
            int width2 = previewSize.width;
            int height2 = previewSize.height;
            Rect rect = getPhoneNumRect(width2, height2);
            Camera.Parameters parameters = this.camera.getParameters();
            Objects.requireNonNull(ocrUploader);
            try {
                Bitmap cropped = PreviewCropper.crop(data, parameters, width2, height2, rect);
                try {
                    OCRResult ocrResult = PhoneRecognizer.instance.recognize(cropped, this);
                    // A confidence above the uploader threshold is reported locally with the net
                    // flag cleared. A nonzero confidence at or below the threshold goes to the
                    // uploader with this view as its callback. A null result or zero confidence
                    // counts as a failure.
                    if (ocrResult != null && ocrResult.getConfidence() != 0) {
                        if (ocrResult.getConfidence() > ocrUploader.threshold) {
                            ocrResult.setNetResult(false);
                            onOCRSuccess(ocrResult);
                        } else {
                            ocrUploader.uploadOcrResult(token, userId, this, ocrResult);
                        }
                    } else {
                        try {
                            Thread.sleep(5L);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        onOCRFail("current recognition failed");
                    }
                } catch (Throwable th) {
                    onOCRFail(th.getMessage());
                }
            } catch (Throwable th2) {
                onOCRFail(th2.getMessage());
            }
        }
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        // 检测当前是否可用
        if (!this.isEnableUse()) {
            return;
        }
        // Both early returns drop the frame without requesting another, so the loop continues only
        // after a later request such as startCamera() or resume().
        if (isStop()) {
            return;
        }
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            onPreview(data, size.width, size.height);
        } catch (Throwable th) {
            // An exception still requests the next frame, which keeps the loop alive.
            getOneMoreFrame(camera);
            th.printStackTrace();
        }
    }

    /**
     * ZBar reads the data as Y800, that is the leading width*height luma bytes of the NV21 frame,
     * limited to mRect. The Image is sized from the first frame only. Empty decodes are skipped
     * and the rest are trimmed.
     */
    public List<String> parseData(byte[] data, int width, int height, Rect mRect) {
        if (barcode == null) {
            barcode = new Image(width, height, "Y800");
        }
        barcode.setData(data);
        barcode.setCrop(mRect.left, mRect.top, mRect.width(), mRect.height());
        barcodeList.clear();
        int ret = scanner.scanImage(barcode);
        if (ret > 0) {
            for (Symbol symbol : scanner.getResults()) {
                String barCode = new String(symbol.getDataBytes(), CharsetHolder.CHARSET);
                if (!TextUtils.isEmpty(barCode)) {
                    barcodeList.add(barCode.trim());
                }
            }
        }
        return barcodeList;
    }

    /**
     * Frames already requested are dropped by the isStop check, and pending results are dropped by
     * sendData.
     */
    public void pause() {
        isPause = true;
    }

    public void resume() {
        final long wait;
        // If the previous resume was less than 250 ms ago, the restart is delayed by the time
        // elapsed since then; for example, a resume 100 ms after the last one posts after 100 ms.
        // Otherwise it posts at once.
        if ((System.currentTimeMillis() - lastScanTime) < 250L) {
            wait = System.currentTimeMillis() - lastScanTime;
            System.out.println("wait==========" + wait);
        } else {
            wait = 0L;
        }
        isPause = false;
        lastScanTime = System.currentTimeMillis();
        uiHandler.postDelayed(startPreview, wait);
    }

    /**
     * Rechecks isStop on the main thread, so results that arrive after pause() or stopCamera() are
     * discarded.
     */
    public void sendData(final List barcodes, final Bitmap bitmap) {
        if (uiHandler != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isStop() && barcodes.size() > 0) {
                        listener.onScanResult(barcodes, bitmap);
                    }
                }
            });
        }
    }

    private boolean enableBarcodeScan = true;

    public void setEnableBarcodeScan(boolean enableBarcodeScan) {
        this.enableBarcodeScan = enableBarcodeScan;
    }

    /**
     * Uses the same (code, 0, 1) call that setupScanner makes for CODE39, CODE93 and CODE128.
     */
    public void setEnableCode(int code) {
        scanner.setConfig(code, 0, 1);
    }

    /**
     * Disabling keeps the converter, and getBitmap checks only whether the converter exists, so
     * bitmaps are still produced.
     */
    public void setEnableOutOfBitmap(boolean enableScanByPhoto) {
        this.isEnableOutOfBitmap = enableScanByPhoto;
        if (enableScanByPhoto && nv21ToBitmap == null) {
            nv21ToBitmap = new NV21ToBitmap(getContext());
        }
    }

    /**
     * phoneNumRect is given in screen pixels. A non-null listener turns on the OCR path whenever
     * barcode scanning is disabled.
     */
    public void setOCR(Rect phoneNumRect, OcrCallback ocrListener) {
        this.phoneNumRect = phoneNumRect;
        this.ocrListener = ocrListener;
    }

    public void setRenderListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        addOnGlobalLayoutListener(frameView, listener);
    }

    public void setResultHandler(ScanResultCallback listener) {
        this.listener = listener;
    }

    public void setToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public void setupScanner() {
        barcodeList = new ArrayList<>();
        scanner = new ImageScanner();
        scanner.setConfig(0, 256, 3);
        scanner.setConfig(0, 257, 3);
        scanner.setConfig(0, 0, 0);
        scanner.setConfig(Symbol.CODE39, 0, 1);
        scanner.setConfig(Symbol.CODE93, 0, 1);
        scanner.setConfig(Symbol.CODE128, 0, 1);
        uiHandler = new Handler(Looper.getMainLooper());
        if (isEnableOutOfBitmap) {
            nv21ToBitmap = new NV21ToBitmap(getContext());
        }
        // QR codes are added only when frameType is "center".
        if ("center".equals(frameType)) {
            scanner.setConfig(Symbol.QRCODE, 0, 1);
        }
    }

    public void sleep() {
        try {
            Thread.sleep(5L);
        } catch (Throwable x) {
            x.printStackTrace();
        }
    }

    @Override
    public void stopCamera() {
        // Clearing the listener before the base stops the camera makes isStop() true for any frame
        // still arriving.
        camera = null;
        listener = null;
        super.stopCamera();
    }

    @Override
    public void startCamera() {
        // If camera is still null after the base call, no frame is requested.
        super.startCamera();
        getOneMoreFrame(camera);
    }

    /**
     * 定义一个任务开始预览
     */
    private Runnable startPreview = new Runnable() {
        @Override
        public void run() {
            getOneMoreFrame(camera);
        }
    };

    /**
     * Scales the rect the same way as getPhoneNumRect, then rotates it into the frame's own axes.
     * For example, on a 1080x2160 screen with a 1280x720 preview, the rect (100,400,980,800)
     * scales to (66,237,653,474) and rotates to (237,67,474,654). Once rotatedRect is set, it is
     * returned whatever rect is passed.
     */
    public final Rect getCropRect(Rect rect, int cameraWidth, int cameraHeight) {
        if (null == rotatedRect) {
            Rect cameraRect = new Rect(rect);
            WindowManager wm = (WindowManager)
                    getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            cameraRect.left = cameraRect.left * cameraHeight / size.x;
            cameraRect.right = cameraRect.right * cameraHeight / size.x;
            cameraRect.top = cameraRect.top * cameraWidth / size.y;
            cameraRect.bottom = cameraRect.bottom * cameraWidth / size.y;
            Rect rotatedRect = new Rect();
            this.rotatedRect = rotatedRect;
            rotatedRect.left = cameraRect.top;
            this.rotatedRect.top = cameraHeight - cameraRect.right;
            this.rotatedRect.right = cameraRect.bottom;
            this.rotatedRect.bottom = cameraHeight - cameraRect.left;
        }
        return rotatedRect;
    }

    /**
     * Called on the main thread; originBitmap is null when no converter exists.
     */
    public interface ScanResultCallback {
        void onScanResult(List<String> barcodes, Bitmap originBitmap);
    }
}
