/*
 * Share-panel click listener that WebImageShareHandler.showSharePanel builds with itself, the
 * share URL and an image handler.
 */
package com.brivitro.framework.webapp.bridge;

import com.brivitro.framework.share.panel.OnSharePanelClickListener;

import image.ImageHandler;

/**
 * 描述：分享操作
 *
 */
public final class ShareImageClickListener implements OnSharePanelClickListener {

    public ShareImageClickListener(WebImageShareHandler shareHandler, String url, ImageHandler imageHandler) {
    }
}
