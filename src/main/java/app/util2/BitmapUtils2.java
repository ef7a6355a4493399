/*
 * Converts between images and Base64 text with Base64.DEFAULT. A Base64 string is decoded into a
 * Bitmap through the NBS wrapper around BitmapFactory, a Bitmap is compressed to JPEG and then
 * encoded, and a file's raw bytes are read and encoded as they are. The two encoders catch
 * IOException and return null instead of throwing, and the Bitmap encoder also returns null for a
 * null bitmap.
 */
package app.util2;

import android.graphics.Bitmap;
import android.util.Base64;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 图片转码
 */
@NBSInstrumented
public class BitmapUtils2 {

    /**
     * base64 转 Bitmap
     */
    public static Bitmap decodeBitmap(String base64) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
        // here.
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        return NBSBitmapFactoryInstrumentation.decodeByteArray(decode, 0, decode.length);
    }


    /**
     * 创建一个用于字节输出的对象
     * 将Bitmap写入字节输出流ByteArrayOutputStream
     * 把bitmap 输出到流，格式为 JPEG，保存到 ByteArrayOutputStream 中，100表示最高质量
     * 字节输出流ByteArrayOutputStream() 转化为 base64 字符串
     * bitmap 为 null 或写入失败时返回 null
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String base64 = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        if (bitmap != null) {
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparent pixels of the source are not kept in
                // the output.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                // ByteArrayOutputStream keeps its bytes after close, so reading them here still
                // works.
                byte[] imageBytes = byteArrayOutputStream.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output, so callers that need a
                // single line must strip them.
                base64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.flush();
                        byteArrayOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * 将文件转成base64 字符串
     *
     * @param path 文件路径
     * @return 返回base64 字符串，读取失败时返回 null
     */
    public static String encodeFileToBase64(String path) {
        //文件路径
        File file = new File(path);
        try {
            // A missing path lands in the FileNotFoundException branch and the method returns
            // null.
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            fileInputStream.read(buffer);
            fileInputStream.close();
            // An existing but empty file yields an empty string rather than null.
            return Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
