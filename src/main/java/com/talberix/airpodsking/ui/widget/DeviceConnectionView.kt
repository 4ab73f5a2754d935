/*
 * Shows the connect button and an optional switch-device button. bind copies a ConnectUiState into
 * the view: its text, its colour style, whether the switch button shows, and the callback stored
 * in onConnectClicked. The switch button reads onSwitchClicked only at tap time, so that callback
 * may be set after construction.
 */
package com.talberix.airpodsking.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.view.View
import android.widget.TextView
import app.home.ConnectUiState
import androidx.core.content.ContextCompat
import com.talberix.airpodsking.databinding.ViewDeviceConnectionBinding
import com.talberix.airpodsking.ui.MultiClickListener
import com.talberix.guides.R

/**
 * 设备连接控制按钮视图
 */
class DeviceConnectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val binding = ViewDeviceConnectionBinding.inflate(LayoutInflater.from(context), this, true)

    /** 连接按钮点击回调 */
    var onConnectClicked: (() -> Unit)? = null
    /** 切换设备按钮点击回调 */
    var onSwitchClicked: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // The connect button gets a MultiClickListener built with this view and the count 3, not a
        // direct call to onConnectClicked.
        binding.tvConnect.setOnClickListener(MultiClickListener(this, 3))
        binding.tvSwitch.setOnClickListener { onSwitchClicked?.invoke() }
    }

    /**
     * 更新按钮样式（连接/断开状态）
     */
    fun styleButton(textView: TextView, isConnected: Boolean) {
        // Connected shows a red background, otherwise green; the text stays white in both cases.
        textView.background = ContextCompat.getDrawable(
            context,
            if (isConnected) R.drawable.button_red else R.drawable.button_green
        )
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    /** Shows [value]'s button; the primary style is the green one of a headset to connect. */
    fun bind(value: ConnectUiState) {
        binding.tvConnect.text = value.buttonText
        // The flag is inverted here: usePrimaryActionStyle true passes isConnected false, which
        // gives the green background.
        styleButton(binding.tvConnect, !value.usePrimaryActionStyle)
        binding.tvSwitch.visibility = if (value.showSwitch) View.VISIBLE else View.GONE
        // Replaced on every bind, so only the latest state's action is kept.
        onConnectClicked = value.onActionClick
    }
}
