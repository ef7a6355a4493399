/*
 * Carries a kind and two objects into a Runnable so a step can be queued, for example on the
 * activity's UI thread, as PostedTask does with decoded QR text. The public constructors fix kind
 * and delegate to the private one. run casts first and second back by kind, so a mismatched pair
 * fails with ClassCastException.
 */
package androidx.camera.core.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.brivitro.framework.webapp.FragmentHelper;
import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.WebImageShareHandler;
import com.brivitro.framework.webapp.scan.ZWAScanActivity;

import java.io.File;

import app.bridge.handler.SaveImageHandler;
import app.vision.GuardedExecutor;
import webapp.BridgeCallback;

/**
 * Lambda class of the shrunk build, one branch per constructor: (0) runs a task handed to a
 * GuardedExecutor unless the executor was shut down in the meantime; (1) the H5 image dialog's QR
 * text was decoded: offer it; (2) the H5 image was saved: tell the gallery and the user; (3) the
 * page's saveImage finished scanning: answer the page; (4) continuous scanning with a page: once
 * the finder frame is laid out, the page is shown below it.
 */
public final class PairTask implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public PairTask(GuardedExecutor executor, Runnable runnable) {
        this(0, executor, runnable);
    }

    public PairTask(WebImageShareHandler handler, String decodedText) {
        this(1, handler, decodedText);
    }

    public PairTask(WebImageShareHandler handler, File savedFile) {
        this(2, handler, savedFile);
    }

    public PairTask(SaveImageHandler handler, BridgeCallback callback) {
        this(3, handler, callback);
    }

    public PairTask(ZWAScanActivity activity, WebFragment fragment) {
        this(4, activity, fragment);
    }

    private PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                GuardedExecutor executor = (GuardedExecutor) first;
                // The flag is read when the task runs, not when it was queued, so work submitted
                // before a shutdown is dropped if it has not yet started.
                if (executor.shutdown.get()) {
                    return;
                }
                ((Runnable) second).run();
                break;
            }
            case 1: {
                WebImageShareHandler handler = (WebImageShareHandler) first;
                // The text is stored on the handler before showQrView is called; a null from a
                // failed decode is stored as well.
                handler.pendingText = (String) second;
                handler.showQrView();
                break;
            }
            case 2: {
                WebImageShareHandler handler = (WebImageShareHandler) first;
                handler.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile((File) second)));
                Toast.makeText(handler.activity, R.string.zmas_webapp_image_saved, Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                ZWAScanActivity activity = (ZWAScanActivity) first;
                WebFragment fragment = (WebFragment) second;
                Bundle args = new Bundle();
                // The url goes into the arguments before the fragment is shown, so it is present
                // when the fragment starts.
                args.putString("url", activity.url);
                fragment.setArguments(args);
                // Top padding equals the finder frame's bottom edge in pixels; for example, a
                // frame ending at 600 leaves the web content starting 600 pixels down.
                activity.findViewById(R.id.fl_zwa_web).setPadding(0, activity.centerFinderView.getFrame().bottom, 0, 0);
                FragmentHelper.showFragment(activity.getSupportFragmentManager(), R.id.fl_zwa_web, fragment);
                break;
            }
            // Kind 3 has no case of its own and arrives here; the handler's success response is
            // sent back through the page callback.
            default: {
                SaveImageHandler handler = (SaveImageHandler) first;
                ((BridgeCallback) second).respond(handler.response.onSuccess());
                break;
            }
        }
    }
}
