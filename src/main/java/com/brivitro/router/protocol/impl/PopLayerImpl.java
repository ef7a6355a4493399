/*
 * Supports half-screen pop-layer pages. theme checks the launching intent's pop-layer flag: when
 * it is set, it clears the window background and colors the decor view from the intent's alpha;
 * otherwise it applies the given theme. url and openPopLayerUrl decode a route's _poplayerUrl
 * parameter, set _poplayer=true on that URL and open it through ZRouter, url after a 333 ms delay
 * on the main thread.
 */
package com.brivitro.router.protocol.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivitro.router.ZRouter;
import com.brivitro.router.protocol.RouterProtocol;
import com.brivitro.router.util.UriUtils;
import com.brivitro.router.util.UrlUtils;

public class PopLayerImpl {
    /**
     * Bound to the main looper, so the delayed open runs on the UI thread whichever thread calls
     * url.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static void alpha(Activity activity) {
        if (null == activity) return;

        Intent intent = activity.getIntent();
        if (null == intent) return;

        // The fraction, default 0.5, is scaled and truncated to a whole number; 0 to 99 becomes
        // the first two digits of a black ARGB string, so 0.5 gives 50 and "#50000000".
        int alpha = (int) (intent.getFloatExtra(RouterProtocol.IntentKey.ALPHA_KEY, 0.5f) * 100f);
        if (0 <= alpha && alpha < 100) {
            if (0 == alpha) {
                activity.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#00000000"));
            } else if (alpha < 10) {
                // A single digit is zero-padded, so 5 gives "#05000000" and keeps the eight hex
                // digits Color.parseColor accepts.
                activity.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#0" + alpha + "000000"));
            } else {
                activity.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#" + alpha + "000000"));
            }
        } else {
            // Scaled values below 0 or of 100 and above fall back to the light system background
            // color.
            activity.getWindow().getDecorView().setBackgroundColor(activity.getResources().getColor(android.R.color.background_light));
        }
    }

    /**
     * Nothing is opened when the route lacks the parameter or it decodes to an empty string.
     */
    private static void handlePopLayerUrl(String key) {
        if (UriUtils.containsQueryParameter(key, RouterProtocol.Params.PAGE_POP_LAYER_URL)) {
            String url = UrlUtils.urlDecoder((String) UriUtils.getQueryParameter(key, RouterProtocol.Params.PAGE_POP_LAYER_URL));
            if (!TextUtils.isEmpty(url)) {
                String result;
                if (UriUtils.containsQueryParameter(url, RouterProtocol.Params.PAGE_POP_LAYER)) {
                    result = UriUtils.updateQueryParameter(url, RouterProtocol.Params.PAGE_POP_LAYER, "true");
                } else {
                    result = UriUtils.appendQueryParameter(url, RouterProtocol.Params.PAGE_POP_LAYER, "true");
                }
                ZRouter.open(result);
            }
        }
    }

    public static void theme(Activity activity, int theme) {
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent != null && intent.getBooleanExtra(RouterProtocol.IntentKey.POP_LAYER_KEY, false)) {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alpha(activity);
        } else {
            activity.setTheme(theme);
        }
    }

    public static void url(String key) {
        mainHandler.postDelayed(() -> PopLayerImpl.handlePopLayerUrl(key), 333);
    }

    public static void openPopLayerUrl(String key) {
        PopLayerImpl.handlePopLayerUrl(key);
    }
}
