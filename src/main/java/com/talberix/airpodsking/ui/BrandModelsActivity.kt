/*
 * Shows the models of one brand. onCreate copies the launching intent's extras into public fields,
 * with 0, an empty string or false when an extra is missing. It then asks the view model to load
 * that brand's models and hands this activity to BrandModelsSurface as Compose content.
 * resultLauncher forwards a successful result from a child activity back to this activity's caller
 * and closes this screen.
 */
package com.talberix.airpodsking.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity for displaying models of a specific brand
 */
@AndroidEntryPoint
class BrandModelsActivity : Hilt_BrandModelsActivity() {
    
    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes; loadModels is therefore called again on each recreation.
     */
    val viewModel: BrandModelsViewModel by viewModels()
    
    var brandId: Long = 0L
    var brandName: String = ""
    var deviceAddress: String = ""
    var deviceName: String = ""
    var selectModel: Boolean = false
    
    /**
     * Registered in a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Results other than RESULT_OK are ignored, and the user stays
     * on this screen.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Pass the result up to the calling activity
            setResult(RESULT_OK, result.data)
            // Runs after setResult, so the caller receives the forwarded data when this activity
            // closes.
            finish()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Get intent data
        brandId = intent.getLongExtra("brand_id", 0L)
        brandName = intent.getStringExtra("brand_name") ?: ""
        deviceAddress = intent.getStringExtra("device_address") ?: ""
        deviceName = intent.getStringExtra("device_name") ?: ""
        selectModel = intent.getBooleanExtra("select_model", false)
        
        // Load models for the brand
        viewModel.loadModels(brandId)
        
        setContent {
            MaterialTheme {
                BrandModelsSurface(activity = this)
            }
        }
    }
}
