/*
 * Reads a whole file into a String through FileReader, which decodes with the platform default
 * charset; any failure returns null instead of throwing.
 */
package app.encode;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileReader;

/**
 * 文件操作相关工具类.
 */
public final class FileUtils {

    /**
     * 读取文件内容到String.
     *
     * @param file File.
     * @return 字符串.
     */
    public static String readFile(final File file) {
        FileReader reader = null;
        try {
            reader = new FileReader(file);
            char[] cs = new char[8192];
            CharArrayWriter cwriter = new CharArrayWriter();
            int len = 0;
            // read returns -1 at end of file, so an empty file ends the loop at once and yields an
            // empty string.
            while ((len = reader.read(cs)) > 0) {
                cwriter.write(cs, 0, len);
            }
            return cwriter.toString();
        } catch (Exception e) {
            return null;
        } finally {
            // Errors from close are swallowed, so they cannot replace the value already being
            // returned.
            try {
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
            } catch (Exception e2) {
            }
        }
    }


}
