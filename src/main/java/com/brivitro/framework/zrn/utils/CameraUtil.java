/*
 * Builds file paths in subfolders of the cache directory, naming each file with a prefix, the
 * current milliseconds and a suffix. takePhoto and takeVideo pass such a path to the system camera
 * as a file-provider content URI. After the camera returns, amendRotatePhoto rewrites a rotated
 * photo upright at the same path through saveImage. So the order is: create a path, start the
 * camera, then amend the photo at that path.
 */
package com.brivitro.framework.zrn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.util2.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the React Native photo/file/camera modules: where edited images, photos, videos and
 * thumbnails go, how a bitmap is saved, and the system camera started for a photo or video.
 */
public class CameraUtil {

    /**
     * The app's cache folder for these files (the external cache when there is one).
     */
    public static String getCacheDirPath(Context context) {
        // getExternalCacheDir returns null when shared storage isn't available, so the internal
        // cache is used instead.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A new, not yet existing JPEG path in the cache's "edit" folder.
     */
    public static String createEditImageOutputPath(Context context) {
        File dir = new File(getCacheDirPath(context), "edit");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is IMG_ plus the current milliseconds, so two calls in the same millisecond
        // return the same path.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * A new JPEG path for a video's thumbnail.
     */
    public static String createVideoThumbOutputPath(Context context) {
        // Uses the given context; the photo and video paths below use AppContext.application
        // instead.
        return newFile(context, "thumb", "THUMB_", ".jpg");
    }

    /**
     * A new JPEG path for a photo taken with the camera.
     */
    public static String createTakePhotoOutputPath() {
        // There is no context parameter, so AppContext.application must be set before this is
        // called.
        return newFile(AppContext.application, "camera", "IMG_", ".jpg");
    }

    /**
     * A new MP4 path for a video recorded with the camera.
     */
    public static String createTakeVideoOutputPath() {
        return newFile(AppContext.application, "camera", "VID_", ".mp4");
    }

    public static void takePhoto(Activity activity, String outputPath, int requestCode) {
        startCamera(activity, MediaStore.ACTION_IMAGE_CAPTURE, outputPath, requestCode);
    }

    public static void takeVideo(Activity activity, String outputPath, int requestCode) {
        startCamera(activity, MediaStore.ACTION_VIDEO_CAPTURE, outputPath, requestCode);
    }

    /**
     * The camera app writes to the path (shared through the app's file provider); the result
     * comes back to the activity with the request code.
     */
    private static void startCamera(Activity activity, String action, String outputPath, int requestCode) {
        if (activity == null) {
            return;
        }
        // The authority is the package name plus ".fileProvider". It has to match a provider
        // declared for the app, and the path has to lie in a folder that provider shares;
        // otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", new File(outputPath));
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The flags let the camera app write to and read the URI for this request.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Turns a photo the camera stored rotated (EXIF orientation) upright, in place; returns the path.
     */
    public static String amendRotatePhoto(String path) {
        int degrees;
        try {
            // An unreadable file leaves the photo as it is, and the same path is returned.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the plain 90, 180 and 270 rotations are handled; mirrored orientations map to 0
            // and are left alone.
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            return path;
        }
        if (degrees == 0) {
            return path;
        }
        // decodeFile gives null when the file isn't a decodable image, and the path is returned
        // unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 4000×3000 photo rotated 90 becomes 3000×4000; filter=true smooths the result.
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The original file is overwritten by a new JPEG encoded from the bitmap, which carries no
        // EXIF orientation, so a viewer won't rotate it a second time. saveImage's result is not
        // checked: the path is returned either way.
        saveImage(upright, path);
        return path;
    }

    private static String newFile(Context context, String folder, String prefix, String suffix) {
        File dir = new File(getCacheDirPath(context), folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Same naming scheme as createEditImageOutputPath, in the given folder.
        return new File(dir, prefix + System.currentTimeMillis() + suffix).getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPEG (quality 90) to the path; returns the path, or null when it can't.
     */
    public static String saveImage(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent folders are created, so any path can be written to.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // try-with-resources closes the stream even when compress fails; a false return from
            // compress gives null.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? path : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
