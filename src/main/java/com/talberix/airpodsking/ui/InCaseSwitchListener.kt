package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.CompoundButton
import com.tencent.mmkv.MMKV
import logging.Logger

/**
 * Persists the in-case switch to the default MMKV instance.
 */
class InCaseSwitchListener : CompoundButton.OnCheckedChangeListener {

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Default MMKV instance unless an id is given
        val mmkv: MMKV? = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        // The value is written before the trace log, so the log follows the saved state.
        mmkv!!.putBoolean("KEY_IN_CASE", isChecked)
        Logger.e("IN_EAR_TRACE", "toggle_in_case enabled=$isChecked")
    }
}
