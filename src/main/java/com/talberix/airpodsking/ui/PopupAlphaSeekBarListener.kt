/*
 * Keeps the popup transparency setting in step with a seek bar. Every progress change updates the
 * activity's preview, writes the value under KEY_SHOW_DIALOG_ALPHA and calls AppConstants.save.
 * Releasing the thumb writes the final progress once more. TextUtils.isEmpty(null) is true, so
 * every write goes to the default MMKV instance.
 */
package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.SeekBar
import com.tencent.mmkv.MMKV
import app.floating.SysaLiaFloatingManager
import floatwindow.FloatWindowManager
import app.ads.AppConstants

class PopupAlphaSeekBarListener(
    val activity: PopupStyleActivity
) : SeekBar.OnSeekBarChangeListener {
    /**
     * Unlike onProgressChanged, this write is not followed by AppConstants.save.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putInt("KEY_SHOW_DIALOG_ALPHA", seekBar.progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.applyPreviewAlpha(progress)
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putInt("KEY_SHOW_DIALOG_ALPHA", progress)
        // A floating window that is showing is dismissed and shown again, so it picks up the new
        // alpha right away.
        val entry = FloatWindowManager.getFloatView("SysaLiaFloating")
        // Re-show the floating popup so the new alpha takes effect
        if (entry?.config?.isShow == true) {
            // The pending signal is read before dismissing, so the window is shown again with the
            // same signal.
            val signal = SysaLiaFloatingManager.pendingSignal
            SysaLiaFloatingManager.dismissFloatingWindow()
            SysaLiaFloatingManager.showPodDialog(activity, true, signal)
        }
        AppConstants.save()
    }
}
