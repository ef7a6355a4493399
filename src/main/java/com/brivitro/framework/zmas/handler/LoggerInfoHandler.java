/*
 * Router handler that opens the logger test page with the caller's context. The request's
 * parameters are not read.
 */
package com.brivitro.framework.zmas.handler;

import android.content.Context;

import com.brivitro.framework.zmas.router.logger.ZMASLoggerActivity;
import com.brivitro.router.RouterRequest;
import com.brivitro.router.ZTPRouterProtocol;

/**
 * Route https://zmas.brivitro.com/logger/index.html: opens the logger test page.
 */
public class LoggerInfoHandler implements ZTPRouterProtocol {

    @Override
    public void onHandler(Context context, RouterRequest routerRequest) {
        ZMASLoggerActivity.start(context);
    }
}
