/*
 * Base class for React Native view managers, with a check that subclasses use to skip work when
 * the view's Activity is finishing or destroyed.
 */
package com.brivitro.framework.zrn.components;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;

public abstract class LegoRNViewManager<T extends View> extends SimpleViewManager<T> {

	public boolean checkActivityDestroyed(Context context) {
		boolean result = false;

		// A context that is not an Activity is reported as not destroyed.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (activity.isFinishing() || activity.isDestroyed()) {
				result = true;
			}
		}

		return result;
	}
}
