/*
 * Holds a site, a user id and extra entries, and flattens them together with device details into
 * one tag map.
 */
package com.brivitro.framework.zrn.cache.bean;

import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.util2.DeviceUtils2;

@Keep
public class RNTag {

	public String site;

	public String userId;

	public Map<String, Object> map;

	public RNTag() {
		// Starts empty rather than null, but the field is public and can be replaced, so toTag
		// still checks for null.
		map = new HashMap<>();
	}

	@NonNull
	@Override
	public String toString() {
		return "RNTag{" +
				"site='" + site + '\'' +
				", userId='" + userId + '\'' +
				", map=" + map +
				'}';
	}

	@NonNull
	public Map<String, Object> toTag() {
		Map<String, Object> tags = new HashMap<>();
		tags.put("site", site);
		tags.put("userId", userId);
		tags.put("osVersion", Build.VERSION.RELEASE);
		tags.put("brand", Build.BRAND);
		tags.put("model", DeviceUtils2.getDeviceModel());

		// Extra entries are copied last, so a key such as "site" or "model" in map overwrites the
		// built-in value.
		if (map != null && !map.isEmpty()) {
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				tags.put(entry.getKey(), entry.getValue());
			}
		}

		return tags;
	}
}
