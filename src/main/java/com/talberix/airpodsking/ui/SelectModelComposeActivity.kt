package com.talberix.airpodsking.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bluetooth.model.DeviceModelManager
import app.earbud.PodDevice.AirPodsModel
import app.theme.ApplyTheme
import com.talberix.airpodsking.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Manual model choice for the headset at [deviceAddress] (named [deviceName]), or a model choice
 * alone when [selectModel] is set. A tapped model goes back to the caller as the result
 * ([SelectionCompleteAction]); the list holds the models the app recognises, by name.
 */
@AndroidEntryPoint
class SelectModelComposeActivity : Hilt_SelectModelComposeActivity() {
    @Inject
    lateinit var bleDeviceModelManager: DeviceModelManager

    var deviceAddress = ""
    var deviceName = ""
    var selectModel = false
    val resultVisible = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceAddress = intent.getStringExtra("deviceAddress").orEmpty()
        deviceName = intent.getStringExtra("deviceName").orEmpty()
        selectModel = intent.getBooleanExtra("selectModel", false)
        setContent {
            ApplyTheme {
                Surface {
                    Column {
                        Text(stringResource(R.string.title_select_model), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
                        LazyColumn {
                            items(AirPodsModel.entries.filter { it.isIdentified() }) { model ->
                                Text(
                                    model.displayName,
                                    Modifier.fillMaxWidth()
                                        .clickable(onClick = SelectionCompleteAction(this@SelectModelComposeActivity, BrandListItem.StaticModel(model, model.displayName)))
                                        .padding(16.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
