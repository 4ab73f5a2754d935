/*
 * Shows a clickable card naming the first missing requirement, checked in the order Bluetooth on,
 * BLE permissions, overlay permission. The card hides when nothing is missing. Taps go to a
 * PermissionClickListener built with the context and this view.
 */
package com.talberix.airpodsking.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talberix.airpodsking.databinding.ViewPermissionStatusBinding
import app.ui.listener.PermissionClickListener

/**
 * 权限状态显示视图
 */
class PermissionStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val binding = ViewPermissionStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /** 权限设置点击回调 */
    var onSettingsRequested: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.cvPermission.setOnClickListener(PermissionClickListener(context, this))
    }

    /** The card shows while something the app needs is missing, naming the first of them. */
    fun setPermissionStatus(isBluetoothEnabled: Boolean, hasBlePermissions: Boolean, hasOverlayPermission: Boolean) {
        // For example, Bluetooth on with both permissions missing shows only the BLE permission
        // message.
        binding.tvPermission.text = when {
            !isBluetoothEnabled -> "蓝牙未开启，点击开启"
            !hasBlePermissions -> "缺少蓝牙权限，点击前往设置"
            !hasOverlayPermission -> "弹窗未开启，点击前往设置"
            else -> ""
        }
        // All three true hides the view, matching the empty text of the else branch.
        visibility = if (isBluetoothEnabled && hasBlePermissions && hasOverlayPermission) View.GONE else View.VISIBLE
    }
}
