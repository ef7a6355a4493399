/*
 * Groups an info object of app, system, device and network details with a history string; with no
 * constructor, every field starts as null or zero.
 */
package com.brivitro.framework.zmas.power.bean;

import androidx.annotation.Keep;

@Keep
public class PowerExtBean {

    public PowerExtInfoBean info;

    public String history;

    public static class PowerExtInfoBean {
        public String app_version;

        public String system_version;

        public String packageName;

        public String dpi;

        public String net;

        public int kwh;

        public long time;

        public String device;
    }
}
