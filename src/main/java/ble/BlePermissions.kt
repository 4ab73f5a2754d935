/*
 * Both arrays are built once when the object loads, so the SDK choice is fixed for the process;
 * @JvmField lets Java read them as plain static fields.
 */
package ble

import android.Manifest
import android.os.Build

object BlePermissions {
    /** What a BLE scan needs: the Bluetooth permissions from Android 12, location before that. */
    @JvmField
    val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** What saving where the earbuds were needs. */
    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
