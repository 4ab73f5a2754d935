/*
 * Adds one entry to the route map ARouter passes in: /ad/test as an ACTIVITY route in group ad,
 * with no parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.talberix.test.TestAdActivity;

import java.util.Map;

/**
 * The "ad" route group, as ARouter's annotation processor writes it from the @Route paths; the
 * application adds it after init, since there is no dex to scan here.
 */
public class ARouter$$Group$$ad implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // -1 and -2147483648 (Integer.MIN_VALUE) are the priority and extras @Route has when none is
    // set.
    atlas.put("/ad/test", RouteMeta.build(RouteType.ACTIVITY, TestAdActivity.class, "/ad/test", "ad", null, -1, -2147483648));
  }
}
