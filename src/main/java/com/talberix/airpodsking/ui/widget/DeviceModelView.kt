/*
 * Shows a picture of the headset. updateEarModel and updateEarModelForHistory each choose a
 * PodModel, and showPodModel hides all four image views before letting that model bind them. A
 * brand device's model is built from its brand info with the context, and any other device from
 * its AirPods model. A missing device or connection gives the no-device model.
 */
package com.talberix.airpodsking.ui.widget

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.brand.BrandDevice
import app.earbud.PodDevice
import com.talberix.airpodsking.databinding.ViewDeviceModelBinding
import earmodel.ConnectedEarModel
import earmodel.ContextEarModel
import earmodel.NoDeviceModel
import earmodel.PodModel
import app.brand.BrandEarphoneInfo

/**
 * 设备模型视图
 */
class DeviceModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewDeviceModelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 更新耳机模型
     */
    fun showPodModel(model: PodModel) {
        // Every image view starts hidden, so a model only has to show the ones it uses and nothing
        // from the previous model stays visible.
        binding.ivLeftPodModel.visibility = View.GONE
        binding.ivRightPodModel.visibility = View.GONE
        binding.ivSinglePodModel.visibility = View.GONE
        binding.ivNoDevice.visibility = View.GONE

        model.bind(binding.ivLeftPodModel, binding.ivRightPodModel, binding.ivSinglePodModel, binding.ivNoDevice)

        // Asks for a new layout and redraw, since the set of visible views may have changed.
        requestLayout()
        invalidate()
    }

    /**
     * 更新设备模型
     */
    fun updateEarModel(connectedDevice: BluetoothDevice?, device: PodDevice?) {
        // Logs at debug level the connected device's address and the pod device, under the tag
        // dev_new.
        Log.d("dev_new", "updateEarModel: connectedDevice=${connectedDevice?.address}, podDevice=$device")

        // Both values are needed; a connected device without a pod device, or the reverse, shows
        // the no-device picture.
        val model = if (connectedDevice != null && device != null) {
            if (device is BrandDevice) {
                ContextEarModel(context, device.brandInfo)
            } else {
                val brandModel = device.model
                ConnectedEarModel(brandModel)
            }
        } else {
            NoDeviceModel()
        }
        showPodModel(model)
    }

    /** The last connected headset's picture, while it is not connected. */
    fun updateEarModelForHistory(historyModel: PodDevice.AirPodsModel, historyBrandInfo: BrandEarphoneInfo?) {
        // Brand info, when given, is used instead of historyModel.
        showPodModel(if (historyBrandInfo != null) ContextEarModel(context, historyBrandInfo) else ConnectedEarModel(historyModel))
    }
}
