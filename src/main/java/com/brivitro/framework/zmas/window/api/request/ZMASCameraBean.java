/*
 * Request data for the camera, with type choosing image, video or both.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASCameraBean {
    public int type; /* 0:图片，1：视频，2：视频和图片 */
}
