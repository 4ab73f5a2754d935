/*
 * Mirrors a seek bar into the shortcut text alpha. Every progress change calls applyTextAlpha,
 * writes KEY_SHOW_SHORTCUT_STYLE_TEXT_ALPHA to the default MMKV instance and calls
 * AppConstants.save. onStopTrackingTouch writes the final progress once more, without saving.
 */
package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.SeekBar
import com.tencent.mmkv.MMKV
import app.ads.AppConstants

class ShortcutTextAlphaSeekBarListener(
    val activity: ShortcutStyleActivity
) : SeekBar.OnSeekBarChangeListener {
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putInt("KEY_SHOW_SHORTCUT_STYLE_TEXT_ALPHA", seekBar.progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.applyTextAlpha(progress)
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putInt("KEY_SHOW_SHORTCUT_STYLE_TEXT_ALPHA", progress)
        AppConstants.save()
    }
}
