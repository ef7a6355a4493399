/*
 * Bridge handler for saveFile. It decodes the Base64 text under "data" and writes it to
 * webapp/files/<fileName> in internal storage, then answers with the absolute path.
 */
package handler;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call saveFile.
 */
public class SaveFileHandler extends AbstractBridgeHandler<Map, Object> {
    @Override
    public void invoke(Object data, BridgeCallback callback) {
        Map params = (Map) data;
        Object name = params == null ? null : params.get("fileName");
        Object content = params == null ? null : params.get("data");
        // Both keys are required. A missing map or key fails with 1004 before any directory or
        // file is created.
        if (name == null || content == null) {
            callback.respond(response.onFail("1004", "参数解析异常"));
            return;
        }
        File dir = new File(activity.getFilesDir(), "webapp/files");
        dir.mkdirs();
        // Only the last segment of fileName is kept, so "a/../b.txt" becomes b.txt inside dir. A
        // file already there with that name is overwritten.
        File file = new File(dir, new File(String.valueOf(name)).getName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Invalid Base64 throws IllegalArgumentException, which is caught like an I/O error
            // and answers 1008.
            out.write(Base64.decode(String.valueOf(content), Base64.DEFAULT));
            Map<String, Object> result = new HashMap<>();
            result.put("path", file.getAbsolutePath());
            callback.respond(response.onSuccess(result));
        } catch (Exception e) {
            callback.respond(response.onFail("1008", e.getMessage()));
        }
    }

    @Override
    public String getName() {
        return "saveFile";
    }
}
