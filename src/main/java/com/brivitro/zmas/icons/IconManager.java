/*
 * Loads and renders icons, and writes downloaded response bodies to disk. A single shared instance
 * owns a named work thread and a main-thread Handler. getIcon posts a task to the work thread, and
 * the task's callback draws the resulting Picture into a Bitmap. The bitmap and an optional tint
 * filter are then handed to the listener on the main thread. saveBodyToFile streams an OkHttp body
 * into a file under a given directory.
 */
package com.brivitro.zmas.icons;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.camera.core.PostedTask;

import listener.IconLoadListener;
import model.IconParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 小图标、应用图标管理类
 */
public class IconManager  {
    /**
     * volatile makes a fully built instance visible to other threads in the double-checked
     * getInstance.
     */
    public static volatile IconManager instance = null;
        public final IconResourceHandler workThread;
        public Application application;
        public final Handler mainHandler;
        public static final String iconsDir = "zmas" + File.separator + "icons";


        /**
         * The second null check inside the lock stops two threads that both saw null from creating
         * two instances. The constructor is public, though, so other instances can still be made
         * directly.
         */
        public static IconManager getInstance() {
            if (instance == null) {
                synchronized (IconManager.class) {
                    if (instance == null) {
                        instance = new IconManager();
                    }
                }
            }
            return instance;
        }


        public IconManager() {
            workThread = new IconResourceHandler("zmas_icons_thread");
            mainHandler = new Handler(Looper.getMainLooper());
        }


    public interface IconCallback {
        /** The icon's SVG drawn as a picture, or null when it can't be had. */
        void onIconLoaded(android.graphics.Picture picture);
    }

    /**
     * Draws the icon params.name ("module/name", loaded on the work thread by the icon task) as a
     * bitmap of params.size (in px; the SVG's own size when absent) and hands it with a tint of
     * params.color (none when blank) to the listener on the main thread; a missing icon gives null.
     */
    public void getIcon(IconParams params, IconLoadListener listener) {
        workThread.post(new PostedTask(this, params.getName(), picture -> {
            Bitmap bitmap = null;
            if (picture != null) {
                IconParams.Size size = params.getSize();
                // A Size value is rounded and the Picture's own size is used when no Size is
                // given; Math.max keeps both sides at least 1 px. For example, a width of 23.6
                // becomes 24, and a width of 0.3 rounds to 0 and is raised to 1.
                int width = Math.max(1, size != null ? Math.round(size.getWidth()) : picture.getWidth());
                int height = Math.max(1, size != null ? Math.round(size.getHeight()) : picture.getHeight());
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawPicture(picture, new Rect(0, 0, width, height));
            }
            // A blank color means no filter. Otherwise SRC_IN keeps the icon's alpha and replaces
            // its colors with the parsed color. Color.parseColor throws IllegalArgumentException
            // for a string it can't parse.
            ColorFilter filter = TextUtils.isEmpty(params.getColor()) ? null
                    : new PorterDuffColorFilter(Color.parseColor(params.getColor()), PorterDuff.Mode.SRC_IN);
            // bitmap is reassigned above, so a lambda can't capture it; this effectively final
            // copy lets it cross to the main thread.
            Bitmap result = bitmap;
            // The listener always runs on the main looper, and it receives a null bitmap when no
            // picture was loaded.
            mainHandler.post(() -> listener.onLoad(result, filter));
        }));
    }

    /**
     * Creates any missing directories, overwrites fileName in filePath, and copies the body in
     * 2048-byte chunks. The result of mkdirs is not checked, so a directory that can't be created
     * shows up as a failure when the FileOutputStream is opened.
     */
    public final File saveBodyToFile(ResponseBody body, String filePath, String fileName) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;

        try {
            is = body.byteStream();
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file;
        } finally {
            try {
                if (body != null) {
                    body.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // fos is closed in a separate try block, so a failure while closing the body or input
            // stream does not skip closing the output stream.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
