package app.permission

import android.content.Context
import android.content.pm.PackageManager

/** Whether the app holds runtime permissions. */
object DeviceSelector {
    /** True when every one of [permissions] is granted. */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
}
