/*
 * Bridges file operations to React Native as ZRNFileManager: existence checks, listing and
 * creating directories, copying, moving, deleting, base64 conversion and image down-sampling.
 * Every bridge method answers through a Callback instead of throwing. Any Throwable becomes false,
 * an empty map or an empty array, and most methods skip the callback when it is null. copyFile,
 * moveFile and write share the same 1 KB stream-copy loop; moveFile deletes the source only after
 * its copy has finished. The public helper deleteFile does the recursive work behind remove.
 */
package com.brivitro.framework.zrn.modules;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.utils.CameraUtil;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.util2.AppContext;
import app.util2.BitmapUtils2;
import app.util2.CacheDirs;

/**
 * @ClassName: RNFileManager
 * @Description: 文件模块实现
 */
@NBSInstrumented
public class RNFileManager extends LegoRNJavaModule {


    public RNFileManager(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNFileManager";
    }

    /**
     * TODO 缓存路径
     */
    @ReactMethod
    public void cachePath(Callback callback) {
        LRNLog.d("RNFileManager, cachePath");

    }

    /**
     * 压缩图片
     */
    @ReactMethod
    public void compressImage(ReadableMap params, Callback callback) {
        LRNLog.d("RNFileManager, compressImage params=" + ReadableMapUtil.toJson(params));
        // Without a callback there is nowhere to deliver a result, so nothing is decoded. A null
        // params or a path that does not exist both answer with an empty map.
        if(callback == null) { return; }
        WritableMap map = Arguments.createMap();
        if(params == null) {
            callback.invoke(map);
            return;
        }
        String path = ReadableMapUtil.getString(params, "path");
        // quality is used as a linear scale on width and height, defaulting to 0.1. Here it only
        // sets the target size that picks the sample size.
        double scale = ReadableMapUtil.getDouble(params, "quality", 0.1);
        String returnType = ReadableMapUtil.getString(params, "type", "path");
        if(!CacheDirs.exists(path)) {
            callback.invoke(map);
            return;
        }

        // 图片的真实大小
        BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. The same
        // Options object is reused below for the real decode once this flag is cleared.
        sizeOptions.inJustDecodeBounds = true;
        try {
            NBSBitmapFactoryInstrumentation.decodeFile(path, sizeOptions);
            int width = sizeOptions.outWidth;
            int height = sizeOptions.outHeight;
            int specgifywidth = (int) (width * scale);
            int specgifyheight = (int) (height * scale);

            int widthratio = 1;
            int heightratio = 1;
            int sampleSize = 1;

            // The sample size doubles while half the source, divided by the sample size, still
            // reaches the target on both axes. Example: 4000x3000 at 0.1 gives a 400x300 target
            // and halves of 2000x1500. The sample size goes 1, 2, 4, 8 and stops at 8 because
            // 1500/8 = 187 is below 300, so the image decodes at about 500x375. When the target is
            // at least the source size, the sample size stays 1.
            if(height > specgifyheight || width > specgifywidth) {
                // 以 2 的倍数增大采样率，直到半宽半高不再都大于目标尺寸
                widthratio = width / 2;
                heightratio = height / 2;
                while((heightratio / sampleSize >= specgifyheight)
                        && (widthratio / sampleSize >= specgifywidth)) {
                    sampleSize *= 2;
                }
            }
            sizeOptions.inSampleSize = sampleSize;
            sizeOptions.inJustDecodeBounds = false;
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path, sizeOptions);
            // type base64 returns the encoded bitmap under the key base64. Any other value,
            // including the default path, saves the bitmap to a new path from CameraUtil and
            // returns that path.
            if(TextUtils.equals("base64", returnType)) {
                String base64 = BitmapUtils2.encodeBitmapToBase64(bitmap);
                map.putString("base64", base64);
            } else {
                String temPath = CameraUtil.createEditImageOutputPath(AppContext.application);
                CameraUtil.saveImage(bitmap, temPath);
                map.putString("path", temPath);
            }
            callback.invoke(map);
        } catch (Throwable e) {
            e.printStackTrace();
            callback.invoke(map);
        }
    }

    /**
     * 拷贝文件
     */
    @ReactMethod
    public void copyFile(String from, String to, Callback callback) {
        LRNLog.d("RNFileManager, copyFile from=" + from + " to=" + to);
        try {
            File file = new File(from);
            // The source must be an existing, readable regular file, so directories are refused
            // with false. The destination is opened with FileOutputStream, which creates the file
            // or truncates it.
            if(!file.exists() || !file.isFile() || !file.canRead()) {
                if(callback != null) {
                    callback.invoke(false);
                }
                return;
            }
            FileInputStream fin = new FileInputStream(from);
            FileOutputStream fout = new FileOutputStream(to);
            int len = -1;
            byte[] buffer = new byte[1024];
            while(-1 != (len = fin.read(buffer))) {
                fout.write(buffer, 0, len);
            }
            // The input is closed once read returns -1. The output is then flushed and closed
            // before true is reported.
            fin.close();
            fout.flush();
            fout.close();
            if(callback != null) {
                callback.invoke(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if(callback != null) {
                callback.invoke(false);
            }
        }
    }

    /**
     * 递归删除文件夹下所有文件，然后删除文件夹
     */
    public boolean deleteFile(@NonNull File file) {
        // Deletes depth-first: children go before their directory because a directory that is not
        // empty cannot be deleted. Returns true once a file or directory has been visited. Returns
        // false when the path is neither, for example when it does not exist, or when an exception
        // is thrown.
        try {
            if (file.isFile()) {
                file.delete();
                return true;
            } else if (file.isDirectory()) {
                // listFiles gives null when the directory cannot be listed. In that case, and for
                // an empty directory, the code goes straight to deleting the directory itself.
                File[] files = file.listFiles();
                if(files == null || files.length == 0) {
                    file.delete();
                    return true;
                }
                for (File child : files) {
                    deleteFile(child);
                }
                file.delete();
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * TODO 文件目录
     */
    @ReactMethod
    public void documentPath(Callback callback) {
        LRNLog.d("RNFileManager, documentPath");

    }

    /**
     * 是否是目录
     */
    @ReactMethod
    public void isDirectory(String path, Callback callback) {
        LRNLog.d("RNFileManager, isDirectory path=" + path);
        if(callback == null) { return; }
        try {
            File file = new File(path);
            // new File does not touch the disk, so a missing path simply reports false.
            callback.invoke(file.isDirectory());
        } catch(Throwable e) {
            e.printStackTrace();
            callback.invoke(false);
        }
    }

    /**
     * 是否是文件
     */
    @ReactMethod
    public void isFile(String path, Callback callback) {
        LRNLog.d("RNFileManager, isFile path=" + path);
        if(callback == null) { return; }
        try {
            File file = new File(path);
            callback.invoke(file.isFile());
        } catch(Throwable e) {
            e.printStackTrace();
            callback.invoke(false);
        }
    }

    /**
     * TODO 库目录
     */
    @ReactMethod
    public void libraryPath(Callback callback) {
        LRNLog.d("RNFileManager, libraryPath");

    }

    /**
     * 列出文件夹下所有文件
     */
    @ReactMethod
    public void listDir(String path, Callback callback) {
        LRNLog.d("RNFileManager, listDir path=" + path);
        if(callback == null) { return; }
        try {
            WritableArray array = Arguments.createArray();
            File file = new File(path);
            // A missing, unreadable or non-directory path answers with an empty array instead of
            // an error. Entries are bare names, not full paths, in whatever order File.list
            // returns them.
            if(!file.exists() || !file.isDirectory() || !file.canRead()) {
                callback.invoke(array);
                return;
            }
            String[] files = file.list();
            for (String child : files) {
                array.pushString(child);
            }
            callback.invoke(array);
        } catch(Throwable e) {
            e.printStackTrace();
            callback.invoke(Arguments.createArray());
        }
    }

    /**
     * 创建文件夹
     */
    @ReactMethod
    public void makeDir(String path, Callback callback) {
        LRNLog.d("RNFileManager, makeDir path=" + path);
        // CacheDirs.ensureDir runs first, then mkdirs creates any directories still missing. The
        // callback receives true when neither step throws.
        CacheDirs.ensureDir(path);
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            if(callback != null){
                callback.invoke(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if(callback != null){
                callback.invoke(false);
            }
        }
    }

    /**
     * 移动文件
     */
    @ReactMethod
    public void moveFile(String from, String to, Callback callback) {
        LRNLog.d("RNFileManager, moveFile from=" + from + " to=" + to);
        try {
            File file = new File(from);
            if(!file.exists() || !file.isFile() || !file.canRead()) {
                if(callback != null) {
                    callback.invoke(false);
                }
                return;
            }
            // Moves by copying and then deleting, so the move does not depend on a rename. The
            // source is deleted only after both streams have been closed.
            FileInputStream fin = new FileInputStream(from);
            FileOutputStream fout = new FileOutputStream(to);
            int len = -1;
            byte[] buffer = new byte[1024];
            while(-1 != (len = fin.read(buffer))) {
                fout.write(buffer, 0, len);
            }
            fin.close();
            fout.flush();
            fout.close();
            file.delete();
            if(callback != null) {
                callback.invoke(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if(callback != null) {
                callback.invoke(false);
            }
        }
    }

    /**
     * 删除文件/文件夹
     */
    @ReactMethod
    public void remove(String path, Callback callback) {
        LRNLog.d("RNFileManager, remove path=" + path);
        try {
            File file = new File(path);
            // A missing path reports false without calling deleteFile. Otherwise the result of
            // deleteFile is passed through unchanged.
            if (!file.exists()) {
                if(callback != null) {
                    callback.invoke(false);
                }
                return;
            }
            boolean result = deleteFile(file);
            if (callback != null) {
                callback.invoke(result);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.invoke(false);
            }
        }
    }

    /**
     * 获取文件的 base64
     */
    @ReactMethod
    public void toBase64(String path, Callback callback) {
        LRNLog.d("RNFileManager, toBase64 path=" + path);
        // The map is created before the checks, so every early exit and every failure still
        // answers with an empty map. The base64 key is added only when encoding returns a non-null
        // string.
        WritableMap map = Arguments.createMap();
        try {
            File file = new File(path);
            if(!file.exists() || !file.isFile() || !file.canRead()) {
                if(callback != null) {
                    callback.invoke(map);
                }
                return;
            }
            String base64 = BitmapUtils2.encodeFileToBase64(path);
            if(base64 != null) {
                map.putString("base64", base64);
            }
            if(callback != null) {
                callback.invoke(map);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if(callback != null) {
                callback.invoke(map);
            }
        }
    }

    /**
     * 写文件
     */
    @ReactMethod
    public void write(Object from, String path, Callback callback) {
        LRNLog.d("RNFileManager, write data=" + from + " path=" + path);
        try {
            // from is cast to String and opened as a source file path, so the data argument must
            // be a path. The copy is the same as in copyFile but without its source checks, and a
            // failed cast reaches the catch and reports false.
            FileInputStream fin = new FileInputStream((String) from);
            FileOutputStream fout = new FileOutputStream(path);
            int len = -1;
            byte[] buffer = new byte[1024];
            while(-1 != (len = fin.read(buffer))) {
                fout.write(buffer, 0, len);
            }
            fin.close();
            fout.flush();
            fout.close();
            if(callback != null) {
                callback.invoke(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if(callback != null) {
                callback.invoke(false);
            }
        }
    }
}
