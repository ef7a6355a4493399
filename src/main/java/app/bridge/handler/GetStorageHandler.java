/*
 * Looks a key up in one of three stores chosen by the request: the in-memory bucket per SSO app
 * id, the global store, or per-app SharedPreferences. A value is returned only if a second check
 * on the same store finds the key. This is how a stored empty string is told apart from a missing
 * key.
 */
package app.bridge.handler;

import android.content.SharedPreferences;

import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.bridge.bean.request.StorageInfo;
import com.brivitro.framework.webapp.bridge.bean.response.StorageBean;

import java.util.ArrayList;

import storage.StorageManager;
import memory.MemoryStorage;
import webapp.BridgeCallback;

public class GetStorageHandler extends AbstractBridgeHandler<StorageInfo, Object> {

    @Override
    public void invoke(Object data, BridgeCallback callback) {
        StorageInfo storageInfo = (StorageInfo) data;

        // Stays as initialised when the per-app preferences are null; the presence check below
        // then reports the key as missing.
        String content = "";

        if (storageInfo.isMemory()) {
            content = (String) MemoryStorage.getInstance().getBucket(storageInfo.getSsoAppId())
                    .get(storageInfo.getKey());
        } else {
            if (storageInfo.isGlobal()) {
                content = StorageManager.instance.getGlobal(storageInfo.getKey());
            } else {
                SharedPreferences preferences = StorageManager.instance.getPreferences(storageInfo.getSsoAppId());
                if (preferences != null) {
                    // With the "" default, getString alone cannot tell a missing key from an empty
                    // value, hence the separate presence check.
                    content = preferences.getString(storageInfo.getKey(), "");
                }
            }
        }

        // A null content fails at once with 1009, without running the presence check.
        if (content == null) {
            callback.respond(response.onFail("1009", getString(R.string.unfound_storage_key)));
            return;
        } else {
            boolean contains;
            if (storageInfo.isMemory()) {
                contains = new ArrayList<>(MemoryStorage.getInstance().getBucket(storageInfo.getSsoAppId()).keySet())
                        .contains(storageInfo.getKey());
            } else {
                if (storageInfo.isGlobal()) {
                    contains = StorageManager.instance.containsGlobal(storageInfo.getKey());
                } else {
                    SharedPreferences preferences = StorageManager.instance.getPreferences(storageInfo.getSsoAppId());
                    contains = preferences != null && preferences.contains(storageInfo.getKey());
                }
            }

            // Presence is judged on the same store the value came from. For example, a key stored
            // with an empty value passes and returns that empty value as success.
            if (contains) {
                callback.respond(response.onSuccess(new StorageBean(content)));
            } else {
                callback.respond(response.onFail("1009", getString(R.string.unfound_storage_key)));
            }
        }
    }

    @Override
    public String getName() {
        return "getStorage";
    }
}
