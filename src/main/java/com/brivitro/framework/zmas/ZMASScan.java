package com.brivitro.framework.zmas;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.brivitro.framework.zmas.scan.ScanListener;
import com.brivitro.framework.zmas.scan.ZMASScanManager;

/**
 * 封装二维码服务
 *
 *
 */
public class ZMASScan {
    /**
     * 扫码源 : 扫码页面扫码
     *
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     * {@link #SCAN_SOURCE}
     */
    public static final int CAMERA_RESULT = 0;
    /**
     * 扫码源 : 相册
     *
     * @see #scan
     * @see ScanListener
     */
    public static final int PHOTO_RESULT = 1;
    /**
     * 扫描类型 : 二维码
     *
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     * {@link #SCAN_TYPE}
     */
    public static final int QR_CODE = 0;
    /**
     * 扫码类型 : 条码
     *
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     * {@link #SCAN_TYPE}
     */
    public static final int BAR_CODE = 1;
    /**
     * 扫码类型 : 其他码
     *
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     * {@link #SCAN_TYPE}
     */
    public static final int OTHER_CODE = 2;

    /**
     * 扫码源 - 扫码类型
     *
     * @see Intent#putExtra(String, int)
     */
    public static final String SCAN_SOURCE = "SCAN_SOURCE";
    /**
     * 扫码启动类型
     */
    public static final String START_TYPE = "START_TYPE";

    /**
     * 扫码类型 - 扫码类型
     *
     * @see Intent#getIntExtra(String, int)
     */
    public static final String SCAN_TYPE = "SCAN_TYPE";
    /**
     * 扫码结果 - 扫码结果
     *
     * @see Intent#getStringExtra(String)
     * @see ScanListener
     */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /**
     * 相册图片路径 - 相册扫码的图片路径
     */
    public static final String SCAN_IMAGE_PATH = "SCAN_IMAGE_PATH";

    /**
     * 启用扫码结果图片路径 {@value #SCAN_IMAGE_PATH}
     */
    public static final String ENABLE_RETURN_IMAGE_PATH = "enableReturnImagePath";

    /**
     * 扫码失败 : 记录错误信息
     *
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    public static final String SCAN_FAIL = "SCAN_FAIL";


    /**
     * 扫码取消
     *
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    @Deprecated
    public static final String SCAN_CANCEL = "SCAN_CANCEL";

    /**
     * 初始化扫码服务
     *
     * @param app 全局Application
     */
    @Deprecated
    public static void init(Application app) {
        // Deprecated, but still forwards to ZMASScanManager.
        ZMASScanManager.getInstance().init(app);
    }

    /**
     * 扫码服务
     *
     * @param activity          上下文
     * @param enablePhotoAlbums 是否允许从相册中获取
     * @param requestCode       请求码
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    public static void scan(Activity activity, boolean enablePhotoAlbums, int requestCode) {
        // The result comes back through onActivityResult with this requestCode. Read SCAN_SOURCE,
        // SCAN_TYPE, SCAN_RESULT or SCAN_FAIL from the Intent.
        ZMASScanManager.getInstance().scan(activity, enablePhotoAlbums, requestCode);
    }

    /**
     * 扫码服务
     *
     * @param activity    上下文
     * @param requestCode 请求码
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    public static void scan(Activity activity, int requestCode) {
        // The overload without enablePhotoAlbums leaves that choice to ZMASScanManager.
        ZMASScanManager.getInstance().scan(activity, requestCode);
    }

    /**
     * 扫码服务
     *
     * @param enablePhotoAlbums 是否允许从相册中获取
     * @param listener          扫码回调结果
     * @see ScanListener
     */
    public static void scan(boolean enablePhotoAlbums, ScanListener listener) {
        // The result is delivered to listener instead of through onActivityResult.
        ZMASScanManager.getInstance().scan(enablePhotoAlbums, listener);
    }

    /**
     * 扫码服务
     *
     * @param listener 扫码回调结果
     * @see ScanListener
     */
    public static void scan(ScanListener listener) {
        // The overload without enablePhotoAlbums leaves that choice to ZMASScanManager.
        ZMASScanManager.getInstance().scan(listener);
    }

    /**
     * 根据指定图片进行解析
     *
     * @param context 上下文
     * @param bitmap  待解析图片
     * @return 二维码 解码 内容
     */
    public static String decodeWithBitmap(Context context, Bitmap bitmap) {
        // Returns the decoded text of the bitmap.
        return ZMASScanManager.getInstance().decodeWithBitmap(context, bitmap);
    }

    /**
     * 根据内容生成二维码图片
     */
    public static Bitmap buildQRCodeBitmap(String contents,
                                           int widthAndHeight) {
        // widthAndHeight is a single value used for both sides.
        return ZMASScanManager.getInstance().buildQRCodeBitmap(contents, widthAndHeight);
    }
}
