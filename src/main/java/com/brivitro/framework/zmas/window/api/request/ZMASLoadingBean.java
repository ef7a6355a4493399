/*
 * Request data for a loading indicator, with title, background-disable flag and global flag.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASLoadingBean {
    public boolean disableBackground; /* loading下禁用背景点击 */
    public String title;
    public boolean global;
}
