/*
 * The secure setting lists the enabled listener components. The check is a plain substring test on
 * this app's package name, and a missing setting gives false.
 */
package core

import android.provider.Settings
import app.storage.AppContext

/** Whether the user let this app read notifications, which the media-session access rests on. */
object NotificationListenerPermission {
    /** The app's package among the enabled notification listeners; a failed read counts as no. */
    @JvmStatic
    fun isGranted(): Boolean = try {
        val context = AppContext.getContext()
        Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")?.contains(context.packageName) ?: false
    } catch (e: Exception) {
        false
    }
}
