package com.brivitro.framework.webapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivitro.framework.share.panel.OnSharePanelClickListener;
import com.brivitro.framework.share.panel.PanelAction;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;

import java.util.HashMap;
import java.util.Map;

import callback.ShareCallback;

/**
 * The container's share panel entries: reload the page, reopen the mini app from its first page,
 * its about page, copy the link, open it in the browser. The social targets need their vendors'
 * share SDKs, which the app does not hold: tapping them does nothing.
 */
public final class WebSharePanelListener implements OnSharePanelClickListener {

    /**
     * Kept so each tap reads the activity's current fragment and the mini app's name, icon and
     * description.
     */
    private final WebActivity activity;
    private final String url;

    public WebSharePanelListener(WebActivity activity, String url, String title, String text, String image, ShareCallback callback) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onItemClick(PanelAction action) {
        // The fragment is read on every tap, not stored, so a fragment swapped in later is still
        // used. It may be null, and each branch that touches it checks for that.
        WebFragment page = activity.webFragment;
        // Prefers the URL given at construction. When that is empty, it falls back to the page's
        // current URL. With neither, the link is null, and "link" and "browser" do nothing.
        String link = !TextUtils.isEmpty(url) ? url : page != null ? page.currentUrl : null;
        switch (action.action) {
            case "refresh":
                if (page != null) page.refresh();
                break;
            case "reopen":
                // Loads page.url rather than currentUrl into the existing web view. Navigation
                // therefore starts over at the page's initial address without creating a new
                // activity.
                if (page != null && page.bridgeWebView != null) page.bridgeWebView.loadUrl(page.url);
                break;
            case "about": {
                Map<String, Object> params = new HashMap<>();
                params.put("_MINI_NAME", activity.appName);
                params.put("_MINI_ICON", activity.appIcon);
                params.put("_MINI_DESC", activity.appDesc);
                // The mini app's name, icon and description travel as router params under the
                // _MINI_ keys.
                ZRouter.openUrl("zmas://com.brivitro.webapp/mini/about", new ZRouterClient.Builder(activity).params(params).build());
                break;
            }
            case "link":
                if (link != null) {
                    // The copied clip carries the label "url" and the link as plain text.
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("url", link));
                }
                break;
            case "browser":
                // With no target package set, the system picks a handler for the link. If none
                // exists, startActivity throws ActivityNotFoundException.
                if (link != null) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                break;
            default:
                break;
        }
    }
}
