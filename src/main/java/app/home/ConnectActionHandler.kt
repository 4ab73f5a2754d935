/*
 * Handles a tap on the home connect button by branching on the buttonAction of the presentation
 * captured when the handler was built. ConnectToDevice opens the fragment's device bottom sheet
 * with that same presentation, OpenBluetoothSettings launches the system Bluetooth settings
 * screen, and a value matching neither branch does nothing.
 */
package app.home

import android.content.Intent
import android.provider.Settings
import logging.Logger
import toast.ToastUtils
import com.ap.common.bluetooth.recognition.HomeDevicePresentation
import com.talberix.airpodsking.ui.fragment.HomeFragment

/**
 * 主要用于处理连接按钮的点击事件
 */
class ConnectActionHandler(
    private val fragment: HomeFragment,
    private val presentation: HomeDevicePresentation
) : () -> Unit {
    override fun invoke() {
        when (presentation.buttonAction) {
            HomeFragment.ConnectToDevice -> {
                Logger.log("HomeFragment", "跳转到添加设备页面")
                fragment.showBluetoothDevicesBottomSheet(presentation)
            }
            HomeFragment.OpenBluetoothSettings -> {
                Logger.log("HomeFragment", "跳转到系统蓝牙设置")
                // startActivity throws when nothing on the device resolves the settings intent, so
                // the failure is logged and shown as a toast instead of escaping the click.
                try {
                    val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    Logger.logError("HomeFragment", "跳转系统蓝牙设置失败", e)
                    ToastUtils.show(message = "无法打开系统蓝牙设置")
                }
            }
        }
    }
}
