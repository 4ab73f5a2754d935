/*
 * Runnable that opens the pod floating dialog: it installs a new PodBottomView as the layout's
 * delegate, feeds it the manager's pending signal or, when none is pending, the layout's current
 * device state, then starts the enter animation.
 */
package app.pods.ui

import android.content.Context

import com.talberix.airpodsking.pods.ui.EarPodsBottomFloatingLayout

import app.floating.SysaLiaFloatingManager

import logging.Logger

class ShowDialogTask(
    val layout: EarPodsBottomFloatingLayout,
    val context: Context
) : Runnable {
    override fun run() {
        layout.layoutDelegate = PodBottomView(context, layout)
        Logger.log("EarPodsBottomFloatingLayout", "ShowPodContentDialog -> bottomView : ${layout.layoutDelegate}, update lastSignal : ${SysaLiaFloatingManager.pendingSignal}")
        layout.layoutDelegate?.update(SysaLiaFloatingManager.pendingSignal ?: layout.deviceState)
        layout.layoutDelegate?.let { it.contentView.startAnimation(it.enterAnimation) }
        Logger.logMessage("Show floating window")
    }
}
