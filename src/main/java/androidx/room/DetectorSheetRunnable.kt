/*
 * Runnable that, whatever its kind, fills a detection bottom sheet: owner is cast to
 * DetectorCandidate, secondary to DetectDeviceBottomSheet and payload to the connect data. The
 * private accept extension logs the device, sets the sheet title, wires the save and select
 * buttons, then binds the data to the new-device layout.
 */
package androidx.room

import android.bluetooth.BluetoothDevice
import app.ads.BluetoothUtils
import app.earbud.PodDevice
import com.talberix.airpodsking.ui.DetectorCandidate
import belrivex.ActionClickListener
import belrivex.DetectDeviceBottomSheet
import belrivex.ModelSelectClickListener
import logging.Logger
import model.ConnectDialogData

/**
 * Kind 1 (the only one the app posts) fills the detection sheet: owner is the candidate, secondary
 * the sheet, payload the signal.
 */
class DetectorSheetRunnable(
    val owner: Any?,
    val secondary: Any?,
    val payload: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val detectorCandidate = owner as DetectorCandidate
                (secondary as DetectDeviceBottomSheet).accept(
                    payload as ConnectDialogData<BluetoothDevice?, PodDevice?>,
                    detectorCandidate
                )
            }
        }
    }

    private fun DetectDeviceBottomSheet.`accept`(
        data: ConnectDialogData<BluetoothDevice?, PodDevice?>,
        candidate: DetectorCandidate
    ) {
        val device = candidate.device
        val deviceName = BluetoothUtils.getDeviceName(device)
        Logger.e(
            DetectDeviceBottomSheet.TAG,
            "address: ${device.address}, bluetoothName: $deviceName, podDevice: ${candidate.podDevice}"
        )
        // A null or empty Bluetooth name falls back to a fixed placeholder so the title never
        // shows a blank name.
        val connectedDeviceName = deviceName.orEmpty().ifEmpty {
            "未知名称"
        }

        // Format arguments go in order: the resolved device name, then the candidate's model
        // display name.
        uiViewBinding.tvConnectedDeviceTitle.text = String.format(
            uiViewBinding.tvConnectedDeviceTitle.context.getString(2131820588),
            connectedDeviceName,
            candidate.presentation.modelDisplayName
        )

        // Save receives the whole payload while select receives only the Bluetooth device; both
        // get this sheet as host.
        uiViewBinding.btnSave.setOnClickListener(
            ActionClickListener(1, this, data)
        )
        uiViewBinding.btnSelect.setOnClickListener(
            ModelSelectClickListener(0, this, device)
        )

        uiViewBinding.newDeviceLayout.bindDevice(data)
    }
}
