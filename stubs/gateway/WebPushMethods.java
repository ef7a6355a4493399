/*
 * Stand-in for the app's server: the methods of the domain switch (the line probe), the background
 * photo upload (upload token, the file storage's upload, attaching the file to a waybill), computed
 * from the gateway's Store. Tables: uploadTokens (token -> phone), files (name -> bytes),
 * bill_files (billCode -> list of {fileName, operateType, expressCd}).
 */
package gateway;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class WebPushMethods {
    private WebPushMethods() { }

    public static void install(Gateway g) {
        Store s = g.store;
        // the line probe of the domain switch: a line that answers is usable
        g.open("tuxi.spm.endpoint", c -> true);
        g.method("tuxi.base.FileService.getUploadToken", c -> {
            String token = UUID.randomUUID().toString();
            s.<String>table("uploadTokens").put(token, c.user);
            return token;
        });
        g.open("tuxi.file.upload", c -> {
            if (c.str("token") == null || !s.table("uploadTokens").containsKey(c.str("token"))) {
                throw new Gateway.Failure("F401", "upload token invalid");
            }
            String name = c.str("filename");
            if (name == null || name.isEmpty()) name = UUID.randomUUID().toString();
            s.<byte[]>table("files").put(name, Base64.getDecoder().decode(c.str("content")));
            JsonObject out = new JsonObject();
            out.addProperty("fileName", name);
            return out;
        });
        g.method("tuxi.base.FileService.asynAddFile", c -> {
            String fileName = c.str("fileName");
            if (fileName == null || !s.table("files").containsKey(fileName)) {
                throw new Gateway.Failure("F404", "file not stored: " + fileName);
            }
            Map<String, List<Map<String, String>>> bills = s.table("bill_files");
            bills.computeIfAbsent(c.str("billCode"), k -> new ArrayList<>())
                    .add(Map.of("fileName", fileName, "operateType", String.valueOf(c.str("operateType")),
                            "expressCd", String.valueOf(c.str("expressCd"))));
            return fileName;
        });
    }
}
