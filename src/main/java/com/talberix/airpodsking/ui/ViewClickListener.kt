/*
 * Routes clicks by a type code. Type 0 toggles the in-ear switch of InEarHqbDetectionActivity. Any
 * other type forwards the click to NormalTooltipComponent.onItemClick with a GuideItem. The view
 * and target fields are untyped and cast in each branch, so a mismatched pair fails with
 * ClassCastException.
 */
package com.talberix.airpodsking.ui

import android.provider.Settings
import android.view.View
import com.talberix.guides.model.GuideItem
import com.talberix.guides.tooltip.normal.NormalTooltipComponent
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import app.coord.NotificationAccessHelper
import app.ads.DialogButtonAction
import app.storage.AppContext
import common.DialogHelper

class ViewClickListener(
    private val type: Int,
    private val view: Any,
    private val target: Any,
) : View.OnClickListener {
    /**
     * The parameter view shadows the field, so the field is reached as this.view.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val switchView = this.view as QMUICommonListItemView
                val pActivity = target as InEarHqbDetectionActivity
                // The permission is checked only while the switch is off, that is, when this click
                // would turn it on; turning it off toggles directly.
                if (!switchView.switch.isChecked) {
                    val ctx = AppContext.context()
                    val pkg = ctx.packageName
                    val hasPermission = try {
                        val flat = Settings.Secure.getString(ctx.getContentResolver(), "enabled_notification_listeners")
                        // Granted means the package name appears as a substring of
                        // enabled_notification_listeners; a null value or a caught exception
                        // counts as not granted.
                        flat != null && flat.contains(pkg, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (!hasPermission) {
                        DialogHelper.show(pActivity, "请求通知访问权限", "开启Pods King的屏蔽华强北入耳检测功能，需要您授权\"通知访问\"的使用权限", "取消", "去设置", DialogButtonAction(0), NotificationAccessHelper)
                        // Returning before the toggle leaves the switch as it was, so there is
                        // nothing to revert, unlike InEarHqbSwitchListener.
                        return
                    }
                }
                // toggle() fires any OnCheckedChangeListener attached to the switch.
                switchView.switch.toggle()
            }
            else -> NormalTooltipComponent.onItemClick(this.view as NormalTooltipComponent, target as GuideItem, view)
        }
    }
}
