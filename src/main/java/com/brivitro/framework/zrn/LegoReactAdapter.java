/*
 * Process-wide holder for one RNOpenAdapter and one RNUrlAdapter: getInstance returns the eager
 * static instance, setters replace the stored adapter, and each getter returns null until its
 * setter has run.
 */
package com.brivitro.framework.zrn;

import com.brivitro.framework.zrn.adapters.RNOpenAdapter;
import com.brivitro.framework.zrn.adapters.RNUrlAdapter;

public class LegoReactAdapter {

    private static final LegoReactAdapter instance = new LegoReactAdapter();

    private RNOpenAdapter rnOpenAdapter;

    private RNUrlAdapter rnUrlAdapter;

    private LegoReactAdapter() {
    }

    public static LegoReactAdapter getInstance() {
        return instance;
    }

    public RNOpenAdapter getRnOpenAdapter() {
        return rnOpenAdapter;
    }

    public RNUrlAdapter getRnUrlAdapter() {
        return rnUrlAdapter;
    }

    public void setRnOpenAdapter(RNOpenAdapter rnOpenAdapter) {
        this.rnOpenAdapter = rnOpenAdapter;
    }

    public void setRnUrlAdapter(RNUrlAdapter rnUrlAdapter) {
        this.rnUrlAdapter = rnUrlAdapter;
    }
}
