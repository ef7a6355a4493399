/*
 * Copies one model file from the assets folder modelDir into the app's files directory, under a
 * folder named modelDir with an underscore appended.
 */
package com.baidu.vis.ocrexpressreceipt;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a model file from the assets folder modelDir to the app's files under "modelDir_/name",
 * where the native model loads it; an existing copy is kept unless rewriteIfExist.
 */
class Util {

    static void copyAssetsToInternalStorage(Context context, String modelDir, String name, boolean rewriteIfExist) throws IOException {
        File dir = new File(context.getFilesDir(), modelDir + "_");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, name);
        // The check is by existence only: a file already present is kept as it is, with no
        // comparison of size or content.
        if (out.exists() && !rewriteIfExist) {
            return;
        }
        // Both streams close when the block ends, including when a read or write fails.
        try (InputStream in = context.getAssets().open(modelDir + "/" + name);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, so the loop copies the file in 8 KB chunks
            // until then.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
    }
}
