/*
 * Runnable that, whatever its kind, refreshes a PodBottomView: owner is cast to the view, while
 * device and data become a nullable Bluetooth device and PodDevice. It redraws the pod images
 * through PodViewUpdater, updates the delegate's video animation, sets the extra text, then
 * refreshes the text colours.
 */
package androidx.room

import android.bluetooth.BluetoothDevice
import app.ads.BluetoothUtils
import app.earbud.PodDevice
import model.ConnectDialogData
import app.pods.ui.PodBottomView
import app.pods.ui.PodViewUpdater

/**
 * Refreshes a PodBottomView from a device and its PodDevice, either of which may be null.
 */
class PodModelUpdateRunnable(val kind: Int, val owner: Any?, val device: Any?, val data: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val view = owner as PodBottomView
                val bluetoothDevice = device as BluetoothDevice?
                val podDevice = data as PodDevice?

                val context = view.context ?: return
                val viewDelegate = view.viewDelegate
                PodViewUpdater.updateView(
                    context,
                    viewDelegate,
                    view.binding.ivLeftPod,
                    view.binding.ivRightPod,
                    view.binding.ivSinglePodModel,
                    view.binding.ivNoDevice,
                    ConnectDialogData(bluetoothDevice, podDevice)
                )

                viewDelegate.updateVideoAnimation(bluetoothDevice, podDevice)

                val telephonyText = viewDelegate.extraChargeText
                // With no Bluetooth device a fixed not-paired label is shown; if the text view is
                // null, nothing is set in either branch.
                if (bluetoothDevice == null) {
                    telephonyText?.text = "未匹配蓝牙耳机"
                } else {
                    telephonyText?.text = BluetoothUtils.getDeviceName(bluetoothDevice)
                }
                viewDelegate.updateTextColors()
            }
        }
    }
}
