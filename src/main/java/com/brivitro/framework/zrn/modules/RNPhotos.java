/*
 * Exposes three bridge methods to JavaScript under the name returned by getName: opening an image
 * editor on a file, copying an image or video into shared media storage, and opening a media
 * selector. saveToCameraRoll runs the SaveToCameraRoll task on the thread pool. The task turns a
 * web URL, a data URI or a local path into a local file, copies it into a public directory and
 * settles the promise once the media scanner reports back. showPhotos stores its callback in
 * mShowPhotoCallback. The selector's result reaches onShowPhotos, which builds asset maps on a
 * worker thread and invokes that callback on the UI thread.
 */
package com.brivitro.framework.zrn.modules;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.GuardedAsyncTask;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.brivitro.framework.imageeditor.core.ui.ImageEditActivity;
import com.brivitro.framework.net.FileDownloader;
import com.brivitro.framework.photo.type.ErrorType;
import com.brivitro.framework.photo.type.ImageSwitchType;
import com.brivitro.framework.photo.type.MediaSelectType;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.thread.RNWorkThread;
import com.brivitro.framework.zrn.utils.CameraUtil;
import com.brivitro.framework.zrn.utils.RNUtil;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

import app.util2.AppContext;
import app.util2.BitmapUtils2;
import app.util2.CacheDirs;

import app.edit.EditCallback;
import app.edit.EditManager;

import photo.PhotoConfigHolder;
import app.image.ErrorListener;
import app.image.ImageLoader;

@ReactModule(name = "")
public class RNPhotos extends LegoRNJavaModule {
    /**
     * Error codes passed to promise rejections; ERROR_UNABLE_TO_LOAD is also used when the album
     * or media directory cannot be created or found.
     */
    private static final String ERROR_UNABLE_TO_LOAD = "E_UNABLE_TO_LOAD";
    private static final String ERROR_UNABLE_TO_SAVE = "E_UNABLE_TO_SAVE";

    /**
     * Set by each showPhotos call and read only when selection results are delivered, so a later
     * call replaces the callback stored by an earlier one.
     */
    private @Nullable Callback mShowPhotoCallback;

    public RNPhotos(ReactApplicationContext context) {
        super(context);
    }

    @Override
    @NonNull
    public String getName() {
        // Name under which JavaScript reaches this module.
        return "ZRNPhotos";
    }


    /**
     * Background task that saves one source into shared media storage. It settles mPromise
     * directly when a step fails, or later from the media scanner callback when the copy succeeds.
     */
    public static class SaveToCameraRoll extends GuardedAsyncTask<Void, Void> {

        /**
         * The React context from the constructor, used only to start the media scan.
         */
        @SuppressLint("StaticFieldLeak")
        private final Context mContext;
        private final String mUrl;
        private final ReadableMap mOptions;
        private final Promise mPromise;

        public SaveToCameraRoll(ReactContext context, String url, ReadableMap options, Promise promise) {
            // Gives the guarded task the React context's exception handler for errors that escape
            // doInBackgroundGuarded.
            super(context.getExceptionHandler());
            mContext = context;
            mUrl = url;
            mPromise = promise;
            mOptions = options;
        }

        /**
         * Compares canonical paths, so ".." segments and symbolic links are resolved before the
         * check. Appending the separator stops a sibling such as Pictures2 from matching the base
         * Pictures, while a path equal to the base counts as inside. Canonicalisation can throw
         * IOException, which the caller turns into a rejection.
         */
        private static boolean isInsideDirectory(File base, File file) throws IOException {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
        }

        /**
         * Copies source into a public media directory under a name that does not yet exist, then
         * asks the media scanner to index it. Any check or I/O failure rejects the promise;
         * success is reported from the scan callback.
         */
        private void copyFileAndNotifyMediaScanner(File source) {
            FileChannel input = null, output = null;
            try {
                // An album is used whenever the album option is anything other than an empty
                // string. With an album, type "video" selects Movies and any other type selects
                // Pictures; without one, the file goes straight into DCIM.
                boolean useAlbum = !"".equals(mOptions.getString("album"));
                File environment;

                // save photo by default
                if (useAlbum) {
                    environment = "video".equals(mOptions.getString("type"))
                            ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                            : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                } else
                    environment = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

                File exportDir;
                if (useAlbum) {
                    // The album name is joined to the media directory, so a name containing ".."
                    // could point outside it. The canonical check below rejects that case before
                    // any directory is created.
                    exportDir = new File(environment, mOptions.getString("album"));
                    if (!isInsideDirectory(environment, exportDir)) {
                        mPromise.reject(ERROR_UNABLE_TO_SAVE, "Album must be located inside the media directory");
                        return;
                    }
                    // Creates the album together with any missing parent folders; if the album
                    // neither exists nor can be created, the save is rejected.
                    if (!exportDir.exists() && !exportDir.mkdirs()) {
                        mPromise.reject(ERROR_UNABLE_TO_LOAD, "Album Directory not created. Did you request WRITE_EXTERNAL_STORAGE?");
                        return;
                    }
                } else {
                    exportDir = environment;
                }

                // Also covers the no-album case, where the public directory itself may be absent.
                if (!exportDir.isDirectory()) {
                    mPromise.reject(ERROR_UNABLE_TO_LOAD, "External media storage directory not available");
                    return;
                }
                File dest = new File(exportDir, source.getName());
                int n = 0;
                String fullSourceName = source.getName(), sourceName, sourceExt;
                // Splits at the last dot so only the final extension is kept: "a.b.jpg" gives the
                // name "a.b" and the extension ".jpg", while a name without a dot gets an empty
                // extension.
                if (fullSourceName.indexOf('.') >= 0) {
                    sourceName = fullSourceName.substring(0, fullSourceName.lastIndexOf('.'));
                    sourceExt = fullSourceName.substring(fullSourceName.lastIndexOf('.'));
                } else {
                    sourceName = fullSourceName;
                    sourceExt = "";
                }
                // createNewFile atomically claims a name and returns false if it is taken, so the
                // loop tries img.jpg, then img_0.jpg, img_1.jpg and so on until one is free. An
                // IOException from it ends the save with a rejection.
                while (!dest.createNewFile()) {
                    dest = new File(exportDir, sourceName + "_" + n + sourceExt);
                    n++;
                }
                input = new FileInputStream(source).getChannel();
                output = new FileOutputStream(dest).getChannel();
                // Transfers the whole source, from offset 0 up to its current size, in a single
                // call.
                output.transferFrom(input, 0, input.size());
                // Channels are closed here on success; the finally block closes only those still
                // open after an exception.
                input.close();
                output.close();

                // Scanning is asynchronous, so the promise is settled later in onScanCompleted,
                // not when this method returns. A null URI there means the file was not added.
                MediaScannerConnection.scanFile(
                        mContext,
                        new String[]{
                                dest.getAbsolutePath()
                        },
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                if (uri != null) {
                                    mPromise.resolve(uri.toString());
                                } else {
                                    mPromise.reject(ERROR_UNABLE_TO_SAVE, "Could not add image to gallery");
                                }
                            }
                        }
                );
            } catch (IOException e) {
                mPromise.reject(e);
            } finally {
                // Close failures are printed and are not reported to the promise.
                if (input != null && input.isOpen()) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (output != null && output.isOpen()) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void doInBackgroundGuarded(Void... params) {
            try {
                if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                    LRNLog.d("RNPhotos, SaveToCameraRoll online url");
                    // The file name is taken from the last "/" onward and appended to the cache
                    // directory path.
                    String fileName = mUrl.substring(mUrl.lastIndexOf("/"));
                    String cachePath = CameraUtil.getCacheDirPath(AppContext.application) + File.separator + fileName;
                    // The download result arrives through the listener, so this branch returns
                    // before any copy is made. The copy, or the rejection, is started from the
                    // listener's callbacks.
                    FileDownloader.INSTANCE.download(mUrl, cachePath, new FileDownloader.OnDownloadListener() {
                        @Override
                        public void onDownloading(String url, long download, long total) {

                        }

                        @Override
                        public void onDownloadSuccess(File file) {
                            LRNLog.d("RNPhotos, SaveToCameraRoll onDownloadSuccess");
                            copyFileAndNotifyMediaScanner(file);

                            // The cached download is deleted once it has been copied; the media
                            // scan works on the copy, not on this file.
                            CacheDirs.deleteFile(file);
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            LRNLog.d("RNPhotos, SaveToCameraRoll onError code=" + errorCode + " msg=" + msg);

                            // A download failure rejects with the downloader's message; the error
                            // code is only logged.
                            mPromise.reject(new Exception(msg));
                        }
                    });
                } else if (mUrl.startsWith("data:image/")) {
                    LRNLog.d("RNPhotos, SaveToCameraRoll base64");
                    // Decodes the data URI into a bitmap and writes it to a fresh output path from
                    // CameraUtil. The bitmap is recycled before the copy because only the written
                    // file is needed afterwards.
                    Bitmap bitmap = BitmapUtils2.decodeBitmap(mUrl);
                    String filePath = CameraUtil.createEditImageOutputPath(AppContext.application);
                    CameraUtil.saveImage(bitmap, filePath);

                    bitmap.recycle();

                    copyFileAndNotifyMediaScanner(new File(filePath));

                    // Removes the temporary image once it has been copied into the media
                    // directory.
                    CacheDirs.deletePath(filePath);
                } else {
                    LRNLog.d("RNPhotos, SaveToCameraRoll local file");
                    // A local path is copied as it is, and the source file is left in place.
                    copyFileAndNotifyMediaScanner(new File(mUrl));
                }
            } catch (Exception e) {
                e.printStackTrace();
                mPromise.reject(e);
            }
        }
    }

    @ReactMethod
    public void editImage(final String filePath, final Callback callback) {
        LRNLog.d("RNPhotos, editImage filePath=" + filePath);
        if (getCurrentActivity() == null) {
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        // The output path is created up front so the intent and the finish callback both refer to
        // the same file.
        final String tempPath = CameraUtil.createEditImageOutputPath(getCurrentActivity());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // EditManager is shared through its instance field, so setting activity and
                // listener here overwrites the values left by any earlier call.
                EditManager editManager = EditManager.instance;
                editManager.activity = getCurrentActivity();
                EditCallback editListener = new EditCallback() {
                    @Override
                    public void onEditFinished() {
                        LRNLog.d("RNPhotos, editImage onEditFinished tempPath=" + tempPath);
                        if (callback != null) {
                            callback.invoke(false, tempPath);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LRNLog.d("RNPhotos, editImage onError code=" + code + " msg=" + msg);
                        if (callback != null) {
                            callback.invoke(true, "");
                        }
                    }
                };
                editManager.listener = editListener;
                // open the image editor with the source image and the output path
                try {
                    // Error codes reported to the listener are 0 for an empty path, 2 for a
                    // missing file and 1 for a thrown exception.
                    if (TextUtils.isEmpty(filePath) && editManager.listener != null) {
                        editListener.onError(0, "\u56fe\u7247\u8def\u5f84\u4e0d\u80fd\u4e3a\u7a7a");
                    } else {
                        File file = new File(filePath);
                        // A missing file is reported as code 2, and the method returns before any
                        // intent is built.
                        if (!file.exists()) {
                            EditCallback listener = editManager.listener;
                            if (listener != null) {
                                listener.onError(2, "\u4e0d\u5b58\u5728\u8be5\u56fe\u7247");
                                return;
                            }
                        }
                        Uri uri = Uri.fromFile(file);
                        Intent intent = new Intent(editManager.activity, ImageEditActivity.class);
                        intent.putExtra("IMAGE_URI", uri);
                        intent.putExtra("IMAGE_SAVE_PATH", tempPath);
                        editManager.activity.startActivity(intent);
                    }
                } catch (Throwable e) {
                    // Any failure while building or starting the intent is reported as code 1 with
                    // the throwable's message.
                    editListener.onError(1, e.getMessage());
                }
            }
        });
    }

    @ReactMethod
    public void saveToCameraRoll(String uri, ReadableMap options, Promise promise) {
        LRNLog.d("RNPhotos, saveToCameraRoll url=" + uri + " options=" + ReadableMapUtil.toJson(options));
        if (TextUtils.isEmpty(uri)) {
            promise.reject(new Exception("the url is empty"));
            return;
        }

        new SaveToCameraRoll(getContext(), uri, options, promise).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @ReactMethod
    public void showPhotos(final ReadableMap params, Callback callback) {
        LRNLog.d("RNPhotos, showPhotos params=" + ReadableMapUtil.toJson(params));
        if (getCurrentActivity() == null) {
            return;
        }

        if (params == null) {
            return;
        }

        this.mShowPhotoCallback = callback;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int maxSelectCount = ReadableMapUtil.getInt(params, "maxSelectCount", 1);
                int rowCount = ReadableMapUtil.getInt(params, "rowCount", 4);
                int assetType = ReadableMapUtil.getInt(params, "assetType", 0);
                int orderType = ReadableMapUtil.getInt(params, "orderType", 0);
                int startPosition = ReadableMapUtil.getInt(params, "startPosition", 0);
                int theme = ReadableMapUtil.getInt(params, "theme", 0);
                boolean canPreviewImage = ReadableMapUtil.getBoolean(params, "canPreviewImage", true);
                boolean showGetOriginalImage = ReadableMapUtil.getBoolean(params, "showGetOriginalImage", true);

                PhotoConfigHolder photoConfigHolder = PhotoConfigHolder.getInstance();
                // maxSelectCount below 1 becomes 1, and any value above 1 switches to
                // multi-select. rowCount below 3 falls back to 4 columns: rowCount 2 gives 4
                // columns, rowCount 5 gives 5. assetType 0 selects photos, 1 selects videos and
                // any other value selects all media. startPosition 1 turns on compressImage,
                // canPreviewImage sets showCamera and showGetOriginalImage sets showPreview.
                photoConfigHolder.config.maxCount = Math.max(maxSelectCount, 1);
                photoConfigHolder.config.imageSwitchType = maxSelectCount > 1 ? ImageSwitchType.MULTI : ImageSwitchType.SINGLE;
                photoConfigHolder.config.columnCount = rowCount >= 3 ? rowCount : 4;
                photoConfigHolder.config.mediaSelectType = assetType == 0 ? MediaSelectType.PHOTO : (assetType == 1 ? MediaSelectType.VIDEO : MediaSelectType.ALL);
                photoConfigHolder.config.compressImage = startPosition == 1;
                photoConfigHolder.config.showCamera = canPreviewImage;
                photoConfigHolder.config.showPreview = showGetOriginalImage;

                // Selection results arrive here and are passed to onShowPhotos; the isCompress
                // flag is not used.
                ImageLoader photoResultCallback = new ImageLoader() {
                    @Override
                    public void onResult(List<String> pathList, boolean isCompress) {
                        LRNLog.d("RNPhotos, SelectResultCallBack pathList=" + (pathList != null ? pathList.toString() : ""));

                        onShowPhotos(pathList);
                    }
                };

                photoConfigHolder.config.imageLoader = photoResultCallback;

                ErrorListener errorListener = new ErrorListener() {
                    @Override
                    public boolean onError(ErrorType type) {
                        if (type == ErrorType.MAX_COUNT) {
                            LRNLog.e("你最多只能选择" + maxSelectCount + "个图片或视频");
                        } else if (type == ErrorType.VIDEO_PLAY) {
                            LRNLog.e("视频播放异常");
                        } else {
                            LRNLog.e("异常问题：" + type);
                        }
                        return false;
                    }
                };

                photoConfigHolder.config.photoLoader = errorListener;
                photoConfigHolder.openSelector(getCurrentActivity());
            }
        });
    }

    /**
     * Turns the selected paths into asset maps on the worker thread, then invokes
     * mShowPhotoCallback on the UI thread with the array. A null list returns without invoking the
     * callback, and an empty list yields an empty array.
     */
    private void onShowPhotos(final @Nullable List<String> pathList) {
        if (pathList == null) {
            return;
        }

        RNWorkThread.getInstance().run(new Runnable() {
            @Override
            public void run() {
                WritableArray writableAssets = Arguments.createArray();
                for (String path: pathList) {
                    WritableMap asset = Arguments.createMap();
                    asset.putString("type", "image");
                    asset.putString("path", path);

                    // A file that exists gets its pixel size from RNUtil, its byte length and its
                    // lastModified milliseconds for both dates. A missing file gets zero in all
                    // five fields.
                    if (CacheDirs.isFileExists(path)) {
                        File file = new File(path);
                        int[] size = RNUtil.getPictureSize(path);
                        asset.putInt("pixelWidth", size[0]);
                        asset.putInt("pixelHeight", size[1]);
                        // Sizes and timestamps are stored as doubles because the bridge map has no
                        // long type; millisecond times beyond the int range still fit exactly in a
                        // double.
                        asset.putDouble("size", file.length());
                        asset.putDouble("creationDate", file.lastModified());
                        asset.putDouble("modificationDate", file.lastModified());
                    } else {
                        asset.putInt("pixelWidth", 0);
                        asset.putInt("pixelHeight", 0);
                        asset.putDouble("size", 0);
                        asset.putDouble("creationDate", 0);
                        asset.putDouble("modificationDate", 0);
                    }

                    writableAssets.pushMap(asset);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read at delivery time, so the callback stored by the most
                        // recent showPhotos call receives this result.
                        if (mShowPhotoCallback != null) {
                            mShowPhotoCallback.invoke(writableAssets);
                        }
                    }
                });
            }
        });
    }
}
