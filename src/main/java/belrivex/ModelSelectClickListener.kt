/*
 * Starts manual model selection in one of three ways chosen by switch_data, casting target and
 * sheet to match. With 0 it closes the detection sheet and routes to the model picker with
 * selectModel false and the device's address and name. With 1 it logs and hands the device to a
 * host callback. Any other value moves a tooltip guide on to its next item.
 */
package belrivex

import android.bluetooth.BluetoothDevice
import android.view.View
import app.ads.BluetoothUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.guides.model.GuideItem
import com.talberix.guides.tooltip.normal.NormalTooltipComponent
import logging.Logger

class ModelSelectClickListener(
    val switch_data: Int,
    val target: Any?,
    val sheet: Any?,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(it: View) {
        when (switch_data) {
            0 -> {
                val detectSheet = target as DetectDeviceBottomSheet
                val device = sheet as BluetoothDevice
                detectSheet.dismissBottomSheet()
                ARouter.getInstance().build("/ui/select_model").withBoolean("selectModel", false).withString("deviceAddress", device.address).withString("deviceName", BluetoothUtils.getDeviceName(device)).navigation()
            }
            1 -> {
                val onManualSelectModel = target as (BluetoothDevice) -> Unit
                val device = sheet as BluetoothDevice
                Logger.info("PreScanConfirmationView", "用户点击手动选择机型")
                onManualSelectModel.invoke(device)
            }
            else -> NormalTooltipComponent.onNextClick(target as NormalTooltipComponent, sheet as GuideItem, it)
        }
    }
}
