/*
 * Stores the disconnect-notification switch state as a boolean in MMKV, then tells AppConstants
 * that the notification settings have changed.
 */
package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.CompoundButton
import com.tencent.mmkv.MMKV
import app.ads.AppConstants

internal class DisconnectNotificationSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        var mmkvWithID: MMKV?
        mmkvWithID = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkvWithID!!.putBoolean(
            "KEY_SHOW_NOTIFICATION_DISCONNECT",
            isChecked
        )
        AppConstants.notifyNotificationSettingChanged()
    }
}
