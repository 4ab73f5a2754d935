/*
 * Registers eighteen ACTIVITY routes in group ui into the map ARouter passes in, keyed by path in
 * alphabetical order. Lookup depends only on the key, not on insertion order, so a new screen can
 * go anywhere; its key, path argument and group must agree, and Map.put replaces any entry already
 * stored under the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.talberix.airpodsking.ui.AddHeadsetActivity;
import com.talberix.airpodsking.ui.AirPodsMapActivity;
import com.talberix.airpodsking.ui.BlePermissionActivity;
import com.talberix.airpodsking.ui.DetectorHeadsetActivity;
import com.talberix.airpodsking.ui.HeadsetListActivity;
import com.talberix.airpodsking.ui.EditPodSettingActivity;
import com.talberix.airpodsking.ui.InEarDetectionActivity;
import com.talberix.airpodsking.ui.InEarHqbDetectionActivity;
import com.talberix.airpodsking.ui.MainActivity;
import com.talberix.airpodsking.ui.NotificationStyleActivity;
import com.talberix.airpodsking.ui.PopupStyleActivity;
import com.talberix.airpodsking.ui.SelectBleDeviceActivity;
import com.talberix.airpodsking.ui.SelectModelActivity;
import com.talberix.airpodsking.ui.SettingActivity;
import com.talberix.airpodsking.ui.ShortcutStyleActivity;
import com.talberix.airpodsking.ui.TapReplaceActivity;
import com.talberix.airpodsking.ui.VoiceNotificationActivity;
import com.talberix.airpodsking.ui.debug.DebugActivity;

import java.util.Map;

/**
 * The "ui" route group, as ARouter's annotation processor writes it from the @Route paths; the
 * application adds it after init, since there is no dex to scan here.
 */
public class ARouter$$Group$$ui implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry shares the same trailing arguments: null parameter types, so no injectable field
    // types are recorded, then priority -1 and extras Integer.MIN_VALUE, which are @Route's unset
    // values.
    atlas.put("/ui/ble_permission", RouteMeta.build(RouteType.ACTIVITY, BlePermissionActivity.class, "/ui/ble_permission", "ui", null, -1, -2147483648));
    // Registered with no build-type condition, so the debug screen's route exists wherever this
    // group is loaded.
    atlas.put("/ui/debug", RouteMeta.build(RouteType.ACTIVITY, DebugActivity.class, "/ui/debug", "ui", null, -1, -2147483648));
    // The three headset paths have two segments after ui, yet the group stays ui, because the
    // group is set by the first segment alone.
    atlas.put("/ui/headset/add", RouteMeta.build(RouteType.ACTIVITY, AddHeadsetActivity.class, "/ui/headset/add", "ui", null, -1, -2147483648));
    atlas.put("/ui/headset/detector", RouteMeta.build(RouteType.ACTIVITY, DetectorHeadsetActivity.class, "/ui/headset/detector", "ui", null, -1, -2147483648));
    atlas.put("/ui/headset/list", RouteMeta.build(RouteType.ACTIVITY, HeadsetListActivity.class, "/ui/headset/list", "ui", null, -1, -2147483648));
    // Two separate in-ear routes, each bound to its own activity class; callers choose between
    // them by path.
    atlas.put("/ui/in_ear", RouteMeta.build(RouteType.ACTIVITY, InEarDetectionActivity.class, "/ui/in_ear", "ui", null, -1, -2147483648));
    atlas.put("/ui/in_ear_hqb", RouteMeta.build(RouteType.ACTIVITY, InEarHqbDetectionActivity.class, "/ui/in_ear_hqb", "ui", null, -1, -2147483648));
    atlas.put("/ui/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/ui/main", "ui", null, -1, -2147483648));
    atlas.put("/ui/map", RouteMeta.build(RouteType.ACTIVITY, AirPodsMapActivity.class, "/ui/map", "ui", null, -1, -2147483648));
    atlas.put("/ui/notification", RouteMeta.build(RouteType.ACTIVITY, NotificationStyleActivity.class, "/ui/notification", "ui", null, -1, -2147483648));
    atlas.put("/ui/pod_setting", RouteMeta.build(RouteType.ACTIVITY, EditPodSettingActivity.class, "/ui/pod_setting", "ui", null, -1, -2147483648));
    atlas.put("/ui/popup", RouteMeta.build(RouteType.ACTIVITY, PopupStyleActivity.class, "/ui/popup", "ui", null, -1, -2147483648));
    atlas.put("/ui/select_ble_device", RouteMeta.build(RouteType.ACTIVITY, SelectBleDeviceActivity.class, "/ui/select_ble_device", "ui", null, -1, -2147483648));
    atlas.put("/ui/select_model", RouteMeta.build(RouteType.ACTIVITY, SelectModelActivity.class, "/ui/select_model", "ui", null, -1, -2147483648));
    atlas.put("/ui/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/ui/setting", "ui", null, -1, -2147483648));
    atlas.put("/ui/shortcut", RouteMeta.build(RouteType.ACTIVITY, ShortcutStyleActivity.class, "/ui/shortcut", "ui", null, -1, -2147483648));
    atlas.put("/ui/tap", RouteMeta.build(RouteType.ACTIVITY, TapReplaceActivity.class, "/ui/tap", "ui", null, -1, -2147483648));
    // Last entry; the method returns nothing, so these routes take effect only through the map it
    // fills.
    atlas.put("/ui/voice", RouteMeta.build(RouteType.ACTIVITY, VoiceNotificationActivity.class, "/ui/voice", "ui", null, -1, -2147483648));
  }
}
