/*
 * Maps the chosen popup-style radio button to a numeric style and saves it through AppConstants.
 * If the floating window is showing, it is dismissed and reopened so the new style is used, and
 * then AppConstants is told that popup settings changed.
 */
package com.talberix.airpodsking.ui

import android.widget.RadioGroup
import com.talberix.airpodsking.R
import app.floating.SysaLiaFloatingManager
import floatwindow.FloatWindowManager
import app.ads.AppConstants

internal class PopupStyleRadioListener(
    private val activity: PopupStyleActivity,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, i: Int) {
        AppConstants.setPopupStyle(
            when (i) {
                R.id.rb_float_window -> 1
                R.id.rb_float_top -> 0
                else -> 2
            },
        )
        val floatEntry = FloatWindowManager.getFloatView("SysaLiaFloating")
        if (floatEntry?.config?.isShow == true) {
            // The pending signal is read before dismissFloatingWindow and passed to showPodDialog,
            // so the reopened dialog gets the same signal.
            val signal = SysaLiaFloatingManager.pendingSignal
            SysaLiaFloatingManager.dismissFloatingWindow()
            SysaLiaFloatingManager.showPodDialog(activity, true, signal)
        }
        AppConstants.onPopupSettingsChanged()
    }
}
