/*
 * Adds the two ACTIVITY routes of group user to the map ARouter passes in; both classes come from
 * the pay package, while the group is user, taken from the path's first segment rather than from
 * the class's package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.talberix.pay.ui.DonatePayActivity;
import com.talberix.pay.ui.TestUserPayActivity;

import java.util.Map;

/**
 * The "user" route group, as ARouter's annotation processor writes it from the @Route paths; the
 * application adds it after init, since there is no dex to scan here.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null parameter types, priority -1 and extras Integer.MIN_VALUE are @Route's unset values.
    atlas.put("/user/donate", RouteMeta.build(RouteType.ACTIVITY, DonatePayActivity.class, "/user/donate", "user", null, -1, -2147483648));
    atlas.put("/user/pay", RouteMeta.build(RouteType.ACTIVITY, TestUserPayActivity.class, "/user/pay", "user", null, -1, -2147483648));
  }
}
