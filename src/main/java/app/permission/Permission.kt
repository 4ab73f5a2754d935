/*
 * Maps each checked permission to its manifest string, which callers can hand to
 * DeviceSelector.hasPermissions; entries holding null need another kind of check, since that call
 * takes only non-null strings.
 */
package app.permission

import android.Manifest

/** The permissions the app checks; null where a setting, not a runtime permission, grants it. */
enum class Permission(val value: String?) {
    BLUETOOTH(Manifest.permission.BLUETOOTH),
    BLUETOOTH_CONNECT(Manifest.permission.BLUETOOTH_CONNECT),
    BLUETOOTH_SCAN(Manifest.permission.BLUETOOTH_SCAN),
    IGNORE_BATTERY_OPTIMIZATION(null),
    ACCESS_BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    SYSTEM_ALERT_WINDOW(null),
}
