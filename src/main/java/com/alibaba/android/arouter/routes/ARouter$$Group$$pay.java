/*
 * Adds one ACTIVITY route, /pay/test in group pay, to the map ARouter passes in; the key and the
 * path argument are the same string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.talberix.pay.ui.TestPayActivity;

import java.util.Map;

/**
 * The "pay" route group, as ARouter's annotation processor writes it from the @Route paths; the
 * application adds it after init, since there is no dex to scan here.
 */
public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null parameter types, priority -1 and extras Integer.MIN_VALUE, the values @Route has when
    // none is set.
    atlas.put("/pay/test", RouteMeta.build(RouteType.ACTIVITY, TestPayActivity.class, "/pay/test", "pay", null, -1, -2147483648));
  }
}
