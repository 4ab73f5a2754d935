/*
 * Constraint layout showing pod model images, a device label and pairing videos for the data given
 * to bindDevice. Construction inflates the layout and takes the four image views from
 * PodViewDelegate. A task posted from init binds whatever device is stored once the queue runs, so
 * an early bindDevice call is applied a second time. onPause stops both videos.
 */
package com.talberix.airpodsking.pods.ui

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BluetoothUtils
import app.earbud.PodDevice
import app.floating.PodViewDelegate
import logging.Logger
import model.ConnectDialogData
import app.pods.ui.PodViewUpdater
import com.talberix.airpodsking.R

class PodConnectNewDeviceLayout(
    context: Context, attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs) {

    lateinit var viewDelegate: PodViewDelegate
    var currentDevice: ConnectDialogData<BluetoothDevice?, out PodDevice?>? = null
    lateinit var ivLeftPodModel: ImageView
    lateinit var ivRightPodModel: ImageView
    lateinit var ivSinglePodModel: ImageView
    lateinit var ivNoDevice: ImageView

    init {
        Logger.print("PodBtNewDeviceLayout init")
        inflate(context, R.layout.layout_pod_connect_new_device, this)
        viewDelegate = PodViewDelegate(this)
        ivLeftPodModel = viewDelegate.leftPodImg
        ivRightPodModel = viewDelegate.rightPodImg
        ivSinglePodModel = viewDelegate.singlePodModelImg
        ivNoDevice = viewDelegate.noDeviceImg
        // currentDevice stays null unless bindDevice ran before this task, and in that case
        // nothing happens.
        post { currentDevice?.let { bindDevice(it) } }
    }

    /** The device is stored so the posted init task can replay it. */
    fun bindDevice(device: ConnectDialogData<BluetoothDevice?, out PodDevice?>) {
        val bluetoothDevice = device.first
        val airPodPro = device.second
        currentDevice = device
        // Image state is handed to PodViewUpdater with the delegate, the four image views and the
        // full data.
        PodViewUpdater.updateView(
            context,
            viewDelegate,
            ivLeftPodModel,
            ivRightPodModel,
            ivSinglePodModel, ivNoDevice, device
        )
        viewDelegate.extraChargeText?.run {
            // With no Bluetooth device a fixed placeholder label is shown, otherwise the name from
            // BluetoothUtils; the label is skipped entirely when the delegate has no
            // extraChargeText view.
            text = if (bluetoothDevice == null) "未匹配蓝牙耳机" else BluetoothUtils.getDeviceName(bluetoothDevice)
        }
        // Videos and view lists are refreshed after the images and label, using both halves of the
        // data.
        viewDelegate.updateVideoAnimation(bluetoothDevice, airPodPro)
        viewDelegate.refreshViewLists()
    }

    /** The screen went to the background: the pairing videos stop. */
    fun onPause() {
        // Both videos are stopped; the delegate is always set, because init assigns viewDelegate
        // before anything else can run.
        viewDelegate.podVideo.stopPlayback()
        viewDelegate.caseVideo.stopPlayback()
    }
}
