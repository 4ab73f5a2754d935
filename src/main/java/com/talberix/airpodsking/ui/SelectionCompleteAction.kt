/*
 * Completes manual model selection. It logs the device and the choice, hides the result view, and
 * builds an intent with device and model extras. That intent is set as an OK result before the
 * activity closes. The logs before and after the build let the input and the stored values be
 * compared.
 */
package com.talberix.airpodsking.ui

import android.app.Activity
import android.content.Intent
import app.earbud.PodDevice
import logging.Logger

internal class SelectionCompleteAction(
    private val activity: SelectModelComposeActivity,
    private val confirmData: BrandListItem
) : () -> Unit {
    override fun invoke() {
        Logger.e(
            "MANUAL_MODEL_TRACE",
            "complete_selection_start " +
                "address=${activity.deviceAddress} " +
                "deviceName=${activity.deviceName} " +
                "selectModel=${activity.selectModel} " +
                "confirmData=${confirmData::class.simpleName}"
        )
        // Cleared before the result is built, so the result UI is hidden as the screen closes.
        activity.resultVisible.value = false
        val resultIntent = Intent().apply {
            putExtra("device_address", activity.deviceAddress)
            putExtra("device_name", activity.deviceName)

            // 处理BrandListItem
            when (confirmData) {
                is BrandListItem.StaticModel -> {
                    // 静态型号：传递型号名和显示名
                    putExtra("model_name", confirmData.model.name)
                    putExtra("model_display_name", confirmData.displayName)
                }
                is BrandListItem.BrandEarphone -> {
                    // 兼容品牌耳机：传递品牌耳机信息
                    putExtra("model_name", PodDevice.AirPodsModel.BRAND_EARPHONE.name)
                    putExtra("model_display_name", confirmData.displayName)
                }
            }

            // 标记选择已完成
            putExtra("selection_completed", true)
        }
        // Reads the extras back from the built intent, so the log shows exactly what the caller
        // will receive.
        Logger.e(
            "MANUAL_MODEL_TRACE",
            "complete_selection_result " +
                "address=${activity.deviceAddress} " +
                "model=${resultIntent.getStringExtra("model_name")} " +
                "display=${resultIntent.getStringExtra("model_display_name")}"
        )
        // The result is set before finish so that it is attached when the activity closes.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
