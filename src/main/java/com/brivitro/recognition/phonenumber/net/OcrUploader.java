/*
 * Uploads one OCR photo to a recognition gateway and reports the outcome through the listener of
 * the callback passed in. postImage keeps the photo, token and user id in static fields, may write
 * a debug copy, re-encodes the bitmap as WEBP and sends it as one multipart/form-data part. A 200
 * reply is parsed into NetResult, which picks the final number against the local text. readStream
 * turns error bodies into a string. The static fields and the buffer are shared, so each call
 * replaces the values left by the previous one.
 */
package com.brivitro.recognition.phonenumber.net;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.recognition.phonenumber.tess.OCRResult;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import json.GsonProvider;
import ocr.OcrManager;

@NBSInstrumented
public class OcrUploader {

    /**
     * Scratch buffer for readStream; its length only limits how many bytes each read pulls, not
     * the size of the body.
     */
    public static byte[] buffer = new byte[70];
    /**
     * Photo of the latest upload; on success its text is replaced and its net flag set before it
     * goes to the listener.
     */
    public static OCRResult result;
    /**
     * Both are copied from postImage's arguments and sent as request headers.
     */
    public static String token;
    public static String userId;
    /**
     * 调试时，是否保存上传的照片
     */
    public static boolean saveDebugImage = false;

    /**
     * @param photo    照片
     * @param callback 识别结果回调
     * @param token    token
     * @param userId   userId或openid
     */
    public static void postImage(OCRResult photo, OcrCallback callback, String token, String userId) {
        // callback must be an OcrManager.UploadCallback, because every outcome, the exception path
        // included, is delivered by casting to it and calling its listener.
        result = photo;

        OcrUploader.token = token;
        OcrUploader.userId = userId;

        Bitmap src = photo.getBitmap();

        // The debug copy goes to a fixed external-storage folder at quality 75; if the folder is
        // missing or writing fails, the error is printed and the upload still proceeds.
        if (saveDebugImage) {
            try {
                BufferedOutputStream write = new BufferedOutputStream(
                        new FileOutputStream("/storage/emulated/0/ztoe/" + System.currentTimeMillis() + ".jpg"));
                src.compress(Bitmap.CompressFormat.WEBP, 75, write);
                write.flush();
                write.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A mutable ARGB_8888 copy is compressed at quality 85 into memory, so the whole image
        // body is held as one byte array before sending.
        Bitmap newBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        newBitmap.compress(Bitmap.CompressFormat.WEBP, 85, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();

        // Timing starts before connecting, so uploadCosted covers connect, write and server time
        // up to a 200 reply.
        long uploadStart = System.currentTimeMillis();

        //参见RFC1867
        String boundary = "*****";
        try {
            // idType 1 selects one gateway path and every other value selects the other; the same
            // field chooses the id header below.
            String doMain = OcrManager.instance.idType == 1
                    ? "https://ocr-gateway.example/socr" : "https://ocr-gateway.example/wjSocr";
            URL url = new URL(doMain);
            HttpURLConnection connection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            // Both timeouts are 2 seconds; a timeout throws, and the outer catch reports it to the
            // listener with the exception text.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("x-token", token);

            int type = OcrManager.instance.idType;
            // idType 0 sends the id as x-userid and 1 sends it as x-openid; any other value sends
            // no id header.
            if (type == 0) {//0 userid
                connection.setRequestProperty("x-userid", userId);
            } else if (type == 1) {//1 openid
                connection.setRequestProperty("x-openid", userId);
            }

            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            connection.connect();

            // Body order is opening boundary line, part headers naming the field image, blank
            // line, raw WEBP bytes, CRLF, closing boundary.
            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            dos.writeBytes("--" + boundary + "\r\n");
            dos.writeBytes("Content-Disposition: form-data; name=\"image\"; filename=\"Android%webp\"" + "\r\n");
            dos.writeBytes("\r\n");
            dos.write(bytes);
            dos.writeBytes("\r\n");
            dos.writeBytes("--" + boundary + "--" + "\r\n");
            dos.flush();

            // getResponseCode finishes the request and waits for the status; only 200 counts as
            // success, and every other code reads the error stream.
            int code = connection.getResponseCode();
            Log.e("OCRApi", "post请求返回Code:" + code);
            if (HttpURLConnection.HTTP_OK == code) {
                long uploadCosted = System.currentTimeMillis() - uploadStart;
                //获取返回内容
                StringBuilder builder = new StringBuilder();
                String line = new String();
                BufferedReader breader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                // Lines are joined again with "\n", so CRLF line ends in the reply become LF,
                // which leaves JSON parsing unaffected.
                while ((line = breader.readLine()) != null) {
                    builder.append(line).append("\n");
                }
                breader.close();
                String costStr = String.valueOf(uploadCosted);
                Log.e("OCRApi", builder.toString() + "localResult= " + result.getText());

                Gson gson = GsonProvider.gson;

                NetResult netResult = null;
                try {
                    // Parse errors leave netResult null, which is reported as a failure below.
                    netResult = !(gson instanceof Gson) ? gson.fromJson(builder.toString(), NetResult.class)
                            : NBSGsonInstrumentation.fromJson(gson, builder.toString(), NetResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A 200 reply that does not parse is reported to the listener as a failure.
                if (netResult != null) {
                    // The local text settles disagreement between the two server candidates;
                    // example: server "A" and "B" with local "B" gives "B", while a null or empty
                    // pick is reported as "failed".
                    String num = netResult.findBestNum(result.getText());
                    if (!TextUtils.isEmpty(num)) {
                        // The text is replaced with the server pick and flagged as a net result
                        // before the listener receives the same object.
                        result.setText(num);

                        result.setNetResult(true);
                        ((OcrManager.UploadCallback) callback).listener.onOCRSuccess(result);
                    } else {
                        ((OcrManager.UploadCallback) callback).listener.onOCRFail("failed");
                    }
                } else {
                    ((OcrManager.UploadCallback) callback).listener.onOCRFail("failed");
                }
            } else {
                //错误回执
                String errorMsg = readStream(connection.getErrorStream());
                ((OcrManager.UploadCallback) callback).listener.onOCRFail(errorMsg);
            }
            // Reached only when every branch above finished without throwing.
            connection.disconnect();
        } catch (Exception e) {
            ((OcrManager.UploadCallback) callback).listener.onOCRFail("post异常:" + e.toString());
        }
    }

    /**
     * Reads the stream to its end and decodes it with the platform default charset; any Throwable,
     * including a null stream, is logged and gives null, which the caller passes on to onOCRFail.
     */
    public static String readStream(InputStream is) {
        try {
            Arrays.fill(buffer, (byte) 0);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len = -1;
            // -1 marks the end of the stream; a read may return fewer bytes than the buffer holds,
            // so only len bytes are copied.
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.close();
            // The stream is closed here, so callers must not read from it again.
            is.close();
            byte[] data = bos.toByteArray();
            return new String(data);
        } catch (Throwable e) {
            Log.e("转换异常", e.toString());
            return null;
        }
    }

    /**
     * 识别结果回调的标记接口，结果由实现类中的listener接收
     */
    public interface OcrCallback {
    }

}
