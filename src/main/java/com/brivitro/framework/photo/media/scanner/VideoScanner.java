/*
 * Describes a video query against MediaStore and turns each row into a VIDEO MediaFile that
 * carries its duration. Unlike the image scanner, it sets no selection, so every row of the
 * external video table is returned, newest modification first.
 */
package com.brivitro.framework.photo.media.scanner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivitro.framework.photo.data.MediaFile;
import com.brivitro.framework.photo.type.MediaType;

/**
 * 视频扫描器
 */
public class VideoScanner extends BaseMediaScanner {

    public VideoScanner(Context context) {
        super(context);
    }

    @Override
    public String[] getProjection() {
        // buildMediaFile finds columns by these names; getColumnIndex returns -1 for a name not
        // listed here.
        return new String[]{
                MediaStore.Video.Media.DATA,                    // 视频路径
                MediaStore.Video.Media.MIME_TYPE,               // 视频类型
                MediaStore.Video.Media.BUCKET_ID,               // 所在文件夹ID
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,     // 所在文件夹名
                MediaStore.Video.Media.DATE_MODIFIED,           // 修改时间
                MediaStore.Video.Media.DURATION,                // 时长
                MediaStore.Video.Media.DATE_TAKEN               // 创建时间
        };
    }

    @Override
    public Uri getContentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String getSelection() {
        // A null selection adds no WHERE clause, so videos of any MIME type are listed. It pairs
        // with the null arguments from getMimeTypes.
        return null;
    }

    @Override
    public String[] getMimeTypes() {
        return null;
    }

    @Override
    public String getSortOrder() {
        return MediaStore.Video.Media.DATE_MODIFIED + " desc";
    }

    @Override
    public Object buildMediaFile(Cursor data) {
        // Reading by name makes the order of the projection irrelevant.
        String path = data.getString(data.getColumnIndex(MediaStore.Video.Media.DATA));
        String mime = data.getString(data.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
        int folderId = data.getInt(data.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
        String folderName = data.getString(data.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
        // MediaStore's DURATION column is in milliseconds.
        long duration = data.getLong(data.getColumnIndex(MediaStore.Video.Media.DURATION));
        long dateToken = data.getLong(data.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
        return new MediaFile(MediaType.VIDEO, path, mime, folderId, folderName, duration, dateToken);
    }
}
