/*
 * Shows, updates and removes one floating pod window held under the tag "SysaLiaFloating".
 * showPodDialog checks two stored flags and the foreground state, saves the device state in
 * pendingSignal and schedules showSysaLiaFloatingWindow. bindSignal pushes a device state into
 * that window's layout while it is shown, and dismissFloatingWindow removes it. All three reach
 * the window only through the shared tag.
 */
package app.floating

import android.bluetooth.BluetoothDevice
import android.content.ContextWrapper
import android.provider.Settings
import android.view.Gravity
import app.floatwindow2.FloatWindowLauncher
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import com.talberix.airpodsking.R
import app.coroutine.CoroutineLaunchers
import app.earbud.PodDevice
import floatwindow.FloatWindowManager
import lifecycle.AppLifecycle
import logging.Logger
import com.talberix.airpodsking.pods.ui.EarPodsBottomFloatingLayout
import com.tencent.mmkv.MMKV

object SysaLiaFloatingManager {
    @JvmField
    var pendingSignal: Pair<BluetoothDevice?, out PodDevice?>? = null

    @JvmStatic
    fun showPodDialog(
        context: ContextWrapper,
        isTestAnim: Boolean,
        deviceState: Pair<BluetoothDevice?, out PodDevice?>?
    ) {
        val mmkv = MMKV.defaultMMKV()
        // Both flags default to true when they were never stored.
        val shouldShowDialog = mmkv!!.getBoolean("KEY_SHOW_CONNECT_DIALOG", true)

        val mmkv2 = MMKV.defaultMMKV()
        val isAllowOpenInApp = mmkv2!!.getBoolean("KEY_SHOW_CONNECT_DIALOG_IN_APP", true)

        val foreground = AppLifecycle.instance.isForeground
        Logger.log(
            "SysaLiaFloatingUtil",
            "ShowPodDialog : foreground : $foreground, allowShowDialog : $shouldShowDialog, isAllowOpenInApp : $isAllowOpenInApp"
        )

        // isTestAnim bypasses every check. Otherwise the dialog flag must be true, and the app
        // must be in the background or allow in-app display. For example, in the foreground with
        // in-app display off, nothing is shown.
        if (isTestAnim || (!foreground || isAllowOpenInApp) && shouldShowDialog) {
            if (deviceState != null) {
                pendingSignal = deviceState
            }
            // Handed to launchDelayed with a zero delay instead of being called inline.
            CoroutineLaunchers.launchDelayed(0L) { showSysaLiaFloatingWindow(context) }
        }
    }

    /**
     * Shows the popup window over every app, full width at the bottom. The launcher refuses a
     * second window under the same tag, and shows nothing without the overlay permission.
     */
    @JvmStatic
    fun showSysaLiaFloatingWindow(context: ContextWrapper) {
        // The tag must match the one that dismissFloatingWindow and bindSignal use.
        val config = FloatConfig(
            layoutId = R.layout.layout_pod_bottom_floating,
            floatTag = "SysaLiaFloating",
            gravity = Gravity.BOTTOM,
            widthMatch = true,
            showPattern = ShowPattern.ALL_TIME,
        )
        FloatWindowLauncher(context, config).onPermissionResult(Settings.canDrawOverlays(context))
    }

    @JvmStatic
    fun dismissFloatingWindow() {
        Logger.log("SysaLiaFloatingUtil", "Dismiss floating window")
        FloatWindowManager.dismissFloat("SysaLiaFloating", false)
    }

    @JvmStatic
    fun bindSignal(signal: Pair<BluetoothDevice?, out PodDevice?>) {
        // Without a shown window, its layout view or the bottom layout inside it, the call only
        // logs and changes nothing.
        val entry = FloatWindowManager.getFloatView("SysaLiaFloating")
        val floatConfig = entry?.config
        val floatingView = floatConfig?.layoutView
        val isNull = floatingView == null
        Logger.log("SysaLiaFloatingUtil", "floatingView is null: $isNull")

        if (floatingView != null) {
            val bottomLayout = floatingView.findViewById<EarPodsBottomFloatingLayout>(2131230993)
            if (bottomLayout != null) {
                // The state is stored on the layout before the delegate, if there is one, is asked
                // to update with it.
                bottomLayout.deviceState = signal
                val layoutDelegate = bottomLayout.layoutDelegate
                layoutDelegate?.update(signal)
            }
        }
    }
}
