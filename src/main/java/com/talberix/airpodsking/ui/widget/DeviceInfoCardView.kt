package com.talberix.airpodsking.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.SettingClickHandler
import com.talberix.airpodsking.databinding.ViewDeviceInfoCardBinding
import com.talberix.airpodsking.ui.ClickDispatcher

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
        // Each listener receives this card and a code; the two classes differ even though both are
        // given 6.
        binding.tvDevice.setOnClickListener(SettingClickHandler(this, 6))
        binding.tvModelName.setOnClickListener(ClickDispatcher(this, 6))
    }
}
