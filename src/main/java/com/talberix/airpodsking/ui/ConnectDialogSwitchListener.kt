package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.CompoundButton
import com.tencent.mmkv.MMKV
import app.ads.AppConstants
import floatwindow.FloatWindowManager
import app.floating.SysaLiaFloatingManager

/**
 * Saves the connect-dialog setting and refreshes a visible pod window to match.
 */
class ConnectDialogSwitchListener(private val activity: PopupStyleActivity) :
    CompoundButton.OnCheckedChangeListener {

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Default MMKV instance unless an id is given
        val mmkv: MMKV? = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        // The value is stored before the pod dialog is re-shown, so the new window reads the new
        // setting.
        mmkv!!.putBoolean("KEY_SHOW_CONNECT_DIALOG", isChecked)
        val floatWindow = FloatWindowManager.getFloatView("SysaLiaFloating")
        // A missing window or config counts as not shown.
        val podDialogVisible = floatWindow?.config?.isShow ?: false
        if (podDialogVisible) {
            // Re-show the visible pod dialog so the new setting takes effect
            val signal = SysaLiaFloatingManager.pendingSignal
            SysaLiaFloatingManager.dismissFloatingWindow()
            SysaLiaFloatingManager.showPodDialog(activity, true, signal)
        }
        // Listeners are notified on every toggle, whether or not a window was re-shown.
        AppConstants.notifyConfigChanged()
    }
}
