/*
 * Adds the TemplateManageActivity route to the atlas map, along with the type codes of its four
 * injectable extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.template_manage.TemplateManageActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Template_Manage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace map is an anonymous HashMap subclass built on each call; three extras share
    // code 8 and send_express_list uses 9.
    atlas.put("/Template_Manage/main_activity", RouteMeta.build(RouteType.ACTIVITY, TemplateManageActivity.class, "/template_manage/main_activity", "template_manage", new HashMap<String, Integer>() {{put("from_type", 8); put("event_name", 8); put("send_express_list", 9); put("batch_upload_track", 8); }}, -1, -2147483648));
  }
}
