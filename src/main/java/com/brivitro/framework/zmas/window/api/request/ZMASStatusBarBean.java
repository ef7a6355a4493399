/*
 * Request holders for hiding the status bar and for setting its style.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASStatusBarBean {
    public static class Hidden{
        public boolean hidden;
    }

    public static class Style{
        public String style;
    }
}
