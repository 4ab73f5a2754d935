/*
 * Guards the QQ voice notification switch: turning it on while voice notifications are not allowed
 * shows a tip dialog and flips the switch back off without saving; any other change is stored in
 * MMKV.
 */
package com.talberix.airpodsking.ui

import android.widget.CompoundButton
import app.ads.AppConstants
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.tencent.mmkv.MMKV

class QqVoiceNotificationListener(
    val Parent: VoiceNotificationActivity,
    val switchView: QMUICommonListItemView
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked && !AppConstants.isVoiceNotificationAllowed()) {
            Parent.showTipDialog()
            switchView.switch.isChecked = false
            return
        }
        MMKV.defaultMMKV()!!.putBoolean("KEY_QQ_MSG_VOICE_NOTIFICATION", isChecked)
    }
}
