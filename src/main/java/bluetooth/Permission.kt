/*
 * Each value carries the platform permission string through value; both permissions exist from
 * Android 12 on.
 */
package bluetooth

import android.Manifest

/** The runtime permissions a BLE scan needs. */
enum class Permission(val value: String) {
    BLUETOOTH_SCAN(Manifest.permission.BLUETOOTH_SCAN),
    BLUETOOTH_CONNECT(Manifest.permission.BLUETOOTH_CONNECT),
}
