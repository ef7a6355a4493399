/*
 * Looks up MediaStore metadata for a file path, picking the image or the video table by the file
 * type that FileTypeUtils reports. Photos return a PhotoInfoBean filled from the image row.
 * Everything else is treated as video and returns a VideoInfoBean, whose path holds a micro
 * thumbnail's file and whose videoPath holds the source. A missing file or any thrown error gives
 * null.
 */
package com.brivitro.framework.zmas.window.api.photo;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brivitro.framework.zmas.window.api.util.FileTypeUtils;

import java.io.File;

/**
 * desc：媒体信息工具类
 */
public class MediaInfoUtil {
    /**
     * True when the detected type equals JPG, PNG_6, PNG, GIF, TIF or BMP; any other or unknown
     * type counts as not a photo.
     */
    public static boolean isPhoto(String path) {
        String fileType = FileTypeUtils.getFileType(path);
        return TextUtils.equals(fileType, FileTypeUtils.FileType.JPG.getType())
                || TextUtils.equals(fileType, FileTypeUtils.FileType.PNG_6.getType())
                || TextUtils.equals(fileType, FileTypeUtils.FileType.PNG.getType())
                || TextUtils.equals(fileType, FileTypeUtils.FileType.GIF.getType())
                || TextUtils.equals(fileType, FileTypeUtils.FileType.TIF.getType())
                || TextUtils.equals(fileType, FileTypeUtils.FileType.BMP.getType());
    }

    public static PhotoInfoBean queryInfoByPath(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        PhotoInfoBean bean;
        // Every Throwable from the lookups is caught and turned into null, so callers see null
        // both for a missing file and for a failed query.
        try {
            if (isPhoto(file.getPath())) {
                bean = queryPhotoInfoByName(context, path);
            } else {
                bean = queryVideoInfoByName(context, path);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }

        return bean;
    }

    private static PhotoInfoBean queryPhotoInfoByName(Context context, String name) throws Throwable {
        File file = new File(name);
        if (!file.exists()) {
            return null;
        }

        PhotoInfoBean bean = new PhotoInfoBean();
        bean.path = name;
        bean.type = MediaType.PHOTO.getValue();

        String[] projection = {MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.HEIGHT,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.DATE_MODIFIED};

        // Matches the row whose stored file path equals the given path exactly. Only the first
        // matching row is read, and with no match the bean keeps just path and type, with zeros
        // elsewhere.
        String selection = MediaStore.Images.ImageColumns.DATA + " = ?";
        String[] selectionArgs = new String[]{name};

        // 查询指定路径的图片信息
        Cursor cursor = context.getApplicationContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null);

        if (cursor.moveToFirst()) {
            bean.size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));

            // A size of zero or less falls back to the byte length of the file on disk.
            if (bean.size <= 0) {
                bean.size = file.length();
            }

            bean.pixelWidth = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
            bean.pixelHeight = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
            // Both dates are copied as MediaStore stores them, without conversion.
            bean.creationDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
            bean.modificationDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
        }

        cursor.close();

        return bean;
    }

    @SuppressLint("Range")
    private static VideoInfoBean queryVideoInfoByName(Context context, String name) throws Throwable {
        File file = new File(name);
        if (!file.exists()) {
            return null;
        }

        VideoInfoBean bean = new VideoInfoBean();
        bean.videoPath = name;
        bean.type = MediaType.VIDEO.getValue();

        String[] projection = {MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Video.VideoColumns.DATE_ADDED,
                MediaStore.Video.VideoColumns.DATE_MODIFIED,
                MediaStore.Video.VideoColumns.DURATION};

        String selection = MediaStore.Video.VideoColumns.DATA + " = ?";
        String[] selectionArgs = new String[]{name};
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();

        // 查询指定路径的视频信息
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        // Stays 0 when no video row matches, and is used below as the video ID for the thumbnail
        // lookup.
        long id = 0;
        if (cursor.moveToFirst()) {
            id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID));
            bean.size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
            // Only a negative size falls back to the file length; a stored zero is kept.
            if(bean.size < 0) {
                bean.size = file.length();
            }
            bean.creationDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED));
            bean.modificationDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_MODIFIED));
            // MediaStore keeps the duration in milliseconds, and integer division truncates it to
            // whole seconds; for example, 12345 ms becomes 12.
            bean.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)) / 1000;
        }
        cursor.close();

        // 获取缩略图信息
        // 创建视频缩略图
         MediaStore.Video.Thumbnails.getThumbnail(contentResolver,
                id, MediaStore.Video.Thumbnails.MICRO_KIND, null);

        // The getThumbnail call above is made for its side effect of creating the micro thumbnail,
        // so the thumbnails table holds a row for this video ID; its returned bitmap is discarded.
        String thumbColumns[] = {MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Thumbnails.WIDTH,
                MediaStore.Video.Thumbnails.HEIGHT};

        String thumbNameStr = MediaStore.Video.Thumbnails.VIDEO_ID + " = " + id;

        Cursor thumbCursor = contentResolver.query(
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                thumbColumns, thumbNameStr,
                null,
                null);

        if (thumbCursor.moveToFirst()) {
            // The thumbnail's file path, width and height go into the inherited PhotoInfoBean
            // fields, so the pixel sizes describe the thumbnail, not the video frame.
            bean.path = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
            bean.pixelWidth = thumbCursor.getInt(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.WIDTH));
            bean.pixelHeight = thumbCursor.getInt(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.HEIGHT));
        }
        thumbCursor.close();

        return bean;
    }
}
