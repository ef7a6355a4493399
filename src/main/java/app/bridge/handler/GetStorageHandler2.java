/*
 * Returns the list of keys stored for the request's ssoAppId, with no values. The keys come from
 * the persistent preferences that StorageManager holds for that id, or from the in-memory store
 * when the request's memory flag is set.
 */
package app.bridge.handler;

import android.content.SharedPreferences;

import com.brivitro.framework.webapp.bridge.bean.request.StorageInfo;
import com.brivitro.framework.webapp.bridge.bean.response.StorageBean;

import java.util.ArrayList;
import java.util.Set;

import memory.MemoryStorage;
import storage.StorageManager;
import webapp.BridgeCallback;

/**
 * @description GetStorageInfo
 */
public class GetStorageHandler2 extends AbstractBridgeHandler<StorageInfo, StorageBean> {
	@Override
	public void handleTyped(StorageInfo d, BridgeCallback callback) {
		StorageInfo info = d;
		ArrayList<String> keys;
		if (!info.isMemory()) {
			final SharedPreferences preferences =
					StorageManager.instance.getPreferences(info.getSsoAppId());
			if (preferences == null) {
				// When there are no preferences for this app id, the reply is an empty key list
				// rather than a failure.
				keys = new ArrayList<>();
			} else {
				final Set<String> keySet = preferences.getAll().keySet();
				keys = new ArrayList<>(keySet);
			}
		} else {
			keys = new ArrayList<>(MemoryStorage.getInstance().getStorage(info.getSsoAppId()).keySet());
		}
		// The key list is wrapped in a StorageBean and sent as success through the shared response
		// bean.
		callback.onResult(response.onSuccess(new StorageBean(keys)));
	}

	@Override
	public String getName() {
		return "getStorageInfo";
	}
}
