/*
 * Builds the https URL of the index page on the request's host and appends each route parameter as
 * a query parameter. It then opens the H5 container with that URL added to a copy of the request's
 * native parameters.
 */
package com.brivitro.framework.webapp;

import android.content.Context;
import android.net.Uri;

import com.brivitro.router.RouterRequest;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;
import com.brivitro.router.ZTPRouterProtocol;

import java.util.HashMap;
import java.util.Map;

/**
 * Route handler of the H5 index page (the webapp route table's HANDLER entry): opens the page in
 * the H5 container (zmas://com.brivitro.webapp) with the route's query parameters and any native
 * parameters of the request.
 */
public class WebHandler implements ZTPRouterProtocol {

    /** The page this handler is registered for; the request carries only its host and parameters. */
    static final String PAGE_PATH = "/web/index.html";

    @Override
    public void onHandler(Context context, RouterRequest routerRequest) {
        // E.g. params {id=7} give a URL ending in /web/index.html?id=7; Uri.Builder encodes the
        // keys and values.
        Uri.Builder page = new Uri.Builder().scheme("https").authority(routerRequest.host).path(PAGE_PATH);
        if (routerRequest.params != null) {
            for (Map.Entry<String, String> param : routerRequest.params.entrySet()) {
                page.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        Map<String, Object> nativeParams = new HashMap<>();
        if (routerRequest.nativeParams != null) {
            nativeParams.putAll(routerRequest.nativeParams);
        }
        // The url is put last, so a url entry among the native parameters is replaced by the built
        // page.
        nativeParams.put("url", page.build().toString());
        ZRouter.openUrl("zmas://com.brivitro.webapp", new ZRouterClient.Builder(context).params(nativeParams).build());
    }
}
