/*
 * Cleans up the new-device bottom sheet when its dialog is dismissed, then closes the add-headset
 * activity that hosts it. It cancels queued handler work and clears the selected device. It then
 * stops the animators, media players and videos in each state view reached through the sheet's
 * binding. Keep-screen-on is turned off only if the activity had asked for it.
 */
package com.talberix.airpodsking.ui

import android.content.DialogInterface
import logging.Logger
import screen.ScreenKeeper

internal class AddHeadsetDismissListener(
    private val activity: AddHeadsetActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        val sheet = activity.podBtNewDeviceBottomSheet
        Logger.e(
            "AllPodNewDeviceBottomSheet",
            "释放 New Device Bottom Sheet 资源"
        )
        // Passing null removes every pending callback and message on this handler, so no queued
        // step runs against the sheet after it is dismissed.
        sheet.mainHandler.removeCallbacksAndMessages(null)
        sheet.selectedDevice = null
        val binding = sheet.uiViewBinding
        val preScanView = binding.preScanConfirmationView
        val animator = preScanView.loadingAnimator
        animator?.cancel()
        preScanView.loadingAnimator = null
        // The player is stopped before it is released and the field is nulled afterwards, so later
        // code cannot reach a released player; the found-state player below follows the same
        // order.
        preScanView.mediaPlayer?.stop()
        preScanView.mediaPlayer?.release()
        preScanView.mediaPlayer = null
        // Unlike cancel() above, end() moves this animator to its final values before the
        // reference is dropped.
        binding.scanStateView.loadingAnimator?.end()
        binding.scanStateView.loadingAnimator = null
        binding.foundStateView.mediaPlayer?.stop()
        binding.foundStateView.mediaPlayer?.release()
        binding.foundStateView.mediaPlayer = null
        binding.pairStateView.resetView()
        binding.pairStateView.loadingAnimator = null
        // 8 is View.GONE, which hides the connect video and removes it from layout.
        binding.pairStateView.binding.videoModelConnect.setVisibility(8)
        val viewDelegate = binding.connectedStateView.binding.newDeviceLayout.viewDelegate
        viewDelegate.podVideo.stopPlayback()
        viewDelegate.caseVideo.stopPlayback()
        if (activity.keepScreenOn) {
            ScreenKeeper.setKeepScreenOn(false)
        }
        activity.finish()
    }
}
