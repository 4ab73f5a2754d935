/*
 * Shows a Bluetooth headset found by a monitor in a rounded bottom sheet and lets the user close
 * it. A signal from updateSignal is stored in DetectorData.pendingDevice, so a sheet created later
 * shows it too. It is drawn only when both halves of the pair exist and recognition reports some
 * battery data. Closing asks for confirmation and then records the device's address in
 * deviceRecords.dismissedDevices. createContentView must run before any signal is shown, because
 * the lateinit binding is used there.
 */
package belrivex

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.DetectorSheetRunnable
import com.ap.common.bluetooth.recognition.DeviceContent
import com.ap.common.bluetooth.recognition.DeviceInfoFactory
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.BtNewDeviceDetectorSheetBinding
import com.talberix.airpodsking.ui.DetectorCandidate
import com.talberix.airpodsking.ui.DetectorData
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import app.coroutine.CoroutineLaunchers
import app.earbud.PodDevice
import logging.LogTags
import app.bluetooth.model.DeviceModelManager
import app.sheet.BottomSheetDelegate

class DetectDeviceBottomSheet(val viewModelStoreOwner: ViewModelStoreOwner, val deviceRecords: DeviceModelManager) : BottomSheetDelegate() {

    lateinit var uiViewBinding: BtNewDeviceDetectorSheetBinding

    /**
     * Sets zero left, right and bottom margins and a 32 dp corner radius, all converted to pixels.
     */
    init {
        val horizontalPadding = CoroutineLaunchers.dpToPx(0.0f)
        val bottomPadding = CoroutineLaunchers.dpToPx(0.0f)
        val cornerRadius = CoroutineLaunchers.dpToPx(32.0f)
        this.mode = 3
        this.cornerRadius = cornerRadius
        this.marginTop = 0
        this.marginBottom = bottomPadding
        this.marginLeft = horizontalPadding
        this.marginRight = horizontalPadding
    }

    override fun createContentView(
        context: Context,
        dialog: QMUIBottomSheet,
        container: ViewGroup?
    ): View {
        val btDeviceLayout = LayoutInflater.from(context).inflate(R.layout.bt_new_device_detector_sheet, container, false)
        this.uiViewBinding = BtNewDeviceDetectorSheetBinding.bind(btDeviceLayout)

        // Shows a signal that was stored before this view existed.
        DetectorData.pendingDevice?.let { this.showDetectedDevice(it) }


        this.uiViewBinding.ivClose.setOnClickListener(WarningCloseClickListener(context, this, dialog))

        return btDeviceLayout
    }

    @SuppressLint("MissingPermission")
    fun markDeviceDismissed() {
        // The address is empty when there is no pending pair or its device is null, and then
        // nothing is recorded.
        val deviceAddress = DetectorData.pendingDevice?.first?.address.orEmpty()
        if (deviceAddress.isNotEmpty()) {
            this.deviceRecords.dismissedDevices[deviceAddress] = true
        }
    }

    /** A new signal from the monitor: kept as the pending device and shown. */
    fun updateSignal(signal: Pair<BluetoothDevice?, PodDevice?>) {
        DetectorData.pendingDevice = signal
        showDetectedDevice(signal)
    }

    @SuppressLint("MissingPermission")
    fun showDetectedDevice(data: Pair<BluetoothDevice?, PodDevice?>) {
        val device = data.first ?: return
        val podDevice = data.second ?: return
        val deviceInfo = DeviceInfoFactory.createDeviceInfo(device, podDevice) as? DeviceContent.Content
        // A null result, which comes from a value that is not Content, fails this check just as
        // false does.
        if (deviceInfo?.hasAnyBattery != true) {
            return
        }

        val candidate = DetectorCandidate(device, podDevice, deviceInfo)
        val detected = Pair(candidate.device, candidate.podDevice)

        // Posting to the view's queue defers the update to the UI thread.
        uiViewBinding.newDeviceLayout.post(DetectorSheetRunnable(candidate, this, detected, 1))
    }

    companion object {
        @JvmField
        val TAG: String = LogTags.create("NewDevice", "DetectDeviceBottomSheet")
    }
}
