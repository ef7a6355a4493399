/*
 * Wraps one result string set by the constructor; there are no accessors or setters.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

@Keep
public class ListeningBean {
    private String result;

    public ListeningBean(String result) {
        this.result = result;
    }
}
