/*
 * Bridge handler for setNavigationBar. It applies the optional title, title colour and background
 * colour from the params map to the host callback on the UI thread.
 */
package handler;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Map;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call setNavigationBar.
 */
public class SetNavigationBarHandler extends AbstractBridgeHandler<Map, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        Map params = (Map) data;
        // No params or no host callback fails with 1004 and changes nothing.
        if (params == null || fragment.hostCallback == null) {
            callback.respond(response.onFail("1004", "参数解析异常"));
            return;
        }
        // Success is sent before this runnable runs, so the page is never told that a colour could
        // not be applied.
        activity.runOnUiThread(() -> {
            Object title = params.get("title");
            // A title key with any value is passed on in its string form; a missing key leaves the
            // current title as it is.
            if (title != null) {
                fragment.hostCallback.onTitle(String.valueOf(title));
            }
            Object titleColor = params.get("titleColor");
            // Color.parseColor accepts #RRGGBB, #AARRGGBB or a colour name. An unparseable value
            // is skipped, and the other fields are still applied.
            if (titleColor != null && !TextUtils.isEmpty(String.valueOf(titleColor))) {
                try {
                    fragment.hostCallback.onTitleColor(Color.parseColor(String.valueOf(titleColor)));
                } catch (IllegalArgumentException ignored) {
                }
            }
            Object backgroundColor = params.get("backgroundColor");
            if (backgroundColor != null && !TextUtils.isEmpty(String.valueOf(backgroundColor))) {
                try {
                    fragment.hostCallback.onBackgroundColor(Color.parseColor(String.valueOf(backgroundColor)));
                } catch (IllegalArgumentException ignored) {
                }
            }
        });
        callback.respond(response.onSuccess());
    }

    @Override
    public String getName() {
        return "setNavigationBar";
    }
}
