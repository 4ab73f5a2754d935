/*
 * Guards a settings switch with the notification-listener permission before saving its state. When
 * the switch is on, the secure setting enabled_notification_listeners is searched for the app's
 * package. If the package is absent, a dialog with NotificationAccessHelper as its handler is
 * shown, the switch is turned back off and nothing is saved. Otherwise the new state is written to
 * MMKV under KEY_CLOSE_IN_EAR_HQB.
 */
package com.talberix.airpodsking.ui

import android.provider.Settings
import android.text.TextUtils
import android.widget.CompoundButton
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.tencent.mmkv.MMKV
import app.coord.NotificationAccessHelper
import app.ads.DialogButtonAction
import app.storage.AppContext
import common.DialogHelper

internal class InEarHqbSwitchListener(
    private val itemView: QMUICommonListItemView,
    private val activity: InEarHqbDetectionActivity,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        val view = itemView
        val callback = activity
        // Only turning the switch on needs the check; turning it off is saved at once.
        if (view.switch.isChecked) {
            val context = AppContext.context()
            val packageName = context.packageName
            val hasPermission = try {
                val string = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
                // This is a substring match: a setting that holds pkg/pkg.Service counts as
                // granted for pkg. A null setting, or an exception caught below, counts as not
                // granted.
                string != null && string.contains(packageName, false)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (!hasPermission) {
                DialogHelper.show(
                    callback,
                    "请求通知访问权限",
                    "开启Pods King的屏蔽华强北入耳检测功能，需要您授权\"通知访问\"的使用权限",
                    "取消",
                    "去设置",
                    DialogButtonAction(0),
                    NotificationAccessHelper,
                )
                // Setting isChecked to false runs this listener again with the switch off, which
                // skips the check and stores false.
                view.switch.isChecked = false
                return
            }
        }
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putBoolean("KEY_CLOSE_IN_EAR_HQB", z)
    }
}
