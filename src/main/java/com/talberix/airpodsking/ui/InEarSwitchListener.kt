package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.CompoundButton
import app.audio.AudioFocusHelper
import com.tencent.mmkv.MMKV
import logging.Logger

/**
 * Persists the in-ear detection switch and drops audio focus when it is turned off.
 */
class InEarSwitchListener : CompoundButton.OnCheckedChangeListener {

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Default MMKV instance unless an id is given
        val mmkv: MMKV? = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        // The TextUtils.isEmpty(null) check is always true, so this always writes to the default
        // MMKV instance.
        mmkv!!.putBoolean("KEY_IN_EAR", isChecked)
        Logger.e("IN_EAR_TRACE", "toggle_in_ear enabled=$isChecked")
        // Audio focus is released only on disable; enabling does not request it here.
        if (!isChecked) {
            Logger.e("IN_EAR_TRACE", "toggle_in_ear release_audio_focus")
            AudioFocusHelper.releaseAudioFocus()
        }
    }
}
