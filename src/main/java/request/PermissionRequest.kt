/*
 * Wraps one XXPermissions request. start sends the permissions through PermissionInterceptor and
 * reports the outcome through the two lambdas given at construction. As a PermissionCallback, it
 * also receives onCancel and passes it on to the config's dialog callback.
 */
package request

import android.app.Activity
import app.permission.PermissionCallback
import app.permission.RequestPermissionConfig
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import permission.PermissionInterceptor

/** One request for [permissions], started once the user agreed to the explanation. */
class PermissionRequest(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val onResult: (List<String>, Boolean) -> Unit,
    private val onDenied: (List<String>, Boolean) -> Unit,
    private val config: RequestPermissionConfig,
) : PermissionCallback {
    fun start() {
        XXPermissions.with(activity)
            .permission(*permissions)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) = this@PermissionRequest.onResult(permissions, allGranted)

                // The this@PermissionRequest qualifier is needed because the anonymous callback's
                // own onDenied method would otherwise shadow the constructor lambda of the same
                // name.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) = this@PermissionRequest.onDenied(permissions, doNotAskAgain)
            })
    }

    override fun onCancel() {
        // Does nothing when the config has no dialog callback.
        config.onRequestPermissionDialogCallback?.onCancel()
    }
}
