/*
 * Closes the color selection screen once a product is picked. The callback joins the brand and
 * model already held in the activity's view model with the picked product, logs the three names
 * and returns them to the caller as an OK result, then finishes the activity. If either the brand
 * or the model value is null, the pick is ignored and the screen stays open.
 */
package com.talberix.airpodsking.ui

import android.content.Intent
import app.data.BrandEntity
import app.data.EarphoneModelEntity
import app.data.EarphoneProductEntity
import app.earbud.PodDevice
import logging.Logger

/**
 * Product selection completion callback
 */
class ColorSelectionProductListener(val Activity: ColorSelectionActivity) : (EarphoneProductEntity) -> Unit {

    override fun invoke(productEntity: EarphoneProductEntity) {
        // The brand comes from the view model's models value and the model from its colors value;
        // the nullable casts turn a missing value into null, which ends the callback with no
        // result set.
        val brandEntity = Activity.colorViewModel.models.value as BrandEntity?
        if (brandEntity != null) {
            val modelEntity = Activity.colorViewModel.colors.value as EarphoneModelEntity?
            if (modelEntity != null) {
                // Get brand, model, color names
                val brandName = brandEntity.brandName
                val modelName = modelEntity.displayName
                val colorName = productEntity.colorName

                // Log selection result
                val logMsg = "选择品牌耳机: $brandName $modelName $colorName"
                Logger.e(Activity.colorViewModel.logTag, logMsg)

                // Return result - use AirPodsModel enum name
                val fullModelName = "$brandName $modelName $colorName"
                // The model name is always the brand-earphone constant, so the exact product is
                // carried by the three row ids; the display name joins the names with single
                // spaces, such as brand, model, then color.
                val resultIntent = Intent().apply {
                    putExtra("device_address", Activity.deviceAddress)
                    putExtra("device_name", Activity.deviceName)
                    putExtra("model_name", PodDevice.AirPodsModel.BRAND_EARPHONE.name)
                    putExtra("model_display_name", fullModelName)
                    putExtra("selection_completed", true)
                    putExtra("brand_earphone_brand_id", brandEntity.rowId)
                    putExtra("brand_earphone_model_id", modelEntity.rowId)
                    putExtra("brand_earphone_product_id", productEntity.rowId)
                }
                // The result is set before finish so the caller receives RESULT_OK together with
                // this intent.
                Activity.setResult(android.app.Activity.RESULT_OK, resultIntent)
                Activity.finish()
            }
        }
    }
}
