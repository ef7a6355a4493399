/*
 * Router handler that removes the floating debug button and then stops FloatTool's monitoring. The
 * context and the request are not read.
 */
package com.brivitro.framework.zmas.handler.test;

import android.content.Context;

import com.brivitro.framework.zmas.debug.floating.FloatTool;
import com.brivitro.framework.zmas.debug.floating.FloatWindow;
import com.brivitro.router.RouterRequest;
import com.brivitro.router.ZTPRouterProtocol;

/**
 * Route https://zmas.brivitro.com/test/close: removes the floating button and stops the network
 * recording.
 */
public class CloseTestHandler implements ZTPRouterProtocol {

    @Override
    public void onHandler(Context context, RouterRequest routerRequest) {
        FloatWindow.destroy();
        FloatTool.getInstance().stopMonitor();
    }
}
