/*
 * Saves the voice-notification switch to MMKV, but will not let it turn on while AppConstants
 * reports voice as unsupported.
 */
package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.CompoundButton
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.tencent.mmkv.MMKV
import app.ads.AppConstants

internal class VoiceNotificationSwitchListener(
    private val activity: VoiceNotificationActivity,
    private val listItemView: QMUICommonListItemView
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Only the switch to on is checked, and turning the switch off is always saved. If this
        // listener watches the row's own switch, setChecked(false) calls back in with isChecked
        // false, and false is then stored.
        if (isChecked) {
            if (!AppConstants.isVoiceSupported()) {
                activity.showTipDialog()
                listItemView.getSwitch().setChecked(false)
                return
            }
        }

        var mmkvWithID: MMKV?
        mmkvWithID = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkvWithID!!.putBoolean(
            "KEY_ZFB_MSG_VOICE_NOTIFICATION",
            isChecked
        )
    }
}
