/*
 * Deletes one key from the store the request selects: the in-memory bucket for the SSO app id, the
 * global store, or that id's SharedPreferences. Success is reported whether or not the key existed
 * and whether or not the preferences were found.
 */
package app.bridge.handler;

import android.content.SharedPreferences;

import com.brivitro.framework.webapp.bridge.bean.request.StorageInfo;

import storage.StorageManager;
import memory.MemoryStorage;
import webapp.BridgeCallback;

public class RemoveStorageHandler extends AbstractBridgeHandler<StorageInfo, Object> {

    @Override
    public void invoke(Object data, BridgeCallback callback) {

        StorageInfo storageInfo = (StorageInfo) data;

        if (storageInfo.isMemory()) {
            // 内存中操作
            MemoryStorage.getInstance().getBucket(storageInfo.getSsoAppId()).remove(storageInfo.getKey());
        } else {
            // sp中操作
            if (storageInfo.isGlobal()) {
                StorageManager.instance.removeGlobal(storageInfo.getKey());
            } else {
                SharedPreferences preferences = StorageManager.instance.getPreferences(storageInfo.getSsoAppId());
                if (preferences != null && preferences.edit() != null) {
                    // commit() writes synchronously, so the removal is in place before the success
                    // reply is sent.
                    preferences.edit().remove(storageInfo.getKey()).commit();
                }
            }

        }

        callback.respond(response.onSuccess());
    }

    @Override
    public String getName() {
        return "removeStorage";
    }
}
