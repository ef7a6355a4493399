/*
 * Router handler that opens the mini-app package list with the caller's context. The request's
 * parameters are not read.
 */
package com.brivitro.framework.zmas.handler;

import android.content.Context;

import com.brivitro.framework.zmas.router.resource.ZMASResourceActivity;
import com.brivitro.router.RouterRequest;
import com.brivitro.router.ZTPRouterProtocol;

/**
 * Route https://zmas.brivitro.com/versions/index.html: opens the list of mini-app packages.
 */
public class ResourceInfoHandler implements ZTPRouterProtocol {

    @Override
    public void onHandler(Context context, RouterRequest routerRequest) {
        ZMASResourceActivity.start(context);
    }
}
