/*
 * Refreshes the sheet, then tries to open the system Bluetooth settings screen; if that launch
 * throws, it tries the general settings screen, and if that also throws it logs the error and
 * shows a toast.
 */
package belrivex

import android.app.Activity
import android.content.Intent
import logging.Logger
import toast.ToastUtils

class OpenBluetoothSettingsLambda(private val sheet: NewDeviceBottomSheet) : Function0<Unit> {
    override operator fun invoke() {
        sheet.refreshSheet()
        try {
            val intent = Intent("android.settings.BLUETOOTH_SETTINGS").apply {
                // A non-Activity context has no task to launch into, so it needs the new-task
                // flag; an Activity context leaves the flags unset.
                if (sheet.uiViewBinding.root.context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            sheet.uiViewBinding.root.context.startActivity(intent)
        } catch (ignored: Exception) {
            try {
                val intent = Intent("android.settings.SETTINGS").apply {
                    if (sheet.uiViewBinding.root.context !is Activity) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
                sheet.uiViewBinding.root.context.startActivity(intent)
            } catch (e: Exception) {
                Logger.d("AllPodNewDeviceBottomSheet", "跳转系统蓝牙设置失败", e)
                ToastUtils.show(0, "无法打开系统蓝牙设置")
            }
        }
    }
}
