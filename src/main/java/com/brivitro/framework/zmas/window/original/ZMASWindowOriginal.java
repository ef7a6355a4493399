/*
 * Adapts the ZMASWindow module to the IOriginal interface. init turns logging on when the
 * environment is 0 or 1 and then initializes ZMASWindow with the application. getName reports the
 * module's name, and setConfigParameters ignores its map. The other interface methods forward to
 * static helpers in OriginalDefaults, passing this instance first. Each of those forwarding
 * methods catches any Throwable and hands it to rethrow, so checked exceptions leave methods that
 * do not declare them.
 */
package com.brivitro.framework.zmas.window.original;

import android.app.Application;

import androidx.annotation.Keep;

import com.brivitro.framework.original.core.OriginalDefaults;
import com.brivitro.framework.original.core.IOriginal;
import com.brivitro.framework.original.core.adapter.ZOriginalObserverCallback;
import com.brivitro.framework.original.core.bean.ZOriginalUserInfo;
import com.brivitro.framework.original.core.config.ZOriginalH5CachePolicy;
import com.brivitro.framework.original.core.config.ZOriginalRNCachePolicy;
import com.brivitro.framework.zmas.window.ZMASWindow;

import java.util.Map;

@Keep
public class ZMASWindowOriginal implements IOriginal {
	@Override
	public void setConfigParameters(Map<String, Object> parameters) throws Throwable {

	}

	@Override
	public void init(Application application, String appKey, int environment) throws Throwable {
		// openLog runs before init and only for these two values; any other environment, such as
		// 2, goes straight to init with logging left off.
		if (environment == 0 || environment == 1) {
			ZMASWindow.openLog();
		}
		ZMASWindow.init(application);
	}

	@Override
	public String getName() {
		// Fixed name this module reports through the IOriginal interface.
		return "ZMASWindow";
	}

	@Override
	public Object addObserver(String name, String key, ZOriginalObserverCallback callback) {
		// Every delegate below passes this instance to OriginalDefaults and lets any throwable it
		// raises propagate unchanged instead of being wrapped.
		try {
			return OriginalDefaults.addObserver(this, name, key, callback);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void removeObserver(Object observer) {
		try {
			OriginalDefaults.removeObserver(this, observer);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void prepareLoadBusinessBundle(String bundleName) {
		try {
			OriginalDefaults.prepareLoadBusinessBundle(this, bundleName);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void addRNCachePolicy(String appKey, ZOriginalRNCachePolicy policy, String value) {
		try {
			OriginalDefaults.addRNCachePolicy(this, appKey, policy, value);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void cacheReactHostWithAppKey(String appKey) {
		try {
			OriginalDefaults.cacheReactHostWithAppKey(this, appKey);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void login(ZOriginalUserInfo userInfo) {
		try {
			OriginalDefaults.login(this, userInfo);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void logout() {
		try {
			OriginalDefaults.logout(this);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public void registerOfflineLocalResource(String url, String path, ZOriginalH5CachePolicy policy) {
		try {
			OriginalDefaults.registerOfflineLocalResource(this, url, path, policy);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public Object getValue(String name, String key, Object defaultValue) {
		try {
			return OriginalDefaults.getValue(this, name, key, defaultValue);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable unchecked, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
		// RuntimeException return type is never produced, but it lets callers write throw
		// rethrow(...) so the compiler sees that branch end.
		throw (T) thrown;
	}

}
