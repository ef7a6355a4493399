/*
 * Stand-in for one Luban compress task (shrunk name c_2): decodes the image scaled down to at most
 * 1280 px on its longer side, writes it as JPEG into the compressor's folder and reports the file
 * (or the error) to the listener on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class c_2 implements Runnable {

    private static final int MAX_SIDE = 1280;

    private final e_2 luban;
    private final Context context;
    private final b_2 provider;

    public c_2(e_2 luban, Context context, b_2 provider) {
        this.luban = luban;
        this.context = context;
        this.provider = provider;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            File file = compress();
            if (luban.b != null) {
                main.post(() -> luban.b.b(file));
            }
        } catch (Throwable e) {
            if (luban.b != null) {
                main.post(() -> luban.b.a(e));
            }
        }
    }

    private File compress() throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = provider.a()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        // Doubles the sample while the longer side exceeds 1280 px, so 4000 px gives 4 (1000 px);
        // real Luban sizes differently and returns files under its ignore size uncompressed.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = provider.a()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + provider.b());
        }
        // Real Luban defaults to a luban_disk_cache folder inside the cache dir.
        File dir = new File(luban.a != null ? luban.a : context.getCacheDir().getPath());
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        }
        return out;
    }
}
