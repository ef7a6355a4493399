/*
 * Holds an event name and an optional payload for a message, and its toString delegates to
 * GsonUtils2.toJson. The one-argument constructor leaves data null.
 */
package com.brivitro.framework.webapp.bridge.bean;

import androidx.annotation.Keep;

import app.util2.GsonUtils2;

@Keep
public class WebRequestBean {
    private String event;
    private Object data;

    public WebRequestBean(String event) {
        this.event = event;
    }

    public WebRequestBean(String event, Object data) {
        this.event = event;
        this.data = data;
    }

    @Override
    public String toString() {
        return GsonUtils2.toJson(this);
    }
}
