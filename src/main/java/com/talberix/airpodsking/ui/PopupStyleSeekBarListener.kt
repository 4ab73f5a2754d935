/*
 * Drives the popup corner-radius slider. Each progress change updates the activity preview and
 * stores the value in MMKV under KEY_SHOW_DIALOG_RADIUS. When the floating window is showing, it
 * is also dismissed and reopened with the same pending signal. Releasing the slider writes the
 * final progress to the same key once more.
 */
package com.talberix.airpodsking.ui

import android.text.TextUtils
import android.widget.SeekBar
import com.tencent.mmkv.MMKV
import app.floating.SysaLiaFloatingManager
import floatwindow.FloatWindowManager
import app.ads.AppConstants

internal class PopupStyleSeekBarListener(
    private val activity: PopupStyleActivity,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
        // i is the raw seek bar progress, so a slider at 12 both previews and stores 12.
        activity.applyPreviewRadius(i)
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putInt("KEY_SHOW_DIALOG_RADIUS", i)
        // Because this runs on every progress step, dragging rebuilds a visible floating window
        // once per change.
        val floatEntry = FloatWindowManager.getFloatView("SysaLiaFloating")
        if (floatEntry?.config?.isShow == true) {
            val signal = SysaLiaFloatingManager.pendingSignal
            SysaLiaFloatingManager.dismissFloatingWindow()
            SysaLiaFloatingManager.showPodDialog(activity, true, signal)
        }
        AppConstants.onPopupSettingsChanged()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putInt("KEY_SHOW_DIALOG_RADIUS", seekBar.progress)
    }
}
