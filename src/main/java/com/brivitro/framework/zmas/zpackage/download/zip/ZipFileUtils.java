/*
 * Unpacks a downloaded archive, picking the method from the file's leading bytes via ZipTypeUtils
 * rather than from its name. unZipFile checks its inputs, then sends gzip files to a single-stream
 * copy and zip files to an entry-by-entry extraction. Both paths copy in 1024-byte chunks and
 * return the target on success or null on failure. Both try to remove their output when an error
 * occurs.
 */
package com.brivitro.framework.zmas.zpackage.download.zip;

import android.text.TextUtils;

import com.brivitro.framework.zmas.base.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipFileUtils {

    /**
     * The result stays null unless the whole stream is copied, and any Throwable deletes the
     * partial output.
     */
    private static File unGZip(File gzFile, File unGzFile) {
        File unGZipFile = null;
        FileInputStream fileInputStream = null;
        GZIPInputStream gzipInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(gzFile);
            gzipInputStream = new GZIPInputStream(fileInputStream);
            fileOutputStream = new FileOutputStream(unGzFile);
            byte[] gzDatas = new byte[1024];
            int length;
            while ((length = gzipInputStream.read(gzDatas)) != -1) {
                fileOutputStream.write(gzDatas, 0, length);
                fileOutputStream.flush();
            }
            unGZipFile = unGzFile;
        } catch (Throwable throwable) {
            FileUtil.delete(unGzFile);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closing the gzip stream also closes the FileInputStream it wraps.
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return unGZipFile;
    }


    /**
     * Writes every entry whose resolved path lies inside the directory unzipFile and then returns
     * that directory. Entries that resolve outside it are skipped, and any exception yields null.
     */
    private static File unZip(File zipFile, File unzipFile) {
        ZipInputStream zipInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            zipInputStream = new ZipInputStream(new FileInputStream(zipFile.getAbsolutePath()));
            ZipEntry zipEntry;
            String szName = "";
            // The trailing separator keeps the prefix test exact: against the root /data/out/, a
            // resolved /data/outside fails, though a bare /data/out prefix would let it pass.
            String unzipRoot = unzipFile.getCanonicalPath() + File.separator;
            while ((zipEntry = zipInputStream.getNextEntry()) != null){
                szName = zipEntry.getName();
                // Directory entry names end with a slash, so dropping the last character turns
                // dir/sub/ into dir/sub.
                if (zipEntry.isDirectory()) {
                    //get the folder name
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(unzipFile, szName);
                    // skip entries that would land outside the target directory
                    if (!folder.getCanonicalPath().startsWith(unzipRoot)) {
                        continue;
                    }
                    folder.mkdirs();
                } else {
                    File file = new File(unzipFile, szName);
                    // skip entries that would land outside the target directory
                    if (!file.getCanonicalPath().startsWith(unzipRoot)) {
                        continue;
                    }
                    if (!file.exists()){
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    // The field keeps the latest stream so the finally block can close it when a
                    // write throws before the close below.
                    fileOutputStream = new FileOutputStream(file);
                    int len;
                    byte[] buffer = new byte[1024];
                    // This read returns -1 at the end of the current entry, so the loop copies
                    // exactly one file.
                    while ((len = zipInputStream.read(buffer))!= -1){
                        fileOutputStream.write(buffer, 0, len);
                        fileOutputStream.flush();
                    }
                    fileOutputStream.close();
                }
            }
            return unzipFile;
        }catch (Exception e){
            unzipFile.delete();
            return null;
        }finally {
            if (zipInputStream != null){
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null){
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when srcFile is null or missing, destFile is null, the header is neither gzip
     * nor zip, or unpacking fails. destFile is the output file for gzip and the extraction root
     * for zip.
     */
    public static File unZipFile(File srcFile, File destFile) {
        File destopZipFile = null;
        if (srcFile != null && srcFile.exists() && destFile != null) {
            if (!destFile.exists()) {
                // 不存在时，创建相关目录
                destFile.getParentFile().mkdirs();
            }
            String szFileType = ZipTypeUtils.getFileType(srcFile.getAbsolutePath());
            if (TextUtils.equals(szFileType, ZipTypeUtils.FileType.GZ.getType())) {
                destopZipFile = unGZip(srcFile, destFile);
            } else if (TextUtils.equals(szFileType, ZipTypeUtils.FileType.ZIP.getType())) {
                destopZipFile = unZip(srcFile, destFile);
            }
        }
        return destopZipFile;
    }
}
