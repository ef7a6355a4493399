package com.brivitro.framework.webapp;

import com.brivitro.framework.share.panel.OnSharePanelClickListener;

import callback.ShareCallback;

/**
 * Its constructor ignores every argument and keeps no state.
 */
public final class WebSharePanelListener implements OnSharePanelClickListener {

    public WebSharePanelListener(WebActivity activity, String title, String description, String url, String imageUrl, ShareCallback callback) {

    }
}
