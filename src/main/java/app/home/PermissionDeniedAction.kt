/*
 * Callback for a denied permission request: it logs the denied list, shows a resource toast, and
 * when isNever is true opens this app's page in the system application details settings.
 */
package app.home

import androidx.fragment.app.FragmentActivity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.talberix.airpodsking.ui.fragment.HomeFragment
import logging.Logger
import toast.ToastUtils

class PermissionDeniedAction(
    private val activity: FragmentActivity,
    private val fragment: HomeFragment
) : Function2<List<String>, Boolean, Unit> {
    override fun invoke(deniedList: List<String>, isNever: Boolean) {
        Logger.debug("\u5b9a\u4f4d\u6743\u9650\u5df2\u88ab\u62d2\u7edd : $deniedList, isNever : $isNever")
        ToastUtils.showResource(activity, 2131821292, 0)
        if (isNever) {
            // When the fragment has no activity, the settings page is skipped, because the package
            // name is read from that activity.
            val fragmentActivity = fragment.activity
            if (fragmentActivity != null) {
                // The result comes back to the fragment's onActivityResult under request code
                // 1025.
                fragment.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragmentActivity.packageName, null)), 1025)
            }
        }
    }
}
