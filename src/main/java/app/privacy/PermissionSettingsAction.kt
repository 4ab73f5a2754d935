/*
 * Implements (Boolean) -> Unit, so a dialog can take an instance directly as its answer callback;
 * the activity is kept only to start the settings screen.
 */
package app.privacy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The answer to "open the settings?": yes opens the app's settings page, no gives up. */
class PermissionSettingsAction(private val activity: Activity, private val deny: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(goToSettings: Boolean) {
        if (goToSettings) {
            // The package URI, built from the activity's own package name, selects this app's page
            // among the system's application details.
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        } else {
            deny()
        }
    }
}
