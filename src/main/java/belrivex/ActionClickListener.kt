/*
 * Dispatches a click on switch_data and casts target and sheet to the types that branch needs, so
 * a mismatched pair throws ClassCastException. With 0 it opens the add-headset route and closes
 * the sheet. With 1 it passes a detected signal to auto recognition and closes the detection
 * sheet. Any other value hands the device to a continue-recognition callback.
 */
package belrivex

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import app.earbud.PodDevice
import logging.Logger

class ActionClickListener(
    val switch_data: Int,
    val target: Any?,
    val sheet: Any?,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (switch_data) {
            0 -> {
                val context = target as Context
                val dialog = sheet as QMUIBottomSheet
                ARouter.getInstance().build("/ui/headset/add").navigation(context)
                dialog.dismiss()
            }
            1 -> {
                val detectSheet = target as DetectDeviceBottomSheet
                val validatedSignal = sheet as Pair<BluetoothDevice?, PodDevice?>
                // Marks the pending address as dismissed before onAutoRecognize runs, and closes
                // the sheet last.
                detectSheet.markDeviceDismissed()
                detectSheet.deviceRecords.onAutoRecognize(validatedSignal)
                detectSheet.dismissBottomSheet()
            }
            else -> {
                val onContinueRecognition = target as (BluetoothDevice) -> Unit
                val device = sheet as BluetoothDevice
                Logger.info("PreScanConfirmationView", "用户点击继续识别")
                onContinueRecognition.invoke(device)
            }
        }
    }
}
