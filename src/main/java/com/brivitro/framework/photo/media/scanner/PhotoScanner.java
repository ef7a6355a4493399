/*
 * Describes an image query against MediaStore and turns each result row into a PHOTO MediaFile.
 * The overrides supply its parts: the external images table, the columns to read, a filter that
 * admits three MIME types, and newest-modified-first ordering. buildMediaFile then maps one cursor
 * row.
 */
package com.brivitro.framework.photo.media.scanner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivitro.framework.photo.data.MediaFile;
import com.brivitro.framework.photo.type.MediaType;

/**
 * 图片扫描器
 */
public class PhotoScanner extends BaseMediaScanner {
    public PhotoScanner(Context context) {
        super(context);
    }

    @Override
    public String[] getProjection() {
        // buildMediaFile looks columns up by these names, and getColumnIndex returns -1 for any
        // name not projected here.
        return new String[]{
                MediaStore.Images.Media.DATA,               // 图片路径
                MediaStore.Images.Media.MIME_TYPE,          // 图片类型
                MediaStore.Images.Media.BUCKET_ID,          // 所在文件夹ID
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,// 所在文件夹名
                MediaStore.Images.Media.DATE_TAKEN,         // 创建时间
                MediaStore.Images.Media.DATE_MODIFIED       // 修改时间
        };
    }

    @Override
    public Uri getContentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String getSelection() {
        // One placeholder for each entry of getMimeTypes, so the two must keep the same length. A
        // row passes if its type equals any of the three.
        return MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";
    }

    @Override
    public String[] getMimeTypes() {
        return new String[]{
                "image/jpeg",
                "image/png",
                "image/gif"
        };
    }

    @Override
    public String getSortOrder() {
        // The most recently modified images come first.
        return MediaStore.Images.Media.DATE_MODIFIED + " desc";
    }

    @Override
    public Object buildMediaFile(Cursor data) {
        // Columns are read by name, so their order in getProjection does not matter.
        String path = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
        String mime = data.getString(data.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
        int folderId = data.getInt(data.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
        String folderName = data.getString(data.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        long dateToken = data.getLong(data.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
        // Images carry no duration, so 0 is passed.
        return new MediaFile(MediaType.PHOTO, path, mime, folderId, folderName, 0, dateToken);
    }
}
