/*
 * Main-thread handler that removes cached request fragments keyed by their fragment manager, with
 * one map for platform managers and one for androidx managers. Removals arrive as messages, so
 * both maps are changed only on the main thread. The single instance is Holder.INSTANCE.
 */
package app.immersion;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gyf.immersionbar.RequestManagerFragment;
import com.gyf.immersionbar.SupportRequestManagerFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Handle remove the fragment of Fragment and android.app.Fragment
 */
public class RequestManagerHandler implements Handler.Callback {

    public String fragmentClassName = ImmersionController.class.getName();

    public final Map<FragmentManager, RequestManagerFragment> requestFragments = new HashMap<>();

    public final Map<androidx.fragment.app.FragmentManager, SupportRequestManagerFragment> supportRequestFragments = new HashMap<>();

    public Handler handler;

    private RequestManagerHandler() {
        // Passing this as the callback routes every message on this handler to handleMessage.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            // 1: android.app.FragmentManager, 2: androidx FragmentManager
            case 1:
                // A msg.obj of the wrong manager type throws ClassCastException; removing a
                // manager that is not in the map does nothing.
                FragmentManager fm = (FragmentManager) msg.obj;
                requestFragments.remove(fm);
                break;
            case 2:
                androidx.fragment.app.FragmentManager supportManager =
                        (androidx.fragment.app.FragmentManager) msg.obj;
                supportRequestFragments.remove(supportManager);
                break;

            default:
                // Unhandled codes return false, so the Handler's own handleMessage still gets the
                // message.
                handled = false;
                break;
        }
        return handled;
    }

    public static class Holder {
        public static final RequestManagerHandler INSTANCE = new RequestManagerHandler();
    }

}
