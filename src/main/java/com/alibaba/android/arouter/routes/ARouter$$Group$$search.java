/*
 * Registers both activities of the search group in one atlas map; the category screen declares no
 * extras, while the main search screen declares seven.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welretro.jointdist.search.ui.CategoryActivity;
import com.welretro.jointdist.search.ui.SearchMainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/search/category_activity", RouteMeta.build(RouteType.ACTIVITY, CategoryActivity.class, "/search/category_activity", "search", null, -1, -2147483648));
    // Six keys share code 8 and only SEARCH_CATEGORY_STARTTIME uses 4; keys are case-sensitive, so
    // expressCd and SEARCH_CATEGORY_EXPRESSCD are separate entries.
    atlas.put("/search/main_activity", RouteMeta.build(RouteType.ACTIVITY, SearchMainActivity.class, "/search/main_activity", "search", new HashMap<String, Integer>() {{put("from_type", 8); put("SEARCH_CATEGORY_STARTTIME", 4); put("expressCd", 8); put("SEARCH_CATEGORY_EXPRESSCD", 8); put("SEARCH_CATEGORY_SCANTYPE", 8); put("billCode", 8); put("SCAN_BILL_CODE", 8); }}, -1, -2147483648));
  }
}
