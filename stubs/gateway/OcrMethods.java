/*
 * Stand-in for the app's server, OCR area: the server-side phone recognition
 * tuxi.cdc.phone.ocr (scan/repo/JointDistScanApi.recognizePhoneOcr), computed from the Store.
 *
 * Table: ocr_images (md5 of an image's bytes -> the phone number written on it). The request's image
 * must match its md5; an image the table does not know is answered as not recognised.
 */
package gateway;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OcrMethods {
    private OcrMethods() {}

    public static void install(Gateway g) {
        Store s = g.store;
        g.method("tuxi.cdc.phone.ocr", c -> phoneOcr(s, c));
    }

    static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    private static Object phoneOcr(Store s, Gateway.Call c) throws Gateway.Failure {
        String base64 = c.str("base64Img");
        String md5 = c.str("md5");
        if (base64 == null || base64.isEmpty() || md5 == null || md5.isEmpty()) {
            throw new Gateway.Failure("PARAM_ERROR", "base64Img and md5 are required");
        }
        byte[] image;
        String actual;
        try {
            image = Base64.getMimeDecoder().decode(base64);
            actual = md5(image);
        } catch (Exception e) {
            throw new Gateway.Failure("PARAM_ERROR", "base64Img is not base64");
        }
        if (!actual.equalsIgnoreCase(md5)) {
            throw new Gateway.Failure("MD5_MISMATCH", "md5 does not match the image");
        }
        Map<String, String> images = s.table("ocr_images");
        String phone = images.get(actual);
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("phone", phone == null ? "" : phone);
        resp.put("backMsg", phone == null ? "" : "ok");
        resp.put("errorMsg", phone == null ? "no phone number recognised" : "");
        resp.put("errorCode", phone == null ? "OCR_NONE" : "");
        return resp;
    }
}
