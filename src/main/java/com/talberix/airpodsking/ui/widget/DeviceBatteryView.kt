/*
 * Shows the battery state of the earbuds and the case. A caller passes each slot's icon and text
 * views to updatePodStatus, with a level or null when there is no reading. The caller also calls
 * layoutPods to give the left, right and case slots equal weights or to hide the case slot. The
 * view keeps no battery state of its own and only renders what each call passes in.
 */
package com.talberix.airpodsking.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.ColorProvider
import com.talberix.guides.R
import com.talberix.airpodsking.databinding.ViewDeviceBatteryBinding

/**
 * 设备电池状态视图
 */
class DeviceBatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val binding = ViewDeviceBatteryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
    }

    /**
     * 更新电池状态
     */
    fun updatePodStatus(
        imageView: ImageView,
        textView: TextView,
        batteryLevel: Int?,
        isCharging: Boolean,
        connectedTextRes: Int,
        disconnectedTextRes: Int
    ) {
        // A known level picks an icon from the level and the charging flag; with no level the grey
        // icon shows and isCharging has no effect.
        imageView.setImageResource(
            if (batteryLevel != null) {
                ColorProvider.getBatteryIcon(batteryLevel, isCharging)
            } else {
                R.drawable.ic_pods_grey
            }
        )
        textView.text = if (batteryLevel != null) {
            // The level fills the format argument of the connected string, so a level of 80 is
            // written into that string as 80.
            context.getString(connectedTextRes, batteryLevel)
        } else {
            context.getString(disconnectedTextRes)
        }
    }

    /**
     * 根据是否显示充电盒调整布局
     */
    fun layoutPods(showCase: Boolean) {
        (binding.llLeftPod.layoutParams as? LayoutParams)?.apply {
            weight = 1.0f
        }
        // The three slots get left, centre and right gravity so their content lines up across the
        // row.
        binding.llLeftPod.gravity = Gravity.LEFT

        (binding.llRightPod.layoutParams as? LayoutParams)?.apply {
            weight = 1.0f
        }
        binding.llRightPod.gravity = Gravity.CENTER

        (binding.llCasePod.layoutParams as? LayoutParams)?.let { params ->
            params.weight = if (showCase) 1.0f else 0.0f
            // 显示充电盒时宽度由 weight 分配
            params.width = if (showCase) 0 else LayoutParams.WRAP_CONTENT
        }
        binding.llCasePod.gravity = Gravity.RIGHT
        // When the case is not shown its slot is GONE, so the left and right slots split the row
        // at weight 1 each.
        binding.llCasePod.visibility = if (showCase) View.VISIBLE else View.GONE
    }
}
