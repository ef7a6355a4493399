/*
 * Adds PersonalMainActivity to the personal group's atlas, together with the type code of its one
 * extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.personal.ui.PersonalMainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // from_type carries code 8, the same code from_type gets in the scan, search and
    // function_config routes.
    atlas.put("/personal/main_activity", RouteMeta.build(RouteType.ACTIVITY, PersonalMainActivity.class, "/personal/main_activity", "personal", new HashMap<String, Integer>() {{put("from_type", 8); }}, -1, -2147483648));
  }
}
