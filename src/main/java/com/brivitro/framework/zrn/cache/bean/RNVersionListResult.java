/*
 * Groups version entries under one appKey and turns the whole object into JSON through GsonUtils2.
 */
package com.brivitro.framework.zrn.cache.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import app.util2.GsonUtils2;

@Keep
public class RNVersionListResult {

    public String appKey;
    /**
     * Stays null until it is set; toString then prints null.
     */
    public List<RnVersionResult> rnVersions;

    public String toJson() {
        return GsonUtils2.toJson(this);
    }

    @NonNull
    @Override
    public String toString() {
        return "RNVersionListResult{" +
                "appKey='" + appKey + '\'' +
                ", rnVersions=" + rnVersions +
                '}';
    }
}
