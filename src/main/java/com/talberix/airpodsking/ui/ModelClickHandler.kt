/*
 * Turns a tapped model row into a launch of the color selection screen, carrying brand and device
 * details from the list activity.
 */
package com.talberix.airpodsking.ui

import android.content.Intent
import app.data.EarphoneModelEntity

class ModelClickHandler(private val activity: BrandModelsActivity) : (EarphoneModelEntity) -> Unit {
    override fun invoke(model: EarphoneModelEntity) {
        // 型号条目点击：跳转至颜色选择页
        val intent = Intent(activity, ColorSelectionActivity::class.java).apply {
            putExtra("brand_id", activity.brandId)
            putExtra("brand_name", activity.brandName)
            putExtra("model_id", model.rowId)
            putExtra("model_name", model.displayName)
            putExtra("device_address", activity.deviceAddress)
            putExtra("device_name", activity.deviceName)
            putExtra("select_model", activity.selectModel)
        }
        // The screen is started through the activity's result launcher, so its result comes back
        // to that launcher's callback.
        activity.resultLauncher.launch(intent)
    }
}
