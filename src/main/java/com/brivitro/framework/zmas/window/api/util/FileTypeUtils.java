/*
 * Guesses an image file's type from its first bytes. readHeader turns up to eight bytes into an
 * uppercase hex string, and getFileType returns the type of the first FileType whose header string
 * starts it; otherwise the result is null.
 */
package com.brivitro.framework.zmas.window.api.util;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 按文件头判断文件类型
 */
public class FileTypeUtils {

    public enum FileType {
        JPG("jpg", "FFD8FF"),
        PNG_6("png", "89504E470D0A"),
        PNG("png", "89504E47"),
        GIF("gif", "47494638"),
        TIF("tif", "49492A00"),
        BMP("bmp", "424D");

        private final String type;
        private final String header;

        FileType(String type, String header) {
            this.type = type;
            this.header = header;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * @return 文件头匹配到的类型，无法识别时返回null
     */
    public static String getFileType(String path) {
        String header = readHeader(path);
        if (header == null) {
            return null;
        }
        // Entries are checked in declaration order and the first match wins; PNG_6 and PNG both
        // yield "png".
        for (FileType fileType : FileType.values()) {
            if (header.startsWith(fileType.header)) {
                return fileType.type;
            }
        }
        return null;
    }

    private static String readHeader(String path) {
        byte[] bytes = new byte[8];
        try (InputStream in = new FileInputStream(path)) {
            // One read may return fewer than 8 bytes, and a file shorter than a signature gives a
            // short header that no entry matches. An empty file reads -1, giving null.
            int len = in.read(bytes);
            if (len <= 0) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < len; i++) {
                // Masking with 0xff takes the byte as unsigned, so each byte is written as exactly
                // two hex digits.
                sb.append(String.format("%02X", bytes[i] & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
