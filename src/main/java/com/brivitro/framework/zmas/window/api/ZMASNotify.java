/*
 * Lets window scripts subscribe to, post and unsubscribe from named notifications through the
 * shared ZMASNotifyManager. add and remove key their listener on the calling Activity, so the
 * request context must be an Activity or the cast throws ClassCastException.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;
import com.brivitro.framework.zmas.window.api.request.ZMASNotifyBean;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.Map;

@ZMASWindowApi(name = "ZMNotify")
public class ZMASNotify {

    @ZMASWindowMethod(event = true, name = "add")
    public void notifyAdd(final ZMASWindowRequest<ZMASNotifyBean.Add> request, final ZMASWindowApiCallBack<Map<String, Object>> back) {
        // Marked as an event: back::onCall is kept as the listener, so one add call can answer
        // many times, once for each matching post.
        ZMASNotifyManager.getInstance().add((Activity) request.getContext(), request.getParams().name, back::onCall);
    }

    @ZMASWindowMethod(name = "post")
    public void notifyPost(ZMASWindowRequest<ZMASNotifyBean.Post> request, ZMASWindowApiCallBack<Object> back) {
        ZMASNotifyManager.getInstance().post(request.getParams().name, request.getParams().params);
        // Answered with null right after post returns, without any value from the listeners.
        back.onCall(null);
    }

    @ZMASWindowMethod(name = "remove")
    public void notifyRemove(ZMASWindowRequest<ZMASNotifyBean.Remove> request, ZMASWindowApiCallBack<Object> back) {
        ZMASNotifyManager.getInstance().remove((Activity) request.getContext(), request.getParams().name);
        back.onCall(null);
    }
}
