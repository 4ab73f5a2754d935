/*
 * Jetpack Compose building blocks for the model picker. Built-in models and catalog models each
 * get a fixed two-column grid; the catalog grid's cards load thumbnails from files on disk. Each
 * grid hands every cell's index, the whole list and the click callback to an item helper, which
 * draws the card for that cell. The confirmation dialog puts a prebuilt card above a cancel button
 * and a confirm button, and both of those buttons reuse shared content blocks.
 */
package app.selectmodel.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.data.EarphoneModelEntity
import app.earbud.PodDevice.AirPodsModel
import coil.compose.AsyncImage
import java.io.File

/** The models of a built-in brand, two to a row; a tap hands the model to [onModelSelected]. */
@Composable
fun StaticModelsGrid(
    models: List<AirPodsModel>,
    isSelectMode: Boolean,
    deviceAddress: String,
    deviceName: String,
    onModelSelected: (AirPodsModel) -> Unit,
    context: Context,
) {
    // Two fixed columns, so five models give three rows, the last holding one card; the 12 dp
    // padding surrounds the grid's content as a whole, not each cell.
    LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize(), contentPadding = PaddingValues(12.dp)) {
        // One cell per model, so an empty list gives an empty grid. Each cell receives an index
        // into models, so the list's order decides which model a tap selects.
        items(models.size) { index -> GridItemSelectContent(index, models, onModelSelected) }
    }
}

/** The models of a catalog brand with their pictures ([modelNames] holds each one's thumbnail path). */
@Composable
fun BrandModelsGrid(
    models: List<EarphoneModelEntity>,
    modelNames: Map<Long, String>,
    context: Context,
    onModelClick: (EarphoneModelEntity) -> Unit,
) {
    // Same layout as the built-in grid. The thumbnail map and the context go through to every cell
    // along with the list.
    LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize(), contentPadding = PaddingValues(12.dp)) {
        items(models.size) { index -> GridItemContent(index, models, modelNames, context, onModelClick) }
    }
}

/** One built-in model: its picture and name. */
@Composable
fun StaticModelCard(model: AirPodsModel, onClick: () -> Unit) {
    // Because clickable comes before padding in the chain, the whole padded column, not just the
    // picture and text, responds to a tap.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A model flagged for a custom image shows that drawable, otherwise its default one. The
        // image has no content description; the name below it carries the text.
        Image(painterResource(if (model.usesCustomImage) model.customImageRes else model.defaultImageRes), null, Modifier.size(64.dp))
        Text(model.displayName)
    }
}

/** One catalog model: its thumbnail, when it has one, and its name. */
@Composable
fun BrandModelCard(model: EarphoneModelEntity, thumbnail: String?, context: Context, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null thumbnail path gives a null model, so no file is loaded and the 64 dp box stays
        // empty; otherwise the path is wrapped in a File and read from disk.
        AsyncImage(thumbnail?.let(::File), null, Modifier.size(64.dp))
        Text(model.displayName)
    }
}

/** A brand's row in the drawer, marked when it is the one shown. */
@Composable
fun DrawerBrandItem(item: BrandCategory, selected: Boolean, onClick: () -> Unit) {
    // A selected row uses one blue both for its text and, at 12 percent opacity, for its
    // background; other rows get a transparent background and the theme's onSurface text colour.
    Text(
        item.displayName,
        Modifier.fillMaxWidth().background(if (selected) Color(0xFF007AFF).copy(alpha = 0.12f) else Color.Transparent)
            .clickable(onClick = onClick).padding(16.dp),
        color = if (selected) Color(0xFF007AFF) else MaterialTheme.colorScheme.onSurface,
    )
}

/** A label and its value on one line. */
@Composable
fun InfoRow(label: String, value: String?, color: Color) {
    // The weighted spacer takes all the free width, so the label stays at the left edge and the
    // value is pushed to the right edge.
    Row(Modifier.fillMaxWidth()) {
        Text(label, color = Color(0xFF8E8E93))
        Spacer(Modifier.weight(1f))
        // A null value shows as empty text, and the row still shows its label.
        Text(value.orEmpty(), color = color)
    }
}

/** Asks to confirm the model chosen for [deviceName]; the card shows its picture, the buttons cancel or confirm. */
@Composable
fun ModelConfirmationDialog(
    deviceName: String,
    modelName: String,
    imagePath: String?,
    podModel: AirPodsModel?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same as the cancel button.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(24.dp), color = Color.White) {
            Column {
                // The card is built as a content function and then called with this Column's scope
                // as its receiver, so it lays out as the column's first children, above the
                // buttons.
                ConfirmationCardLambda(podModel, modelName, 0, imagePath, deviceName)(this)
                // Both buttons have weight 1, so they split the row's width equally, 12 dp apart.
                Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(onDismiss, Modifier.weight(1f).height(50.dp), content = ModelConfirmationDialogSingletons.cancelButtonContent)
                    // With zero content padding, the confirm button's content gets the button's
                    // full width and its 50 dp height.
                    Button(onConfirm, Modifier.weight(1f).height(50.dp), contentPadding = PaddingValues(0.dp), content = ModelConfirmationDialogSingletons.confirmButtonContent)
                }
            }
        }
    }
}

/** A prompt and its hint; its button confirms, after setting the screen's flag. */
@Composable
fun SelectModelContent(text: String, prompt_hint: String, onTextChange: () -> Unit, onConfirm: () -> Unit) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text, style = MaterialTheme.typography.titleMedium)
        Text(prompt_hint, style = MaterialTheme.typography.bodyMedium)
        // The button label is a fixed string in the code, not a string resource.
        Button(onClick = { onTextChange(); onConfirm() }) { Text("确认") }
    }
}
