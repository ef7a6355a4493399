/*
 * Fills the web_view group with one provider route and one activity route; the webview provider
 * table also maps an interface name to the same provider path and class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.web.GeeTestServiceImpl;
import com.welretro.jointdist.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web_view implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A provider route, so the class is a service implementation rather than a screen.
    atlas.put("/web_view/gee_test_dialog", RouteMeta.build(RouteType.PROVIDER, GeeTestServiceImpl.class, "/web_view/gee_test_dialog", "web_view", null, -1, -2147483648));
    // Three extras are declared: webViewTitle and url with code 8, and go_main with code 0.
    atlas.put("/web_view/web_view_activity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/web_view/web_view_activity", "web_view", new HashMap<String, Integer>() {{put("webViewTitle", 8); put("go_main", 0); put("url", 8); }}, -1, -2147483648));
  }
}
