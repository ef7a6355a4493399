/*
 * Base for bridge handlers that take a JSON request string and parse it with Gson into the
 * subclass's first type argument. The parsed request then passes down a chain of overridable entry
 * points ending in handleTyped. Subclasses reply through the callback, using the response bean.
 * Parse or handler errors reply with failure code 1004.
 */
package app.bridge.handler;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.StringRes;
import androidx.camera.core.impl.utils.futures.ListenerDispatcher;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import callback.WebPageListener;
import webapp.BridgeCallback;

@NBSInstrumented
public abstract class AbstractBridgeHandler<D, R> implements NativeHandler {

	public static BridgeCallback currentCallback;

	public WebFragment fragment;

	/** The page this handler serves (the fragment; read as host by the replace-URL listener). */
	public WebFragment getHost() {
		return fragment;
	}
	public Activity activity;
	public BridgeCallback callback;
	public WebPageListener pageListener;
	public ListenerDispatcher callbackHelper;
	public int requestCode;

	/**
	 * Both names refer to this one bean instance.
	 */
	public final WebResponseBean<R> response = new WebResponseBean<>();
	public final WebResponseBean<R> responseFactory = response;

	public void handleTyped(D info, BridgeCallback callback) {

	}

	// The handlers take the parsed request under one of these names; each hands on to the next.
	public void handle(Object params, BridgeCallback callback) {
		handleRequest((D) params, callback);
	}

	public void handleRequest(D params, BridgeCallback callback) {
		invoke(params, callback);
	}

	public void invoke(Object params, BridgeCallback callback) {
		handleTyped((D) params, callback);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handle(String params, BridgeCallback callback) {
		// 解析参数为实体类，便于直接在子类中使用。
		final Type superClass = getClass().getGenericSuperclass();
		// D is read from the direct superclass declaration, so a subclass must extend this class
		// directly with a concrete class as D; for SetLandscapeHandler this yields
		// ScreenDirection.
		Class<D> type = (Class<D>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
		try {
			D infoData = NBSGsonInstrumentation.fromJson(new Gson(), params, type);
			// The cast to Object selects the handle(Object, ...) overload rather than this method.
			// That starts handle, handleRequest, invoke and handleTyped in turn, and any throw
			// along that chain is caught below too.
			handle((Object) infoData, callback);
		} catch (Throwable t) {
			// Failure replies carry code 1004 with the exception message, which may be null.
			callback.respond(response.onFail("1004", t.getMessage()));
		}
	}

	public String getString(@StringRes int res) {
		// Requires activity to be set before use.
		return activity.getString(res);
	}

	public String getName() {
		// Falls back to getActionName, which returns null unless a subclass overrides it.
		return getActionName();
	}

	public String getActionName() {
		return null;
	}

	public void onActivityResult(int resultCode, Intent data) {

	}
}
