/*
 * Renders the body of the model-selection screen as a callable object whose invoke draws a light
 * vertical gradient and chooses among a built-in model grid, a brand model grid, or a spinner.
 * Every choice reads Compose State values, so the screen recomposes when models, devices, the
 * selected id or model names change. Tapping a brand model opens ModelDetailActivity, carrying the
 * device address and name plus the selection flags as intent extras, through the registered result
 * launcher if one exists or a request code otherwise.
 */
package app.selectmodel.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.data.EarphoneModelEntity
import app.earbud.PodDevice.AirPodsModel
import com.ap.ui.compose.earphones.activity.ModelDetailActivity

/**
 * models is typed List<Any> because it may hold AirPodsModel or EarphoneModelEntity items; each
 * grid keeps only its own type. context must be an Activity for brand-model clicks to work.
 */
class SelectModelContent(
    private val isSelectMode: Boolean,
    private val deviceAddress: String,
    private val deviceName: String,
    private val onModelSelected: (AirPodsModel) -> Unit,
    private val context: Context,
    private val models: State<List<Any>>,
    private val devices: State<List<BrandCategory>>,
    private val selectedModelId: MutableState<String>,
    private val modelNames: State<Map<Long, String>>
) {
    /**
     * The invoke operator lets an instance be called like a composable, for example
     * content(paddingValues) inside a Scaffold body.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(
                    brush =Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFF5F7FA),
                            Color(0xFFFFFFFF)
                        )
                    )
                )
        ) {
            // An empty model list is treated as still loading and shows the spinner rather than a
            // grid.
            if (models.value.isNotEmpty()) {
                // selectedModelId is compared against the brand's id, so it holds a brand id rather than
                // a model id.
                val effectiveBrand = devices.value.firstOrNull { it.id == selectedModelId.value }
                // An id matching no brand falls to the brand grid; for example, with devices [A
                // (built-in), B] and selected id B, BrandModelsGrid is shown.
                if (effectiveBrand != null && effectiveBrand.isBuiltIn) {
                    // Only AirPodsModel items pass the filter, so a list of entities here would
                    // render an empty grid.
                    StaticModelsGrid(
                        models = models.value.filterIsInstance<AirPodsModel>(),
                        isSelectMode = isSelectMode,
                        deviceAddress = deviceAddress,
                        deviceName = deviceName,
                        onModelSelected = onModelSelected,
                        context = context
                    )
                } else {
                    // The click casts context to Activity, which throws ClassCastException if the
                    // context is not an Activity.
                    BrandModelsGrid(
                        models = models.value.filterIsInstance<EarphoneModelEntity>(),
                        modelNames = modelNames.value,
                        context = context,
                        onModelClick = { model ->
                            val activity = context as Activity
                            val intent = Intent(activity, ModelDetailActivity::class.java).apply {
                                // Whatever reads these extras must use the same key names, so a
                                // key changed here needs the same change where it is read.
                                putExtra("model_id", model.rowId)
                                // This flag is always true from this screen, while
                                // is_select_model_mode carries the constructor's isSelectMode
                                // value.
                                putExtra("is_selection_mode", true)
                                putExtra("device_address", deviceAddress)
                                putExtra("device_name", deviceName)
                                putExtra("is_select_model_mode", isSelectMode)
                            }
                            // Without a registered result launcher, fall back to a request code
                            val launcher = ModelDetailActivity.resultLauncher
                            if (launcher != null) {
                                // The result is delivered to the callback registered with this
                                // launcher.
                                launcher.launch(intent)
                            } else {
                                // Here the result returns through the Activity's onActivityResult
                                // with request code 1001.
                                activity.startActivityForResult(intent, 1001)
                            }
                        }
                    )
                }
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Shown centered while the model list is still empty.
                    CircularProgressIndicator(
                        color = Color(0xFF007AFF),
                        strokeWidth = 3.dp
                    )
                }
            }
        }
    }
}
