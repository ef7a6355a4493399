/*
 * Global router interceptor that lets every url pass through: onIntercept returns false for all
 * input.
 */
package router;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.brivitro.router.GlobalRouterIntercept;
import com.brivitro.router.ZRouterClient;

import java.util.Objects;

import miniapp.MiniAppManager;

public class MiniAppRouterIntercept implements GlobalRouterIntercept {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public MiniAppRouterIntercept() {
        new HandlerThread("webapp_mini").start();
    }

    @Override
    public boolean onIntercept(String url, ZRouterClient client) {
        // Throws NullPointerException when MiniAppManager has no instance, before the url is
        // looked at.
        Objects.requireNonNull(MiniAppManager.getInstance());
        if (!TextUtils.isEmpty(url)) {
        }
        return false;
    }
}
