/*
 * Adds MessageSendActivity to the atlas for the messa_send group, which is the group name the
 * messagesend root table maps to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.message_send.MessageSendActivity;

import java.util.Map;

public class ARouter$$Group$$messa_send implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument equals the key's first segment, messa_send.
    atlas.put("/messa_send/message_send_activity", RouteMeta.build(RouteType.ACTIVITY, MessageSendActivity.class, "/messa_send/message_send_activity", "messa_send", null, -1, -2147483648));
  }
}
