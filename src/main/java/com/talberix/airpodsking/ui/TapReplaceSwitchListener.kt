/*
 * Stores the switch state under KEY_TAP_REPLACE in the default MMKV instance, then starts
 * MsMediaController when checked or releases its watcher when unchecked. No AppConstants.save call
 * follows.
 */
package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.CompoundButton
import com.tencent.mmkv.MMKV
import app.tap.MsMediaController

class TapReplaceSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putBoolean("KEY_TAP_REPLACE", isChecked)
        if (isChecked) {
            MsMediaController.startController()
        } else {
            MsMediaController.releaseWatcher()
        }
    }
}
