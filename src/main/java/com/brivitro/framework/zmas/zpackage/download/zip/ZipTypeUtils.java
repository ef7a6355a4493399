/*
 * Identifies a file as zip or gzip by reading its first three bytes and turning them into an
 * uppercase hex string. That string is looked up in a table filled once from the FileType enum. An
 * unreadable file ends in null, and an unknown or short header finds no key.
 */
package com.brivitro.framework.zmas.zpackage.download.zip;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

public class ZipTypeUtils {
    private static final HashMap<String , String> sFileTypes = new HashMap<>();

    // 文件头（十六进制）与文件类型
    public enum FileType {
        ZIP("504B03", "zip"),
        GZ("1F8B08", "gz");
        private final String key;
        private final String type;

        FileType(String key, String type) {
            this.key = key;
            this.type = type;
        }

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

    }

    static {
        sFileTypes.put(FileType.GZ.getKey(), FileType.GZ.getType());
        sFileTypes.put(FileType.ZIP.getKey(), FileType.ZIP.getType());
    }

    /**
     * 将要读取文件头信息的文件的byte数组转换成string类型表示
     */
    private static String bytesToHexString(byte[] src) {

        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        String hv;
        for (byte aSrc : src) {
            // 以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，并转换为大写
            hv = Integer.toHexString(aSrc & 0xFF).toUpperCase();
            // Single-digit values are zero-padded so each byte takes two characters: 0x0B gives
            // 0B, which keeps the string the same width as the enum keys.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();

    }

    /**
     * 这个是读取文件头信息的
     */
    public static String getFileHeader(String filePath) {
        FileInputStream fileInputStream = null;
        byte[] b = new byte[3];
        String value = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            // Bytes past the end of a file shorter than three bytes stay zero, so that file's hex
            // string ends in 00 and matches no key.
            fileInputStream.read(b, 0, b.length);
            value = bytesToHexString(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fileInputStream) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * 判断文件类型
     */
    public static String getFileType(String filePath) {
        // A null header from a failed read is still a valid HashMap lookup and simply returns
        // null.
        return sFileTypes.get(getFileHeader(filePath));
    }
}
