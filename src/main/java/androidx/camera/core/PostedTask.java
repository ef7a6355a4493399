/*
 * Packs one of seven deferred operations and its arguments into a Runnable so the work can be
 * handed to an executor or thread. Each constructor fixes kind, and run casts target, first and
 * second back to the types that constructor stored. Most kinds just forward the two arguments to a
 * method of the target. The two longer paths work as follows. One decodes a QR code from a bitmap
 * and posts the text back through a PairTask on the activity's UI thread. The other resolves an
 * SVG icon from a local cache, downloading it on a miss, and renders it to a Picture for the
 * callback.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Picture;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.PairTask;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.bridge.WebImageShareHandler;
import com.brivitro.framework.zmas.feedback.FeedBackManager;
import com.brivitro.framework.zmas.logger.LogUploadCallBack;
import com.brivitro.framework.zmas.upload.FileUpLoadManager;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;
import com.brivitro.framework.zmas.zpackage.download.PackageFileLoadManager;
import com.brivitro.zmas.icons.IconManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Response;

import scan.DecodeConfig;

/**
 * Runnable that selects one of several tasks by kind, with its arguments held in target, first and
 * second. Kind 2 is never assigned by these constructors.
 */
public final class PostedTask implements Runnable {
    /**
     * run dispatches on this value alone; any value without its own case, kind 7 included, goes to
     * the icon branch in default.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public PostedTask(ImageCapture imageCapture, Executor executor, ImageCapture.OnImageCapturedCallback onImageCapturedCallback) {
        this.kind = 0;
        this.target = imageCapture;
        this.first = executor;
        this.second = onImageCapturedCallback;
    }

    public PostedTask(WebImageShareHandler webImageShareHandler, Bitmap bitmap, WebActivity webActivity) {
        this.kind = 1;
        this.target = webImageShareHandler;
        this.first = bitmap;
        this.second = webActivity;
    }

    public PostedTask(FileUpLoadManager fileUpLoadManager, File file, LogUploadCallBack logUploadCallBack) {
        this.kind = 4;
        this.target = fileUpLoadManager;
        this.first = file;
        this.second = logUploadCallBack;
    }

    public PostedTask(ZMASNotifyManager.NotifyPostListener notifyPostListener, String message, Map map) {
        this.kind = 5;
        this.target = notifyPostListener;
        this.first = message;
        this.second = map;
    }

    public PostedTask(PackageFileLoadManager packageFileLoadManager, String first, String second) {
        this.kind = 6;
        this.target = packageFileLoadManager;
        this.first = first;
        this.second = second;
    }

    public PostedTask(FeedBackManager feedBackManager, ViewGroup viewGroup, View view) {
        this.kind = 3;
        this.target = feedBackManager;
        this.first = viewGroup;
        this.second = view;
    }

    public PostedTask(IconManager iconManager, String iconPath, IconManager.IconCallback iconCallback) {
        this.kind = 7;
        this.target = iconManager;
        this.first = iconPath;
        this.second = iconCallback;
    }

    @Override
    public final void run() {
        // Left null so that a failed SVG conversion reports null to the icon callback.
        Picture picture = null;
        // Left null so the share handler receives null when there is no bitmap or no code is
        // found.
        String decodedText = null;
        switch (this.kind) {
            case 0:
                ((ImageCapture) this.target).takePicture((Executor) this.first, (ImageCapture.OnImageCapturedCallback) this.second);
                return;
            case 1:
                WebImageShareHandler webImageShareHandler = (WebImageShareHandler) this.target;
                Bitmap bitmap = (Bitmap) this.first;
                WebActivity webActivity = (WebActivity) this.second;
                // A null handler fails here with NullPointerException before any decoding starts.
                Objects.requireNonNull(webImageShareHandler);
                Map<DecodeHintType, Object> hints = DecodeConfig.HINTS;
                if (bitmap != null) {
                    RGBLuminanceSource source = null;
                    try {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // One int per pixel; for example, a 100 by 50 bitmap gives 5000 entries.
                        int[] pixels = new int[width * height];
                        // getPixels fills the array row by row with stride width, giving the
                        // packed ARGB values that RGBLuminanceSource takes.
                        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                        source = new RGBLuminanceSource(width, height, pixels);
                        // The hybrid binarizer is tried first; when no code is found, decode
                        // throws and control moves to the catch block.
                        decodedText = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), DecodeConfig.HINTS).getText();
                    } catch (Exception e) {
                        // The first failure is printed even when the retry later succeeds.
                        e.printStackTrace();
                        // Retry with the global histogram binarizer
                        if (source != null) {
                            try {
                                decodedText = new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), DecodeConfig.HINTS).getText();
                            } catch (Throwable th) {
                                // A failed retry is only printed, which leaves decodedText null
                                // for the handler.
                                th.printStackTrace();
                            }
                        }
                    }
                }
                // The result is always posted to the UI thread, even when it is null.
                webActivity.runOnUiThread(new PairTask(webImageShareHandler, decodedText));
                return;
            case 3:
                // The manager is passed as the first argument of a static call rather than being
                // the receiver.
                FeedBackManager.removeFeedbackViewOf((FeedBackManager) this.target, (ViewGroup) this.first, (View) this.second);
                return;
            case 4:
                ((FileUpLoadManager) this.target).uploadFile((File) this.first, (LogUploadCallBack) this.second);
                return;
            case 5:
                // Only kind 5 guards its call, so an exception from onPost is printed instead of
                // escaping to the thread running this task.
                try {
                    ((ZMASNotifyManager.NotifyPostListener) this.target).onPost((String) this.first, (Map) this.second);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return;
            case 6:
                ((PackageFileLoadManager) this.target).preLoad((String) this.first);
                return;
            default:
                // Default is reached by kind 7, whose constructor stored the manager, the icon
                // path and the callback.
                IconManager iconManager = (IconManager) this.target;
                String iconPath = (String) this.first;
                IconManager.IconCallback iconCallback = (IconManager.IconCallback) this.second;
                String iconsDir = IconManager.iconsDir;
                Objects.requireNonNull(iconManager);
                // The path must have the form "module/name" with exactly two parts. "a/b" passes,
                // while "a/b/c" and "a" go to the format-error branch.
                if (!TextUtils.isEmpty(iconPath) && iconPath.contains("/") && iconPath.split("/").length == 2) {
                    // The path is split again rather than reusing the check's result. Because
                    // split drops trailing empty parts, "a/" has already failed the length test
                    // above.
                    String[] split = iconPath.split("/");
                    String module = split[0];
                    String iconName = split[1];
                    Log.d("zmas_icons", "资源加载信息：(module)" + module + ",(name)" + iconName);
                    // Input such as "/x" splits into an empty module and is rejected here.
                    if (TextUtils.isEmpty(module) || TextUtils.isEmpty(iconName)) {
                        Log.d("zmas_icons", "资源加载状态异常");
                        iconCallback.onIconLoaded(null);
                    } else {
                        // The cache layout is filesDir/iconsDir/module/name.svg, and the
                        // directories are created on demand.
                        File file = new File(iconManager.application.getFilesDir(), IconManager.iconsDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        File file2 = new File(file, module);
                        if (!file2.exists()) {
                            file2.mkdirs();
                        }
                        // Any ".svg" in the name is stripped and a single one is appended, so "x"
                        // and "x.svg" both become "x.svg".
                        String concat = iconName.replace(".svg", "").concat(".svg");
                        // For example, the path "zicons/arrow.svg" maps to
                        // filesDir/iconsDir/zicons/arrow.svg.
                        File file3 = new File(file2, concat);
                        // A cached file skips straight to rendering; the network is used only on a
                        // cache miss.
                        if (!file3.exists()) {
                            Log.d("zmas_icons", "加载资源不存在");
                            // Only the "zicons" module can be downloaded
                            if (TextUtils.equals("zicons", module)) {
                                // Parent directory and file name are taken before the request so
                                // the save targets the same cache path that was checked.
                                String parent = file3.getParent();
                                String fileName = file3.getName();
                                Log.d("zmas_icons", "下载在线资源文件(" + concat + ")");
                                try {
                                    // The download blocks the calling thread, so this task must
                                    // not run on the UI thread.
                                    Response execute = ZNet.downLoad().url("https://icons.example/ziconfont/zicons/" + concat).execute();
                                    // A response counts only when it is non-null, has a 2xx status
                                    // and carries a body.
                                    if (execute != null && execute.isSuccessful() && execute.body() != null) {
                                        // The reference is replaced with whatever file
                                        // saveBodyToFile returns, which is checked again below.
                                        file3 = iconManager.saveBodyToFile(execute.body(), parent, fileName);
                                    } else {
                                        Log.e("zmas_icons", "文件下载失败");
                                        file3 = null;
                                    }
                                } catch (IOException e3) {
                                    e3.printStackTrace();
                                    Log.e("zmas_icons", "文件下载异常：" + e3.getMessage());
                                    // Setting file3 to null routes both download failures into the
                                    // single null check below.
                                    file3 = null;
                                }
                            }
                            // A failed download, or an unsupported module whose file is missing,
                            // ends here with null.
                            if (file3 == null || !file3.exists()) {
                                // Returning here keeps the callback from being called a second
                                // time at the end of the branch.
                                iconCallback.onIconLoaded(null);
                                return;
                            }
                            Log.i("zmas_icons", "在线资源下载完成");
                        }
                        // From here the file exists, taken either from the cache or from the
                        // download.
                        String absolutePath = file3.getAbsolutePath();
                        Log.d("zmas_icons", "资源缓存获取成功：" + absolutePath);
                        Log.d("zmas_icons", "文件开始转换");
                        // try-with-resources closes the stream whether parsing succeeds or fails.
                        try (FileInputStream stream = new FileInputStream(absolutePath)) {
                            // Parse or IO errors leave the picture null, and the callback is still
                            // invoked exactly once.
                            picture = SVG.getFromInputStream(stream).renderToPicture();
                            Log.d("zmas_icons", "文件转换成功");
                        } catch (SVGParseException | IOException e4) {
                            e4.printStackTrace();
                            Log.d("zmas_icons", "文件转换异常：" + e4.getMessage());
                        }
                        // The callback runs on whatever thread runs this task, since nothing here
                        // posts it elsewhere.
                        iconCallback.onIconLoaded(picture);
                    }
                } else {
                    // Empty, slash-free and more-than-two-part paths all end here with null, so an
                    // ill-formed path still gets an answer.
                    Log.d("zmas_icons", "资源加载格式异常：" + iconPath);
                    iconCallback.onIconLoaded(null);
                }
                return;
        }
    }
}
