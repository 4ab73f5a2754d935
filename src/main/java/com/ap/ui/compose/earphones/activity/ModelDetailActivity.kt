/*
 * Shows the detail screen for one earphone model and returns the user's choice to the caller as an
 * activity result. The launch extras pick the source. A static model name that matches a
 * PodDevice.AirPodsModel constant goes straight to the screen; otherwise the model is loaded by id
 * into an EarphonesViewModel. Picking a color returns the brand, model and product ids and names.
 * Confirming a static model returns its enum name and display name. Both paths finish the
 * activity.
 */
package com.ap.ui.compose.earphones.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.bluetooth.model.DeviceModelManager
import app.data.BrandEntity
import app.data.EarphoneModelEntity
import app.earbud.PodDevice
import app.earphones.loadModelDetails
import app.theme.ApplyTheme
import app.ui.modeldetail.ModelDetailComposables
import product.ModelItem
import com.ap.ui.compose.earphones.EarphonesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ModelDetailActivity : Hilt_ModelDetailActivity() {
    companion object {
        /**
         * Shared by all instances through the companion. Reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var resultLauncher: ActivityResultLauncher<Intent>
    }

    @Inject
    lateinit var bleDeviceModelManager: DeviceModelManager

    lateinit var viewModel: EarphonesViewModel

    /**
     * Read lazily because the intent is only available once the activity is running. Falls back to
     * 0 when the extra is absent.
     */
    val modelId by lazy { intent.getLongExtra("model_id", 0L) }

    val staticModelName by lazy { intent.getStringExtra("static_model_name") }

    val isSelectionMode by lazy { intent.getBooleanExtra("is_selection_mode", false) }

    val deviceAddress by lazy { intent.getStringExtra("device_address") ?: "" }

    val deviceName by lazy { intent.getStringExtra("device_name") ?: "" }

    val isSelectModelMode by lazy { intent.getBooleanExtra("is_select_model_mode", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory needs the injected manager, so this line must come after super.onCreate,
        // where Hilt injects fields.
        val factory = EarphonesViewModel.Factory(application, bleDeviceModelManager)
        viewModel = ViewModelProvider(this, factory).get(EarphonesViewModel::class.java)
        val staticModel = staticModelName?.let {
            // A name that is not an AirPodsModel constant makes valueOf throw, which gives null
            // and falls back to loading by id.
            try {
                PodDevice.AirPodsModel.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
        // Without a known static model, the model is loaded by its id
        if (staticModel == null) {
            // Runs in the view model's scope, so loading continues across a configuration change
            // while the view model is retained.
            viewModel.viewModelScope.launch {
                viewModel.loadModelDetails(modelId)
            }
        }
        setContent {
            ApplyTheme {
                // The screen's showConfirmButton comes from is_selection_mode, while its
                // isSelectionMode comes from a different extra, is_select_model_mode.
                ModelDetailComposables.BeautifulModelDetailScreen(
                    viewModel = viewModel,
                    staticModel = staticModel,
                    showConfirmButton = isSelectionMode,
                    deviceName = deviceName,
                    isSelectionMode = isSelectModelMode,
                    onBackClick = { finish() },
                    onColorSelected = { brand: BrandEntity, model: EarphoneModelEntity, product: ModelItem ->
                        val resultIntent = Intent()
                        resultIntent.putExtra("brand_id", brand.rowId)
                        resultIntent.putExtra("brand_name", brand.brandName)
                        resultIntent.putExtra("model_id", model.rowId)
                        resultIntent.putExtra("model_name", model.modelName)
                        resultIntent.putExtra("product_id", product.product.rowId)
                        resultIntent.putExtra("color_name", product.product.colorName)
                        resultIntent.putExtra("product_image_path", product.product.primaryImagePath)
                        resultIntent.putExtra("display_name", "${brand.brandName} ${model.modelName} ${product.product.colorName}")
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    },
                    onConfirm = { model: PodDevice.AirPodsModel ->
                        val resultIntent = Intent()
                        resultIntent.putExtra("static_model_name", model.name)
                        resultIntent.putExtra("model_display_name", model.displayName())
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    },
                )
            }
        }
    }
}
