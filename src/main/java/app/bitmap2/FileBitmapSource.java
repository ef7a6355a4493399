/*
 * Decodes a bitmap directly from a file-system path taken from the Uri. It returns null when the
 * Uri or its path is missing.
 */
package app.bitmap2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.file.PathValidator;

@NBSInstrumented
public class FileBitmapSource extends BitmapSource {
    public FileBitmapSource(Uri uri) {
        super(uri);
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) {
        Uri uri = this.uri;
        if (uri == null) {
            return null;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Only paths that PathValidator.isValid accepts reach the decoder; a rejected path returns
        // null, the same as an empty one.
        if (PathValidator.isValid(path)) {
            return NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        }
        return null;
    }
}
