/*
 * Adds four ACTIVITY routes to the map ARouter passes in; in every entry the key repeats the path
 * argument, and the group is the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.talberix.core.ui.activity.ImagePreviewActivity;
import com.talberix.core.ui.activity.MSWebViewActivity;
import com.talberix.core.ui.activity.business.AboutMineActivity;
import com.talberix.core.ui.activity.business.UserFeedbackActivity;

import java.util.Map;

/**
 * The "core" route group, as ARouter's annotation processor writes it from the @Route paths; the
 * application adds it after init, since there is no dex to scan here.
 */
public class ARouter$$Group$$core implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null parameter types means no injectable field types are recorded, and -1 with
    // Integer.MIN_VALUE are @Route's unset priority and extras; a new route here takes the same
    // shape.
    atlas.put("/core/ui/about_mine", RouteMeta.build(RouteType.ACTIVITY, AboutMineActivity.class, "/core/ui/about_mine", "core", null, -1, -2147483648));
    atlas.put("/core/ui/image_preview", RouteMeta.build(RouteType.ACTIVITY, ImagePreviewActivity.class, "/core/ui/image_preview", "core", null, -1, -2147483648));
    atlas.put("/core/ui/user_feedback", RouteMeta.build(RouteType.ACTIVITY, UserFeedbackActivity.class, "/core/ui/user_feedback", "core", null, -1, -2147483648));
    atlas.put("/core/ui/webview", RouteMeta.build(RouteType.ACTIVITY, MSWebViewActivity.class, "/core/ui/webview", "core", null, -1, -2147483648));
  }
}
