package com.brivitro.framework.zmas.window.api.photo;

/**
 * desc：视频信息bean
 */
public class VideoInfoBean extends PhotoInfoBean {

    // 资源路径
    public String videoPath;
    // 视频时长(秒)
    public int duration;
}
