/*
 * Decodes a bitmap from a file packaged in the app's assets, named by the path of a Uri. A missing
 * Uri, an empty path or a failure to open the asset all give null rather than an exception.
 */
package app.bitmap2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

@NBSInstrumented
public class AssetBitmapSource extends BitmapSource {

    public Context context;

    public AssetBitmapSource(Context context, Uri uri) {
        super(uri);
        this.context = context;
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
        // Drops the first character, the slash of a Uri path, because asset names are relative:
        // the Uri path "/img/a.png" opens the asset "img/a.png".
        String substring = path.substring(1);
        try {
            return NBSBitmapFactoryInstrumentation.decodeStream(context.getAssets().open(substring), null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
