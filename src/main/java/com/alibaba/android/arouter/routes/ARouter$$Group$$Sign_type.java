/*
 * Adds one activity route, SignTypeActivity, to the path-keyed atlas map the router passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.sign_type.SignTypeActivity;

import java.util.Map;

public class ARouter$$Group$$Sign_type implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps a capital S, while the stored path and group are lower case; no parameter
    // types are declared.
    atlas.put("/Sign_type/main_activity", RouteMeta.build(RouteType.ACTIVITY, SignTypeActivity.class, "/sign_type/main_activity", "sign_type", null, -1, -2147483648));
  }
}
