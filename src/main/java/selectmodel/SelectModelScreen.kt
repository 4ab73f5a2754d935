/*
 * Lays out a header, an optional import-progress line and a two-column body. All of them are
 * driven by SelectModelViewModel's state flows, which are collected as Compose state so the screen
 * recomposes when they change. The brand column on the left changes selectedCategory through the
 * category handler, and the right column shows the models for that category. Picking a model calls
 * callbacks.onModelSelected and then onSelect with a Detected selection. An effect keyed on the
 * brand list chooses the first category.
 */
package selectmodel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.selectmodel.ui.CategorySelectedHandler
import app.selectmodel.ui.ImportProgressContent
import app.selectmodel.ui.SelectFirstCategoryEffect
import app.selectmodel.ui.SelectModelContent
import app.selectmodel.ui.SelectModelListContent
import com.ap.ui.selectmodel.SelectModelViewModel
import com.talberix.airpodsking.R
import com.talberix.airpodsking.ui.ModelSelection
import com.talberix.airpodsking.ui.SelectModelCallbacks

/**
 * The model choice for the headset at [deviceAddress]: the brands in a drawer beside the models of
 * the chosen brand, and the catalog import's progress while it runs. A model the app knows
 * goes to [onSelect]; a catalog model opens its page. Back calls [onCancel].
 */
@Composable
internal fun SelectModelScreen(
    deviceAddress: String,
    deviceName: String,
    selectModel: Boolean,
    callbacks: SelectModelCallbacks,
    onSelect: (ModelSelection) -> Unit,
    onCancel: () -> Unit,
    viewModel: SelectModelViewModel,
) {
    val context = LocalContext.current
    // Brands and models are kept as State objects, not unwrapped with by, because the content
    // builders and the effect take the State objects themselves.
    val brands = viewModel.brands.collectAsState()
    val models = viewModel.models.collectAsState()
    // The import status is handed to the model content as its thumbnails.
    val thumbnails = viewModel.importStatus.collectAsState()
    // A null brand name makes the title fall back to the title_select_model string.
    val brandName by viewModel.selectedBrand.collectAsState()
    val progress by viewModel.importProgress.collectAsState()
    // Remembered across recompositions; the effect, the handler and both columns all share this
    // one state.
    val selectedCategory = remember { mutableStateOf("") }
    // The drawer state and this composition-bound scope go to the category handler, and coroutines
    // started in that scope are cancelled when the screen leaves the composition.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Keyed on the brand list, so the effect restarts whenever the brands change, and the previous
    // run is cancelled.
    LaunchedEffect(brands.value) { SelectFirstCategoryEffect(viewModel, brands, selectedCategory) }
    val onCategory = CategorySelectedHandler(viewModel, scope, selectedCategory, drawerState)
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onCancel) { Icon(Icons.Default.ArrowBack, contentDescription = "返回") }
            Text(brandName ?: stringResource(R.string.title_select_model), style = MaterialTheme.typography.titleLarge)
        }
        // The progress line appears only while importProgress holds a value; null hides it.
        progress?.let { ImportProgressContent(it.message) }
        // The brands' drawer stays open beside the models.
        Row {
            // A fixed 120 dp column whose LazyColumn content is built from the brands and the
            // current category.
            LazyColumn(Modifier.width(120.dp).fillMaxHeight(), content = SelectModelListContent(brands.value, selectedCategory.value, onCategory))
            Box(Modifier.weight(1f)) {
                // SelectModelContent returns a function of padding, which is called at once with
                // zero padding because this screen draws its own header.
                SelectModelContent(selectModel, deviceAddress, deviceName, { model ->
                    callbacks.onModelSelected()
                    // onModelSelected runs before onSelect, so the callbacks hear of the choice
                    // before the selection is passed on.
                    onSelect(ModelSelection.Detected(model.displayName, model))
                }, context, models, brands, selectedCategory, thumbnails)(PaddingValues(0.dp))
            }
        }
    }
}
