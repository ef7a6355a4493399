/*
 * Wraps one of three deferred actions in a Runnable so they can be posted and run later. Each
 * constructor fixes kind, and run casts target back to the type that constructor stored. Nothing
 * is shared between instances, and all three fields are final, so a task's action and flag cannot
 * change after it is queued. Only the fragment action checks that its receiver is still alive
 * before it touches anything.
 */
package androidx.camera.core;

import android.media.MediaCodec;
import android.text.TextUtils;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebFragment;

/**
 * Runnable whose behaviour is picked by kind: 0 runs the video codec step, 1 toggles the activity's
 * home button, any other value records a white-screen result for a fragment. target holds the
 * matching target and flag the boolean it acts on.
 */
public final class FlagTask implements Runnable {
    /**
     * Set only by the constructors; run's cast of target is valid only when kind matches the type
     * that constructor stored.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    public FlagTask(boolean flag, MediaCodec codec) {
        this.kind = 0;
        this.flag = flag;
        this.target = codec;
    }

    public FlagTask(WebActivity.PageCallback callback, boolean flag) {
        this.kind = 1;
        this.target = callback;
        this.flag = flag;
    }

    public FlagTask(WebFragment.PageCallback callback, boolean flag) {
        this.kind = 2;
        this.target = callback;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The flag is passed first and the codec second, the reverse of this constructor's
                // parameter order.
                VideoCapture.c(this.flag, (MediaCodec) this.target);
                return;
            case 1:
                WebActivity.PageCallback activityCallback = (WebActivity.PageCallback) this.target;
                boolean visible = this.flag;
                // View.VISIBLE or View.INVISIBLE
                activityCallback.activity.navigationBar.setHomeVisibility(visible ? 0 : 4);
                return;
            default:
                WebFragment.PageCallback fragmentCallback = (WebFragment.PageCallback) this.target;
                boolean whiteScreen = this.flag;
                // Nothing is recorded or reported once the fragment is no longer alive, so a late
                // callback does nothing.
                if (WebFragment.isFragmentAlive(fragmentCallback.fragment)) {
                    WebFragment webFragment = fragmentCallback.fragment;
                    // The flag is stored before any report, so a false flag still overwrites an
                    // earlier true one.
                    webFragment.pageStats.whiteScreen = whiteScreen;
                    if (whiteScreen) {
                        // When currentUrl is empty the report is passed currentUrl itself,
                        // otherwise url; the two branches are taken as written.
                        boolean empty = TextUtils.isEmpty(webFragment.currentUrl);
                        WebFragment webFragment2 = fragmentCallback.fragment;
                        // All three text arguments are the same fixed marker; only the final
                        // address argument differs between the two branches.
                        WebFragment.reportPageError(webFragment, "WHITE SCREEN", "WHITE SCREEN", "WHITE SCREEN", empty ? webFragment2.currentUrl : webFragment2.url);
                    }
                }
                return;
        }
    }
}
