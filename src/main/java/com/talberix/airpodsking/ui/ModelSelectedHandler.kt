/*
 * Reacts to a model pick by recording an analytics event, then opens the model detail screen in
 * selection mode with the current device address and name.
 */
package com.talberix.airpodsking.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.storage.AppContext
import app.earbud.PodDevice
import com.ap.ui.compose.earphones.activity.ModelDetailActivity
import com.umeng.analytics.MobclickAgent

internal class ModelSelectedHandler(private val activity: SelectModelComposeActivity) : (PodDevice.AirPodsModel) -> Unit {
    override fun invoke(model: PodDevice.AirPodsModel) {
        MobclickAgent.onEvent(AppContext.context(), "select_model_click_model")
        // 打开型号详情页进行选择
        val deviceAddress = activity.deviceAddress
        val deviceName = activity.deviceName
        val intent = Intent(activity, ModelDetailActivity::class.java).apply {
            putExtra("static_model_name", model.name)
            putExtra("is_selection_mode", true)
            putExtra("device_address", deviceAddress)
            putExtra("device_name", deviceName)
            putExtra("is_select_model_mode", false)
        }
        // A launcher held on ModelDetailActivity is used when it is set. Because launch returns
        // Unit, the elvis branch runs only when that launcher is null, and then the screen starts
        // through startActivityForResult with request code 1001.
        val launcher: ActivityResultLauncher<Intent>? = ModelDetailActivity.resultLauncher
        launcher?.launch(intent)
            ?: activity.startActivityForResult(intent, 1001)
    }
}
