package com.talberix.airpodsking.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity for selecting color of a specific headphone model
 */
@AndroidEntryPoint
class ColorSelectionActivity : Hilt_ColorSelectionActivity() {
    
    val colorViewModel: ColorSelectionViewModel by viewModels()

    private var brandId: Long = 0L
    private var brandName: String = ""
    private var modelId: Long = 0L
    var modelName: String = ""
    var deviceAddress: String = ""
    var deviceName: String = ""
    private var selectModel: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get intent data
        brandId = intent.getLongExtra("brand_id", 0L)
        brandName = intent.getStringExtra("brand_name") ?: ""
        // Without "model_id" both loads below run with model id 0.
        modelId = intent.getLongExtra("model_id", 0L)
        modelName = intent.getStringExtra("model_name") ?: ""
        deviceAddress = intent.getStringExtra("device_address") ?: ""
        deviceName = intent.getStringExtra("device_name") ?: ""
        selectModel = intent.getBooleanExtra("select_model", false)

        // Load products and colors
        colorViewModel.loadProducts(modelId)
        // The two loads run in separate coroutines with no ordering between them, so products may
        // arrive before or after the model.
        colorViewModel.loadBrandAndModel(brandId, modelId)

        setContent {
            MaterialTheme {
                // The surface is handed the activity, so it reaches the view model and the intent
                // fields through it.
                ColorSelectionSurfaceLambda(this)()
            }
        }
    }

}
