/*
 * File helpers for deleting trees, copying and zipping single files, measuring sizes, splitting
 * file names, and scaling or saving bitmaps. I/O operations catch exceptions, log them through
 * LogPrintUtil, and report failure by returning false or null. copyFile and saveBitmap create
 * missing parent directories first; zip does not. Copy and zip share one 8 KB copy loop that never
 * closes streams itself.
 */
package com.brivitro.framework.zmas.base.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 删除文件或目录
     */
    public static boolean delete(File file) {
        // A missing file counts as already deleted, so the result is true.
        if (file == null || !file.exists()) {
            return true;
        }
        // Children go first because a non-empty directory cannot be deleted. Their results are
        // ignored, so if any child remains, the final delete reports failure.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 删除一组文件
     */
    public static void delete(List<File> files) {
        // Failures on individual files are not reported.
        if (files == null) {
            return;
        }
        for (File file : files) {
            delete(file);
        }
    }

    /**
     * 复制文件
     */
    public static boolean copyFile(String source, String target) {
        File src = new File(source);
        // Only regular files are copied; a directory or a missing path returns false.
        if (!src.isFile()) {
            return false;
        }
        File dst = new File(target);
        if (dst.getParentFile() != null) {
            // The mkdirs result is ignored; if it fails, opening the output throws and the
            // exception is caught below.
            dst.getParentFile().mkdirs();
        }
        // Opening the output truncates an existing target; try-with-resources closes both streams.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
            return true;
        } catch (Exception e) {
            LogPrintUtil.e("FileUtil", "copyFile:" + e.getMessage());
            return false;
        }
    }

    /**
     * @return 文件名中第一个“.”之前的部分
     */
    public static String getFileName(String name) {
        if (name == null) {
            return "";
        }
        // Uses the first dot, so archive.tar.gz gives archive and .hidden gives an empty string.
        int index = name.indexOf('.');
        return index < 0 ? name : name.substring(0, index);
    }

    /**
     * @return 文件后缀（不含“.”）
     */
    public static String getFileType(String name) {
        if (name == null) {
            return "";
        }
        // Uses the last dot, so archive.tar.gz gives gz, and a trailing dot gives an empty string.
        int index = name.lastIndexOf('.');
        return index < 0 ? "" : name.substring(index + 1);
    }

    /**
     * 文件或目录大小
     *
     * @param sizeType 1 B，2 KB，3 MB，4 GB
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        // Directories are summed recursively. With sizeType 3, 3145728 bytes gives 3.0; any other
        // sizeType, including 1, returns bytes.
        long size = sizeOf(new File(path));
        switch (sizeType) {
            case 2:
                return size / 1024.0;
            case 3:
                return size / (1024.0 * 1024.0);
            case 4:
                return size / (1024.0 * 1024.0 * 1024.0);
            default:
                return size;
        }
    }

    private static long sizeOf(File file) {
        // A missing path is neither a file nor listable, so it counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * 按比例缩放图片
     */
    public static Bitmap compressBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        // Truncated, then clamped to at least 1 pixel, e.g. 100x3 at 0.2 gives 20x1 instead of
        // 20x0, a size a bitmap cannot have.
        int width = Math.max(1, (int) (bitmap.getWidth() * scale));
        int height = Math.max(1, (int) (bitmap.getHeight() * scale));
        // Filtering smooths the scaled result; this method does not recycle the source bitmap.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 保存图片为 JPEG
     *
     * @return 文件路径，失败时返回null
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String name, int quality) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(dir, name);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // quality is the JPEG quality, from 0 to 100; an existing file is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogPrintUtil.e("FileUtil", "saveBitmap:" + e.getMessage());
            return null;
        }
    }

    /**
     * 压缩单个文件为 zip
     */
    public static boolean zip(String source, String target) {
        File src = new File(source);
        if (!src.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src);
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target))) {
            // The archive holds one entry named after the source file, with no directory part.
            out.putNextEntry(new ZipEntry(src.getName()));
            copy(in, out);
            out.closeEntry();
            return true;
        } catch (Exception e) {
            LogPrintUtil.e("FileUtil", "zip:" + e.getMessage());
            return false;
        }
    }

    /**
     * Closes neither stream; the callers' try-with-resources blocks do that.
     */
    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
