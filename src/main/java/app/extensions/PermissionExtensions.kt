/*
 * Decides for the running Android version whether each permission still needs asking for. Runtime
 * permissions are checked through checkSelfPermission, and the battery and overlay settings
 * through their system services.
 */
package app.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import app.permission.Permission

/** True when the app still lacks [this] permission or setting on this Android version. */
fun Permission.isMissing(context: Context): Boolean = when (this) {
    // Below Android 12 these are never missing; on API 30, for example, BLUETOOTH_SCAN returns
    // false without any check.
    Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_SCAN ->
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !isGranted(context)
    // Background location is a separate permission only from Android 10, so older versions report
    // it as present.
    Permission.ACCESS_BACKGROUND_LOCATION ->
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isGranted(context)
    Permission.IGNORE_BATTERY_OPTIMIZATION ->
        !(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
    Permission.SYSTEM_ALERT_WINDOW -> !Settings.canDrawOverlays(context)
    // The manifest asks for it up to Android 11 only; the two above replace it from Android 12.
    Permission.BLUETOOTH -> Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !isGranted(context)
}

/**
 * The !! requires value to be non-null for every permission that reaches this check.
 */
private fun Permission.isGranted(context: Context) =
    context.checkSelfPermission(value!!) == PackageManager.PERMISSION_GRANTED
