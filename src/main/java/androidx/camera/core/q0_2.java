package androidx.camera.core;

import android.media.MediaCodec;
import android.text.TextUtils;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebFragment;

/**
 * Runnable whose behaviour is picked by a: 0 runs the video codec step, 1 toggles the activity's
 * home button, any other value records a white-screen result for a fragment. c holds the matching
 * target and b the flag.
 */
public final class q0_2 implements Runnable {
    public final int a;
    public final Object c;
    public final boolean b;

    public q0_2(boolean flag, MediaCodec codec) {
        this.a = 0;
        this.b = flag;
        this.c = codec;
    }

    public q0_2(WebActivity.PageCallback callback, boolean flag) {
        this.a = 1;
        this.c = callback;
        this.b = flag;
    }

    public q0_2(WebFragment.PageCallback callback, boolean flag) {
        this.a = 2;
        this.c = callback;
        this.b = flag;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                VideoCapture.c(this.b, (MediaCodec) this.c);
                return;
            case 1:
                WebActivity.PageCallback activityCallback = (WebActivity.PageCallback) this.c;
                boolean visible = this.b;
                // View.VISIBLE or View.INVISIBLE
                activityCallback.activity.navigationBar.setHomeVisibility(visible ? 0 : 4);
                return;
            default:
                WebFragment.PageCallback fragmentCallback = (WebFragment.PageCallback) this.c;
                boolean whiteScreen = this.b;
                // Nothing is recorded or reported once the fragment is no longer alive, so a late
                // callback does nothing.
                if (WebFragment.isFragmentAlive(fragmentCallback.fragment)) {
                    WebFragment webFragment = fragmentCallback.fragment;
                    webFragment.pageStats.whiteScreen = whiteScreen;
                    if (whiteScreen) {
                        // When currentUrl is empty the report is passed currentUrl itself,
                        // otherwise url; the two branches are taken as written.
                        boolean empty = TextUtils.isEmpty(webFragment.currentUrl);
                        WebFragment webFragment2 = fragmentCallback.fragment;
                        WebFragment.reportPageError(webFragment, "WHITE SCREEN", "WHITE SCREEN", "WHITE SCREEN", empty ? webFragment2.currentUrl : webFragment2.url);
                    }
                }
                return;
        }
    }
}
