/*
 * Confirms the earbud model chosen in SelectBleDeviceActivity. It dismisses the dialog, records
 * the choice when it is not a brand earphone, and returns the selection to the caller through
 * setResult followed by finish. The address may be null, and it is passed on unchanged.
 */
package com.talberix.airpodsking.ui

import android.app.Activity
import android.content.Intent
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import app.earbud.PodDevice

class DeviceModelConfirmListener(
    private val model: PodDevice.AirPodsModel,
    private val activity: SelectBleDeviceActivity,
    private val address: String?,
    private val deviceName: String,
    private val modelDisplayNameToShow: String
) : QMUIDialogAction.ActionListener {

    override fun onClick(dialog: QMUIDialog?, index: Int) {
        dialog?.dismiss()

        // Only non-BRAND_EARPHONE models go to the model manager, while brand earphones carry
        // their details in the result intent instead.
        if (model != PodDevice.AirPodsModel.BRAND_EARPHONE) {
            activity.bleDeviceModelManager.storeUserModel(model, address, deviceName)
        }

        // 设置返回结果
        val resultIntent = Intent().apply {
            putExtra("device_address", address)
            putExtra("device_name", deviceName)
            putExtra("model_name", model.name)
            putExtra("model_display_name", modelDisplayNameToShow)
            putExtra("selection_completed", true)

            // Brand fields are read from the activity at click time, so they must already be set
            // before the dialog is confirmed.
            if (model == PodDevice.AirPodsModel.BRAND_EARPHONE) {
                putExtra("brand_id", activity.brandId)
                putExtra("brand_name", activity.brandName)
                putExtra("model_id", activity.modelId)
                putExtra("brand_model_name", activity.modelName)
                putExtra("product_id", activity.productId)
                putExtra("color_name", activity.colorName)
                putExtra("display_name", activity.displayName)
            }
        }

        // The result must be set before finish, or the caller receives no data.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
