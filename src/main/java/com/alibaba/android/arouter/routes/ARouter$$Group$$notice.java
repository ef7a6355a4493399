/*
 * Registers MyMessageActivity under the notice group, which the notice root table points at this
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.notice.MyMessageActivity;

import java.util.Map;

public class ARouter$$Group$$notice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and the key are the same string, and no extras are declared.
    atlas.put("/notice/my_message_activity", RouteMeta.build(RouteType.ACTIVITY, MyMessageActivity.class, "/notice/my_message_activity", "notice", null, -1, -2147483648));
  }
}
