/*
 * Adds ExpressBrandActivity to the atlas under the exp_brand group; the key and the stored path
 * are identical.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.brand.ExpressBrandActivity;

import java.util.Map;

public class ARouter$$Group$$exp_brand implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE are the same as in every other route in these
    // tables.
    atlas.put("/exp_brand/express_brand_activity", RouteMeta.build(RouteType.ACTIVITY, ExpressBrandActivity.class, "/exp_brand/express_brand_activity", "exp_brand", null, -1, -2147483648));
  }
}
