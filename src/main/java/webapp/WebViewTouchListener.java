/*
 * Passes every touch event it receives to the inner web view held by the bridge web view, and
 * returns that view's onTouchEvent result as whether the event was consumed.
 */
package webapp;

import android.view.MotionEvent;
import android.view.View;

import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;

public final class WebViewTouchListener implements View.OnTouchListener{

    public final ZTOBridgeWebView webView;

    public WebViewTouchListener(ZTOBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.webView.webView.onTouchEvent(motionEvent);
    }

}
