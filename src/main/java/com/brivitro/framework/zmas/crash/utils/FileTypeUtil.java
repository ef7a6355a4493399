/*
 * Splits file names on literal dots to return the last part as the type, or the first part as the
 * bare name.
 */
package com.brivitro.framework.zmas.crash.utils;

import android.text.TextUtils;

/**   
 * 简介: 文件类型工具类
 */
public class FileTypeUtil {
    /**
     * 获取文件类型
     * @param fileName 文件名
     **/
    public static String getFileType(String fileName) {
        // A name with no dot or only a trailing dot, such as "readme" or "a.", gives fewer than
        // two parts and returns "".
        String[] fileNames = fileName.split("\\.");
        if (fileNames.length < 2){
            return "";
        }
        return fileNames[fileNames.length-1];
    }

    /**
     * 获取不带后缀的文件名
     * @param fileName 文件名
     * @return 不带后缀的文件名
     */
    public static String getFileNameNoSuffix(String fileName){
        if (TextUtils.isEmpty(fileName)){
            return "";
        }
        String[] fileNames = fileName.split("\\.");
        if (fileNames == null || fileNames.length <= 0){
            return "";
        }
        // Only the part before the first dot is kept: "a.tar.gz" gives "a", and ".bashrc" gives
        // "".
        return fileNames[0];
    }

}
