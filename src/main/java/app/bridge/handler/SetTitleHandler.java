/*
 * Updates the page title text, title colour and title background through the page listener. Each
 * change is applied only when the listener is present and the matching value is given. Success is
 * sent at the end, whatever was applied.
 */
package app.bridge.handler;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.request.TitleInfo;

import webapp.BridgeCallback;

/**
 * @description 设置title和标题栏颜色
 */
@NBSInstrumented
public class SetTitleHandler extends AbstractBridgeHandler {

	@Override
	public void handle(String d, BridgeCallback callback) {
		TitleInfo info = NBSGsonInstrumentation.fromJson(new Gson(), d,
				TitleInfo.class);
		WebResponseBean bean = new WebResponseBean();
		// 设置标题
		if (info.getTitle() != null && this.pageListener != null) {
			this.pageListener.onPageTitleChanged(info.getTitle());
		}
		String titleColor = info.getColor();
		if (!TextUtils.isEmpty(titleColor)) {
			// Only lengths 7 or 9 reach parseColor, matching the #RRGGBB and #AARRGGBB forms:
			// "#FF0000" passes, while "red" (length 3) is ignored without error.
			int color = titleColor.length();
			if (color == 7 || color == 9) {
				if (this.pageListener != null) {
					this.pageListener.onPageTitleColorChanged(Color.parseColor(titleColor));
				}
			}
		}

		// 设置标题背景颜色
		String bgColor = info.getBgColor();
		if (!TextUtils.isEmpty(bgColor) && this.pageListener != null) {
			// The background colour has no length check; a string that parseColor cannot read
			// throws out of handle before the success reply.
			this.pageListener.onPageTitleBackgroundColorChanged(Color.parseColor(bgColor));
		}

		bean.success();
		callback.onResult(bean.toString());
	}

	@Override
	public String getName() {
		return "setTitle";
	}
}
