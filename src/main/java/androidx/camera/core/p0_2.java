/*
 * Runnable that defers one of two five-argument calls. Tag 0 passes a VideoCapture, its saved
 * callback, a String, a Size and a completer to VideoCapture.e. Tag 1 passes a BugRegisterHandler,
 * two Strings, a progress bar and a dialog interface to
 * BugRegisterHandler.uploadScreenshotAndSubmit. Only the String field d has a fixed type; the rest
 * are Objects recast according to the tag.
 */
package androidx.camera.core;

import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.brivitro.framework.zdialog.ZTPDialogInterface;
import com.brivitro.framework.zdialog.ui.ZTPProgressBar;
import com.brivitro.framework.zmas.handler.test.BugRegisterHandler;

public final /* synthetic */ class p0_2 implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;
    public final /* synthetic */ Object c;
    /**
     * d is the one String both tags share, passed as the third argument for tag 0 and the second
     * for tag 1.
     */
    public final /* synthetic */ String d;
    public final /* synthetic */ Object e;
    public final /* synthetic */ Object f;

    public /* synthetic */ p0_2(VideoCapture videoCapture, VideoCapture.OnVideoSavedCallback onVideoSavedCallback, String str, Size size, CallbackToFutureAdapter.Completer completer) {
        this.a = 0;
        this.b = videoCapture;
        this.c = onVideoSavedCallback;
        this.d = str;
        this.e = size;
        this.f = completer;
    }

    /**
     * The first String goes to d and the second to c, and run passes d before c, so the handler
     * receives them in the constructor's order.
     */
    public /* synthetic */ p0_2(BugRegisterHandler bugRegisterHandler, String str, String str2, ZTPProgressBar progressBar, ZTPDialogInterface dialogInterface) {
        this.a = 1;
        this.b = bugRegisterHandler;
        this.d = str;
        this.c = str2;
        this.e = progressBar;
        this.f = dialogInterface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                VideoCapture.e((VideoCapture) this.b, (VideoCapture.OnVideoSavedCallback) this.c, this.d, (Size) this.e, (CallbackToFutureAdapter.Completer) this.f);
                break;
            default:
                BugRegisterHandler.uploadScreenshotAndSubmit((BugRegisterHandler) this.b, this.d, (String) this.c, (ZTPProgressBar) this.e, (ZTPDialogInterface) this.f);
                break;
        }
    }
}
