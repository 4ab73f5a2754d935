/*
 * Saves the WeChat message voice switch, but refuses to turn it on while voice notifications are
 * unavailable.
 */
package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.CompoundButton
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.tencent.mmkv.MMKV
import app.ads.AppConstants

class WxMsgVoiceSwitchListener(
    private val activity: VoiceNotificationActivity,
    private val switchItem: QMUICommonListItemView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Enabling while unavailable shows the tip dialog, unchecks the switch and returns without
        // saving. Turning it off is always saved.
        if (isChecked && !AppConstants.isVoiceNotificationAvailable()) {
            activity.showTipDialog()
            switchItem.switch.isChecked = false
            return
        }
        // Stored in the default MMKV instance (no id given)
        (if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null))!!.putBoolean("KEY_WX_MSG_VOICE_NOTIFICATION", isChecked)
    }
}
