package com.talberix.airpodsking.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talberix.airpodsking.databinding.ViewPermissionStatusBinding
import home.PermissionClickListener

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
        // Tapping the card is handled by a listener given both the context and this view.
        binding.cvPermission.setOnClickListener(PermissionClickListener(context, this))
    }
}
