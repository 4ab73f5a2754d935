/*
 * Hosts the select-model Compose UI and holds its state: the device extras, the pending choice and
 * the dialog flag, which SelectModelSelectAction and ConfirmAction read and write. A choice comes
 * back either through the confirm dialog or through ModelDetailActivity's result, which
 * modelDetailLauncher handles.
 */
package com.talberix.airpodsking.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import app.bluetooth.model.DeviceModelManager
import app.theme.ApplyTheme
import com.ap.ui.compose.earphones.activity.ModelDetailActivity
import com.ap.ui.selectmodel.SelectModelViewModel
import com.ap.ui.selectmodel.SelectModelViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Manual model choice for the headset at [deviceAddress] (named [deviceName]), or a model choice
 * alone when [selectModel] is set: [SelectModelSurface], whose confirmed model goes back to the
 * caller as the result ([SelectionCompleteAction]).
 */
@AndroidEntryPoint
class SelectModelComposeActivity : Hilt_SelectModelComposeActivity() {
    @Inject
    lateinit var bleDeviceModelManager: DeviceModelManager

    /**
     * Lazy: the view model is built on first read with the injected manager, so it must not be
     * read before onCreate has injected that manager.
     */
    val viewModel: SelectModelViewModel by viewModels { SelectModelViewModelFactory(application, bleDeviceModelManager) }

    var deviceAddress = ""
    var deviceName = ""
    var selectModel = false
    val resultVisible = mutableStateOf(false)
    internal val selectedModel = mutableStateOf<ModelSelection?>(null)

    /** A catalog model's page hands back the colour chosen there; it goes on to the caller as the choice. */
    private val modelDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancel, or a result without data, changes nothing. A missing display_name becomes an
        // empty name.
        if (result.resultCode == RESULT_OK && data != null) {
            SelectionCompleteAction(this, BrandListItem.BrandEarphone(data.getStringExtra("display_name").orEmpty(), data.getStringExtra("product_image_path")))()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceAddress = intent.getStringExtra("deviceAddress").orEmpty()
        deviceName = intent.getStringExtra("deviceName").orEmpty()
        selectModel = intent.getBooleanExtra("selectModel", false)
        // A shared field on ModelDetailActivity; each new screen's onCreate replaces the previous
        // launcher.
        ModelDetailActivity.resultLauncher = modelDetailLauncher
        setContent {
            ApplyTheme {
                SelectModelSurface(this)
            }
        }
    }
}
