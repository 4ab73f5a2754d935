/*
 * Writes a notification switch to MMKV under a key chosen by type. Type 0 stores the device-name
 * flag and then notifies AppConstants of the setting change. Any other type stores the
 * voice-notification flag and sends no notification.
 */
package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.CompoundButton
import com.tencent.mmkv.MMKV
import app.ads.AppConstants

// type 0: notification style screen, otherwise: voice notification screen.
internal class NotificationSwitchCheckedListener(
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (this.type) {
            0 -> {
                // TextUtils.isEmpty(null) is true, so both branches write to the default MMKV
                // instance.
                val mmkv: MMKV? = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
                mmkv!!.putBoolean(
                    "KEY_SHOW_NOTIFICATION_DEVICE_NAME",
                    isChecked
                )
                AppConstants.notifyNotificationSettingChanged()
            }
            else -> {
                val mmkv: MMKV? = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
                mmkv!!.putBoolean(
                    "KEY_VOICE_NOTIFICATION",
                    isChecked
                )
            }
        }
    }
}
