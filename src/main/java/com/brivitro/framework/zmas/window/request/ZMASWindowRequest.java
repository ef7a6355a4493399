/*
 * Request passed to a handler: an Android context, an opaque JS-side context and typed parameters.
 */
package com.brivitro.framework.zmas.window.request;

import android.content.Context;

public interface ZMASWindowRequest<T> {
	Context getContext();

	Object getJsContext();

	T getParams();

}
