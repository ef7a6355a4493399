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

import listener.WebPageListener;
import webapp.BridgeCallback;

@NBSInstrumented
public abstract class AbstractBridgeHandler<D, R> implements NativeHandler {

	public static BridgeCallback currentCallback;

	public WebFragment fragment;
	public Activity activity;
	public BridgeCallback callback;
	public WebPageListener pageListener;
	public ListenerDispatcher pendingFuture;
	public int requestCode;

	public final WebResponseBean<R> response = new WebResponseBean<>();

	public void handleTyped(D info, BridgeCallback callback) {

	}

	@SuppressWarnings("unchecked")
	@Override
	public void handle(String params, BridgeCallback callback) {
		// 解析参数为实体类，便于直接在子类中使用。
		final Type superClass = getClass().getGenericSuperclass();
		Class<D> type = (Class<D>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
		try {
			D infoData = NBSGsonInstrumentation.fromJson(new Gson(), params, type);
			handleTyped(infoData, callback);
		} catch (Throwable t) {
			t.getMessage();
		}
	}

	public String getString(@StringRes int res) {
		return activity.getString(res);
	}

	public abstract String getName();

	public void onActivityResult(int resultCode, Intent data) {

	}
}
