/*
 * Stores a string value under a key for the web page, in one of three places chosen first by the
 * memory flag and then by the global flag. The places are the global preferences, the preferences
 * StorageManager holds for the request's ssoAppId, or the in-memory map for that id. Success is
 * always reported, even when the preferences are missing and nothing is written.
 */
package app.bridge.handler;

import android.content.SharedPreferences;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.StorageInfo;

import java.util.Map;

import memory.MemoryStorage;
import storage.StorageManager;
import prefs.PrefsHelper;
import webapp.BridgeCallback;

public class SetStorageHandler extends AbstractBridgeHandler<StorageInfo, WebResponseBean> {

	@Override
	public void handleTyped(StorageInfo d, BridgeCallback callback) {
		StorageInfo info = d;
		if (!info.isMemory()) {
			if (info.isGlobal()) {
				StorageManager manager = StorageManager.instance;
				String key = info.getKey();
				String data = info.getData();
				SharedPreferences globalPreferences = manager.globalPreferences;
				if (globalPreferences != null && globalPreferences.edit() != null) {
					// Global writes go through PrefsHelper; per-app writes below call commit on
					// the editor directly.
					PrefsHelper.putString(manager.globalPreferences, key, data);
				}
			} else {
				StorageManager manager = StorageManager.instance;
				String ssoAppId = info.getSsoAppId();
				String key = info.getKey();
				String data = info.getData();
				SharedPreferences preferences = manager.getPreferences(ssoAppId);
				if (preferences != null && preferences.edit() != null) {
					// commit writes synchronously before the success reply is sent.
					preferences.edit().putString(key, data).commit();
				}
			}
		} else {
			MemoryStorage storage = MemoryStorage.getInstance();
			info.isGlobal();
			// For memory storage the global flag has no effect; values are always kept per
			// ssoAppId.
			String ssoAppId = info.getSsoAppId();
			String key = info.getKey();
			String data = info.getData();
			Map map = storage.getStorage(ssoAppId);
			// After the put, the map is stored back in storageMap under the same ssoAppId, so
			// later reads find the updated map whatever getStorage returned.
			map.put(key, data);
			((Map) storage.storageMap).put(ssoAppId, map);
		}
		callback.onResult(response.onSuccess());
	}

	@Override
	public String getName() {
		return "setStorage";
	}
}
