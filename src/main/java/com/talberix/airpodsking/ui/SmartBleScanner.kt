/*
 * Handles two kinds of switch chosen by mode. In mode 0 and the default, the switch controls the
 * strong-background keep-alive flag: turning it on stores the flag, stops MsPodService and
 * schedules ServiceStarter(0) on the shared executor, while turning it off first asks for
 * confirmation through a dialog. In mode 1, the switch stores whether the connect popup shows
 * inside the app and redraws the popup if it is open. The activity must be of the type each mode
 * casts to, or the cast throws.
 */
package com.talberix.airpodsking.ui

import android.content.Intent
import android.widget.CompoundButton
import app.ads.AppConstants
import app.di.ServiceStarter
import app.floating.SysaLiaFloatingManager
import com.ap.common.service.MsPodService
import com.talberix.airpodsking.MyApplication
import com.talberix.airpodsking.ServiceManager
import com.tencent.mmkv.MMKV
import concurrent.ExecutorHolder
import floatwindow.FloatWindowManager
import java.util.concurrent.TimeUnit
import common.DialogHelper

/**
 * Switch listener shared by the notification style, popup style and setting screens.
 * Mode parameter: 0=notification style, 1=popup style, other=setting style
 */
class SmartBleScanner(
    val activity: BasePermissionActivity<*, *>,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> { // Notification style
                val act = activity as NotificationStyleActivity
                if (!isChecked) {
                    // The cancel action sets the button back on, which calls this listener again
                    // with true; that reaches the else branch, where the service is touched only
                    // if strong background is reported as disabled.
                    DialogHelper.showConfirmDialog(act, "提示", "关闭后，Pods King将无法在后台保持运行，会影响弹窗功能的稳定性", "取消", "坚持关闭", { buttonView?.isChecked = true }, { turnOffKeepAlive() })
                } else {
                    // When strong background is already reported as enabled, nothing is written
                    // and the service is not restarted.
                    if (!AppConstants.isStrongBackgroundEnabled()) {
                        MMKV.defaultMMKV()!!.putBoolean("KEY_STRONG_BACKGROUND", true)
                        ServiceManager.appContext.stopService(Intent(MyApplication.instance, MsPodService::class.java))
                        // Stopping first and scheduling the starter with zero delay restarts the
                        // service; if the executor is null, the service stays stopped.
                        ExecutorHolder.executor?.schedule(ServiceStarter(0), 0L, TimeUnit.MILLISECONDS)
                    }
                }
            }
            1 -> { // Popup style
                val act = activity as PopupStyleActivity
                MMKV.defaultMMKV()!!.putBoolean("KEY_SHOW_CONNECT_DIALOG_IN_APP", isChecked)

                // Refresh popup
                if (FloatWindowManager.getFloatView("SysaLiaFloating")?.config?.isShow == true) {
                    // Only a popup that is showing is redrawn. The pending signal is read before
                    // dismissFloatingWindow and handed to showPodDialog, so the new popup receives
                    // the value held before dismissal.
                    val saved = SysaLiaFloatingManager.pendingSignal
                    SysaLiaFloatingManager.dismissFloatingWindow()
                    SysaLiaFloatingManager.showPodDialog(act, true, saved)
                }

                // Runs on every change in this mode, whether or not a popup was redrawn.
                AppConstants.refreshPopupState()
            }
            else -> { // Setting style
                // Same flow as mode 0, with a SettingActivity hosting the confirmation dialog.
                val act = activity as SettingActivity
                if (!isChecked) {
                    DialogHelper.showConfirmDialog(act, "提示", "关闭后，Pods King将无法在后台保持运行，会影响弹窗功能的稳定性", "取消", "坚持关闭", { buttonView?.isChecked = true }, { turnOffKeepAlive() })
                } else {
                    if (!AppConstants.isStrongBackgroundEnabled()) {
                        MMKV.defaultMMKV()!!.putBoolean("KEY_STRONG_BACKGROUND", true)
                        ServiceManager.appContext.stopService(Intent(MyApplication.instance, MsPodService::class.java))
                        ExecutorHolder.executor?.schedule(ServiceStarter(0), 0L, TimeUnit.MILLISECONDS)
                    }
                }
            }
        }
    }

    /** Cancelling puts the switch back on; insisting stores the setting off and restarts the service without it. */
    private fun turnOffKeepAlive() {
        MMKV.defaultMMKV()!!.putBoolean("KEY_STRONG_BACKGROUND", false)
        ServiceManager.appContext.stopService(Intent(MyApplication.instance, MsPodService::class.java))
        ExecutorHolder.executor?.schedule(ServiceStarter(0), 0L, TimeUnit.MILLISECONDS)
    }
}
