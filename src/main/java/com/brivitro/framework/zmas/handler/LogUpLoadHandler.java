/*
 * Router handler that starts an upload of the file logs through LoggerManager. The context and the
 * request are not read.
 */
package com.brivitro.framework.zmas.handler;

import android.content.Context;

import com.brivitro.framework.zmas.logger.LoggerManager;
import com.brivitro.router.RouterRequest;
import com.brivitro.router.ZTPRouterProtocol;

/**
 * Route http://com.brivitro.framework/zmas/log/upload: uploads the file logs now.
 */
public class LogUpLoadHandler implements ZTPRouterProtocol {

    @Override
    public void onHandler(Context context, RouterRequest routerRequest) {
        LoggerManager.getInstance().upload();
    }
}
