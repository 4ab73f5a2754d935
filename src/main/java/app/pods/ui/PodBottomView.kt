/*
 * Floating bottom view that shows a pod device's state. Construction registers the view as its own
 * dismiss callback and posts a first refresh. update stores the latest bluetooth/pod pair and
 * hands it to a runnable. dismiss hides the root, runs the exit animation once, stops both videos
 * and closes the floating window.
 */
package app.pods.ui

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.room.PodModelUpdateRunnable

import app.earbud.PodDevice
import app.floating.PodViewDelegate

import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.LayoutPodBottomViewBinding
import com.talberix.airpodsking.pods.ui.EarPodsBottomFloatingLayout

import floatwindow.FloatWindowManager

import app.coroutine.CoroutineLaunchers

import model.ConnectDialogData

import logging.Logger

class PodBottomView(
    val context: Context,
    layout: EarPodsBottomFloatingLayout
) : PodBottomBaseView(context, layout) {
    val binding: LayoutPodBottomViewBinding = LayoutPodBottomViewBinding.bind(contentView.findViewById<View>(R.id.pod_bottom_root_view)!!)
    val viewDelegate: PodViewDelegate = PodViewDelegate(binding.root)
    var leftEarImage: ImageView? = null
    var rightEarImage: ImageView? = null
    var leftEarBadge: ImageView? = null
    var rightEarBadge: ImageView? = null
    /**
     * Last accepted pair; it starts empty, so the first update is always accepted.
     */
    var signal: ConnectDialogData<BluetoothDevice?, out PodDevice?> = ConnectDialogData(null, null)

    init {
        maskView.setOnTouchListener(touchListener)
        dismissCallback = this
        // The lambda reads the signal property when it runs, so if update was called before then,
        // that stored pair is applied again rather than the initial empty one.
        layout.post { update(signal) }
    }

    fun dismiss() {
        binding.podBottomRootView.visibility = View.GONE
        // The animating flag keeps repeated dismiss calls from restarting the exit animation;
        // DismissAnimationListener clears it when the animation ends.
        if (!animating) {
            exitAnimation.setAnimationListener(DismissAnimationListener(this))
            contentView.startAnimation(exitAnimation)
            animating = true
        }
        viewDelegate.podVideo.stopPlayback()
        viewDelegate.caseVideo.stopPlayback()
        Logger.log("SysaLiaFloatingUtil", "Dismiss floating window")
        FloatWindowManager.dismissFloat("SysaLiaFloating", false)
    }

    fun update(signal: ConnectDialogData<BluetoothDevice?, out PodDevice?>) {
        val bluetoothDevice = signal.first
        val podDevice = signal.second
        Logger.log("PodDeviceBottomView", "onUpdate bluetoothDevice=$bluetoothDevice, podDevice=$podDevice")
        val previous = this.signal
        // Once a full signal is shown, incomplete signals are dropped
        if (previous.first != null && previous.second != null) {
            // Example: with (device, pod) stored, an update of (device, null) returns here and the
            // stored pair stays.
            if (bluetoothDevice == null || podDevice == null) {
                Logger.log("PodDeviceBottomView", "onUpdate null signal, ignore")
                return
            }
        }
        this.signal = signal
        CoroutineLaunchers.runDelayed(0L, PodModelUpdateRunnable(1, this, bluetoothDevice, podDevice))
    }
}
