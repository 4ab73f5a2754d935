package com.talberix.airpodsking.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talberix.airpodsking.databinding.ViewDeviceInfoCardBinding

/**
 * 设备信息卡片视图
 */
class DeviceInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val binding = ViewDeviceInfoCardBinding.inflate(LayoutInflater.from(context), this, true)

    var isExpanded: Boolean = false
    var hasCase: Boolean = false
    /** 设备设置点击回调 */
    var onDeviceSettingsClicked: (() -> Unit)? = null

    init {
        // The name and the model both open the device's settings, where it is renamed and its
        // model chosen.
        binding.tvDevice.setOnClickListener { onDeviceSettingsClicked?.invoke() }
        binding.tvModelName.setOnClickListener { onDeviceSettingsClicked?.invoke() }
    }
}
