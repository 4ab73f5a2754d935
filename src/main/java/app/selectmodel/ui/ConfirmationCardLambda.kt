/*
 * Renders a scrollable card with a title, an image panel, a details panel and, for some models, a
 * hint row. ConfirmationCardLambda receives every value through its constructor and, inside its
 * layout, builds a ModelImageContent and a DeviceInfoContent from those values, invoking each at
 * once as the content of a Surface. Data only flows downward: the classes share no state, and the
 * one remembered value is the column's scroll position. The hint row is a shared value taken from
 * ModelConfirmationDialogSingletons.
 */
package app.selectmodel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.earbud.PodDevice.AirPodsModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import java.io.File

/** Card body of the model confirmation dialog: title, model image, device details and an optional notice. */
class ConfirmationCardLambda(
    val model: AirPodsModel?,
    val modelNumber: String?,
    val changedFlags: Int,
    val imagePath: String?,
    val deviceName: String?
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The three gradient colours are spaced evenly, so the grey fades to white over the top
        // half and the lower half stays plain white.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Brush.verticalGradient(listOf(Color(0xFFF5F7FA), Color.White, Color.White)))
        ) {
            // Modifier order matters here. heightIn comes before verticalScroll, so the column is
            // capped at 500dp and scrolls past that. Padding comes after it, so the 24dp inset
            // scrolls along with the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 500.dp)
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The explicit colour, size and weight take precedence over the matching values in
                // headlineMedium.
                Text(
                    text = "确认选择",
                    color = Color(0xFF1C1C1E),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium
                )
                // A new ModelImageContent is built and invoked each time this content recomposes.
                // Its fixed 160dp height is the base for the image's 0.8 height fraction.
                Surface(
                    modifier = Modifier.fillMaxWidth().height(160.dp),
                    shape = RoundedCornerShape(20.dp),
                    color = Color.White,
                    shadowElevation = 8.dp,
                    content = { ModelImageContent(model, modelNumber, changedFlags, imagePath)() }
                )
                // Unlike the image panel, this panel has no fixed height and wraps its two rows.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    color = Color(0xFFF5F7FA),
                    content = { DeviceInfoContent(deviceName, changedFlags, modelNumber)() }
                )
                // The hint appears only for a known model whose isBatteryReported is false. A null
                // model shows no hint, even when an image path is given.
                if (model != null && !model.isBatteryReported) {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        color = Color(0xFF007AFF).copy(alpha = 0.08f),
                        content = ModelConfirmationDialogSingletons.infoHintRow
                    )
                }
            }
        }
    }
}

/** Shows the bundled model image, or the image file at [imagePath] when no model is given. */
class ModelImageContent(
    val model: AirPodsModel?,
    val modelNumber: String?,
    // Change flags of the enclosing composable
    val changedFlags: Int,
    val imagePath: String?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The box fills the 160dp Surface and centres whichever image is chosen below.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.radialGradient(
                        colors = listOf(Color(0xFFF5F7FA), Color.White),
                        center = Offset(0.5f, 0.5f),
                        radius = 600.0f
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // A model takes priority, and imagePath is ignored when one is given. With no model
            // and a null or empty path, only the gradient background is drawn.
            if (model != null) {
                // At 0.8 of 160dp the slot is 128dp tall. The 16dp padding on each side leaves
                // 96dp for the picture, which Fit scales without cropping.
                Image(
                    painter = painterResource(if (model.usesCustomImage) model.customImageRes else model.defaultImageRes),
                    contentDescription = modelNumber,
                    modifier = Modifier.fillMaxHeight(0.8f).padding(16.dp),
                    contentScale = ContentScale.Fit
                )
            } else if (!imagePath.isNullOrEmpty()) {
                // The context is read only in this branch, because only the file path needs it to
                // build a Coil request.
                val context = LocalContext.current
                val imageFile: File = File(imagePath)
                // size(300) bounds the decoded bitmap at 300 pixels, and Scale.FIT keeps the
                // aspect ratio within that bound.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(imageFile)
                        .size(300)
                        .allowHardware(true)
                        .scale(Scale.FIT)
                        .build(),
                    contentDescription = modelNumber,
                    modifier = Modifier.fillMaxHeight(0.8f).padding(16.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/** Lists the device name and the model number. */
class DeviceInfoContent(
    val deviceName: String?,
    // Change flags of the enclosing composable
    val changedFlags: Int,
    val modelNumber: String?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The device name uses dark text, while the model number row below uses the blue
            // accent.
            InfoRow("设备", deviceName, Color(0xFF1C1C1E))
            Divider(thickness = 1.dp, color = Color(0xFFE5E5EA))
            InfoRow("型号", modelNumber, Color(0xFF007AFF))
        }
    }
}
