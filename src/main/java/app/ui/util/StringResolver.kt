/*
 * Provides two static helpers for activities. One builds a localized string whose format arguments
 * are themselves string resource ids. The other wraps an XXPermissions request and forwards its
 * granted and denied results to optional lambdas.
 */
package app.ui.util

import android.app.Activity
import androidx.annotation.StringRes
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object StringResolver {

    /**
     * 格式化字符串
     *
     * @param stringRes resId
     * @param text 作为格式化参数的字符串资源 id
     */
    @JvmStatic
    fun getFormattedString(
        activity: Activity,
        @StringRes stringRes: Int,
        vararg text: Int
    ): String {
        // With no argument ids, the resource is returned without formatting, so format specifiers
        // in it stay literal.
        return if (text.isEmpty()) {
            activity.getString(stringRes)
        } else {
            // Each id is resolved to text in order. For example, "%1$s or %2$s" with ids for "Yes"
            // and "No" yields "Yes or No".
            val params = Array(text.size) { index -> activity.getString(text[index]) }
            activity.getString(stringRes, *params)
        }
    }

    /**
     * 请求权限
     *
     * @param permissions 申请的权限
     * @param onGranted 授权成后的回调
     * @param onDenied 权限被拒绝后的回调
     */
    @JvmStatic
    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>, onGranted: ((MutableList<String>, Boolean) -> Unit)?,
        onDenied: ((MutableList<String>, Boolean) -> Unit)?
    ) {
        // Both callbacks are nullable and are skipped with ?.invoke, so a caller may pass null for
        // an outcome it ignores.
        XXPermissions.with(activity).permission(*permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                onGranted?.invoke(permissions, allGranted)
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                // The doNotAskAgain flag from the library is passed through unchanged in the
                // second argument.
                onDenied?.invoke(permissions, doNotAskAgain)
            }
        })
    }
}
