/*
 * Request data for a toast: type, title, duration, background-disable flag and global flag.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASToastBean {
    public String type;
    public boolean disableBackground;
    public String title;
    public int duration;
    public boolean global;
}
