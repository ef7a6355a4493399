/*
 * Empties the storage scope the request names: the in-memory bucket for getSsoAppId(), or that
 * id's SharedPreferences. The caller is told success in every branch.
 */
package app.bridge.handler;

import android.content.SharedPreferences;

import com.brivitro.framework.webapp.bridge.bean.request.StorageInfo;

import storage.StorageManager;
import memory.MemoryStorage;
import webapp.BridgeCallback;

public class ClearStorageHandler extends AbstractBridgeHandler<StorageInfo, Object> {

    @Override
    public void invoke(Object data, BridgeCallback callback) {

        StorageInfo storageInfo = (StorageInfo) data;

        if (storageInfo.isMemory()) {
            MemoryStorage.getInstance().getBucket(storageInfo.getSsoAppId()).clear();
        } else {
            // A global request falls through with no change, so only per-app preferences are ever
            // cleared here.
            if (!storageInfo.isGlobal()) {
                SharedPreferences preferences = StorageManager.instance.getPreferences(storageInfo.getSsoAppId());
                if (preferences != null && preferences.edit() != null) {
                    // commit() writes synchronously, so the clear is in place before the success
                    // reply is sent.
                    preferences.edit().clear().commit();
                }
            }
        }
        callback.respond(response.onSuccess());
    }


    @Override
    public String getName() {
        return "clearStorage";
    }
}
