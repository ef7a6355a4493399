/*
 * Serves file inputs in a web page by letting the user take a photo or pick an image, then returns
 * the chosen file to the page's pending ValueCallback. A caller sets filePathCallback and
 * storageDir; createPhotoDirectory fills in a default and creates it. openCamera or an external
 * picker then starts an activity, and its result goes to handleResult, which turns it into a file
 * path. For request codes 11110 and 11111, handleResult also passes the path on through
 * deliverResult. Every delivery or reset clears filePathCallback, so each pending callback is
 * answered at most once.
 */
package webapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;

import permission.PermissionHelper;

/**
 * @title：文件选择帮助类
 * @describe：file选择器，处理WebView中的H5页面js打开手机相机、相册等
 */
public class FileChooserHelper {

    /**
     * openCamera sets photoFile and photoUri, and handleResult reads them back, so openCamera must
     * run on the same instance before the camera result arrives.
     */
    public File photoFile;
    public Uri photoUri;
    public String storageDir;
    public ValueCallback<Uri[]> filePathCallback;
    public Activity activity;

    public FileChooserHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 构造照片存储路径
     */
    public void createPhotoDirectory() {
        if (TextUtils.isEmpty(storageDir)) {
            storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    File.separator + "sampleapp" + File.separator + "webPhonto";
        }

        File dir = new File(storageDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 处理WebActivity回调的数据，作于H5展示
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回调数据
     * @return 文件数据
     */
    public String handleResult(int requestCode, int resultCode, Intent data) {
        String uri = null;
        if (requestCode == 11101) { //文件选择
            if (data != null) {
                uri = UriPathResolver.getPathFromUri(activity, data.getData());
            }
        } else if (requestCode == 11102) { //拍照
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = String.valueOf(photoFile);
            } else {
                uri = photoUri.getEncodedPath();
            }
        } else if (requestCode == 11110) { //拍照并回传给H5
            // Any result other than OK, including cancellation, answers the page with an empty
            // array and returns an empty string instead of null.
            if (resultCode == Activity.RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = String.valueOf(photoFile);
                } else {
                    uri = photoUri.getEncodedPath();
                }
                deliverResult(uri);
            } else {
                resetCallback();
                return "";
            }
        } else if (requestCode == 11111) { //相册选择并回传给H5
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK but no data intent, nothing is delivered and the callback stays
                // set.
                if (data != null) {
                    uri = UriPathResolver.getPathFromUri(activity, data.getData());
                    deliverResult(uri);
                }
            } else {
                resetCallback();
                return "";
            }
        }
        // Unknown request codes return null; 11101 and 11102 return the path without touching the
        // callback.
        return uri;
    }

    /**
     * 调用相机
     *
     * @param REQUEST_CODE_CAMERA 请求码
     */
    public void openCamera(int REQUEST_CODE_CAMERA) {
        // The name is the current time in milliseconds plus .jpg. storageDir should be set first,
        // because a null parent makes the File relative to the working directory.
        photoFile = new File(storageDir, System.currentTimeMillis() + ".jpg"); //图片文件命名
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //调用相机拍照intent
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider the app declares, or getUriForFile
                // throws; the flag adds a read grant for the app that handles the intent.
                photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                photoUri = Uri.fromFile(photoFile);
            }
        } catch (Throwable e) {
            String s = e.toString();
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);

    }

    @SuppressLint("CheckResult")
    public final void requestPermissions() {
        // Requests storage and camera permissions; CameraPermissionConsumer, bound to this helper,
        // handles the result stream.
        new PermissionHelper(activity).request("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA").subscribe(
                new CameraPermissionConsumer(this)
        );
    }

    public final void resetCallback() {
        if (filePathCallback != null) {
            // Answers with an empty array and clears the field, so a second call does nothing.
            filePathCallback.onReceiveValue(new Uri[0]);
            filePathCallback = null;
        }
    }

    public final void deliverResult(String uri) {
        if (TextUtils.isEmpty(uri)){
            resetCallback();
            return;
        }
        Uri[] results = {Uri.parse("file://" + uri)};
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }
}
