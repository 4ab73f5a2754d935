package permissions

import android.Manifest
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import app.storage.AppContext
import logging.Logger

/**
 * Permission checks read AppContext.context, so it must be set before any call.
 */
object PermissionHelper {
    fun isPermissionGranted(permission: String): Boolean {
        // HTC devices are checked through PermissionChecker first; if that throws, fall back to ContextCompat
        if(Build.MANUFACTURER.startsWith("HTC")) {
            // The early return covers only the case where PermissionChecker succeeds; a
            // RuntimeException is logged and the ContextCompat check below still runs.
            try {
                return ((PermissionChecker.checkSelfPermission(AppContext.context(), permission)) == 0)
            } catch ( e: RuntimeException) {
                Logger.d("RuntimeException in checkSelfPermission$e")
            }
        }
        // Bluetooth runtime permissions only exist from Android 12; treat them as granted on older versions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            && (permission == Manifest.permission.BLUETOOTH_SCAN
                    || permission == Manifest.permission.BLUETOOTH_CONNECT)) {
            // Skips the system check, which would deny these permissions on versions that never
            // grant them at runtime.
            return true
        }
        // A result of 0 is PERMISSION_GRANTED; any other value counts as denied.
        return ((ContextCompat.checkSelfPermission(AppContext.context(), permission)) == 0)
    }
}
