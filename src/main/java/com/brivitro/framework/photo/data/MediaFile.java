/*
 * A serializable record of one scanned image or video, filled from a MediaStore row by the
 * scanners. Every field is public and can be changed after construction.
 */
package com.brivitro.framework.photo.data;

import com.brivitro.framework.photo.type.MediaType;

import java.io.Serializable;

public class MediaFile implements Serializable {
    public MediaType type;       // 类型
    public String path;           // 资源路径
    public String mime;         // 资源类型
    public int folderId;        // 所在文件夹Id
    public String folderName;   // 所在文件夹
    /**
     * Photo rows always store 0 here.
     */
    public long duration;         // 时长（视频/音频）
    /**
     * The scanners fill it from DATE_MODIFIED, which MediaStore keeps in seconds.
     */
    public long dateToken;      // 最后修改时间戳

    public MediaFile(MediaType type, String path, String mime, int folderId, String folderName, long duration, long dateToken) {
        this.type = type;
        this.path = path;
        this.mime = mime;
        this.folderId = folderId;
        this.folderName = folderName;
        this.duration = duration;
        this.dateToken = dateToken;
    }
}
