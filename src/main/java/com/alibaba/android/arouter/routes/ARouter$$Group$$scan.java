/*
 * Adds ScanActivity to the scan group's atlas, with type codes for its two extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.scan.ScanActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // from_type uses code 8 and express_list_be_question uses code 9, the same code
    // send_express_list gets in the Template_Manage route.
    atlas.put("/scan/scan_activity", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/scan/scan_activity", "scan", new HashMap<String, Integer>() {{put("from_type", 8); put("express_list_be_question", 9); }}, -1, -2147483648));
  }
}
