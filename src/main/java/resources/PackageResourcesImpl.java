/*
 * Holds one parsed JSON tree that load replaces and readText walks; a failed load leaves an empty
 * tree, so reads then return null instead of throwing.
 */
package resources;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.resource.PackageResources;

/**
 * The package's resource reader: a JSON config loaded from a stream, whose values are read by
 * "/"-separated paths (e.g. "client/app_id"); unknown paths read as null.
 */
public class PackageResourcesImpl extends PackageResources {

    private final Context context;
    private final String packageName;
    /**
     * Starts empty, so readText works before any load.
     */
    private JSONObject root = new JSONObject();

    public PackageResourcesImpl(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void load(InputStream inputStream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            root = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // A read error, or text that is not a JSON object, also drops any tree loaded earlier.
            root = new JSONObject();
        } finally {
            try {
                // The stream is closed here in every case, so the caller gives it up.
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public String readText(String resName) {
        if (resName == null) {
            return null;
        }
        Object node = root;
        for (String part : resName.split("/")) {
            // Empty segments are skipped, so "/client//app_id/" reads the same as "client/app_id".
            if (part.isEmpty()) {
                continue;
            }
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(part);
        }
        // Leaves come back as text: numbers and booleans via String.valueOf, a JSON null as
        // "null", arrays as JSON text; objects, missing keys and the empty path give null.
        return node == null || node instanceof JSONObject ? null : String.valueOf(node);
    }
}
