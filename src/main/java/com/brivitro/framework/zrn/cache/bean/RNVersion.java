/*
 * Describes the app for a version lookup: the platform is fixed to Android, bundleId to the
 * package name and version to the app version name, while appKey, userCode and tag are left for
 * the caller to set.
 */
package com.brivitro.framework.zrn.cache.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Map;

import app.util2.AppContext;

@Keep
public class RNVersion {

	public String appKey;

	public String userCode;

	public String plateForm;

	public String bundleId;

	public String version;

	public Map<String, Object> tag;

	/**
	 * Read once when the class is initialized and shared by every instance.
	 */
	public static String pkName = AppContext.getPackageName();

	public RNVersion() {
		plateForm = "Android";
		bundleId = pkName;
		version = AppContext.getVersionName();
	}

	@NonNull
	@Override
	public String toString() {
		return "RNVersion{" +
				"appKey='" + appKey + '\'' +
				", userCode='" + userCode + '\'' +
				", plateForm='" + plateForm + '\'' +
				", bundleId='" + bundleId + '\'' +
				", version='" + version + '\'' +
				", tag=" + tag +
				'}';
	}
}
