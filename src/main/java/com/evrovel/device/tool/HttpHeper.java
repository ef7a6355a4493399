/*
 * Sends one blocking POST with a UTF-8 JSON body and reads the whole reply as UTF-8 text. Every
 * failure, from a bad URL or a timeout to a status other than 200, becomes null. The connection is
 * disconnected on every path, including early returns.
 */
package com.evrovel.device.tool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a JSON text to the device server and returns the answer's body, or null when the call fails.
 */
public class HttpHeper {

    public static String httpUrlConnectionPost(String url, String data) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // Both timeouts are ten seconds, so a stalled server gives null after at most that
            // long for connecting and again for each read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream os = conn.getOutputStream()) {
                // A null data throws here and, like any other error in the try block, ends in
                // null.
                os.write(data.getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream is = conn.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n;
                while ((n = is.read(buf)) > 0) bos.write(buf, 0, n);
                return bos.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
