/*
 * Top-level helpers that name product codes, extend Compose vector paths, record inspector
 * properties, compute layout offsets, log errors and open a composer group. buildHeightPath
 * creates a builder and returns it open. The other path helpers change a builder the caller owns,
 * so the output of buildHeightPath can feed them. isTraceActive leaves a replaceable group open
 * that the caller must end.
 */
package app.coord

import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp

/**
 * Only codes 1 and 2 have names, and any other code gives the text "null".
 */
fun productName(productType: Int): String =
    when (productType) {
        1 -> "NONE"
        2 -> "BEATS_STUDIO_BUDS"
        else -> "null"
    }

/**
 * For example, (0, 0, 2, 3, 4) visits (0,0), (0,2), (3,2) and (3,6).
 */
fun buildHeightPath(
    startX: Float,
    startY: Float,
    diag: Float,
    mid: Float,
    height: Float,
): PathBuilder {
    val builder = androidx.compose.ui.graphics.vector.PathBuilder()
    builder.moveTo(startX, startY)
    builder.verticalLineToRelative(diag)
    builder.horizontalLineToRelative(mid)
    builder.verticalLineToRelative(height)
    return builder
}

/**
 * The entry is written into elementSequence, but the return value is receiver.properties, which
 * need not be that same sequence.
 */
fun setDpProperty(
    dp: Float,
    elementSequence: ValueElementSequence,
    value: String,
    receiver: InspectorInfo,
): ValueElementSequence {
    elementSequence.set(value, Dp(dp))
    return receiver.properties
}

/**
 * For example, slot 50, height 20 and 3 rows give 30/3 = 10. Truncation is toward zero, and 0 rows
 * throws ArithmeticException.
 */
fun verticalOffset(placeable: Placeable, slot: Int, totalRows: Int): Int =
    (slot - placeable.height) / totalRows

/**
 * Here height is used as an absolute x coordinate.
 */
fun buildSimpleLine(builder: PathBuilder, height: Float): List<PathNode> {
    builder.horizontalLineTo(height)
    builder.close()
    return builder.nodes
}

fun buildDiagonalClosed(
    builder: PathBuilder,
    width: Float,
    diag: Float,
    height: Float,
): List<PathNode> {
    builder.horizontalLineToRelative(width)
    builder.lineToRelative(diag, height)
    builder.close()
    return builder.nodes
}

/**
 * With (3, 2, -3, -2) these relative runs draw a 3 by 2 rectangle that ends where it began.
 */
fun buildRectClosed(
    builder: PathBuilder,
    width: Float,
    diag: Float,
    height: Float,
    startY: Float,
): List<PathNode> {
    builder.horizontalLineToRelative(width)
    builder.verticalLineToRelative(diag)
    builder.horizontalLineToRelative(height)
    builder.verticalLineToRelative(startY)
    builder.close()
    return builder.nodes
}

fun appendClosedLine(
    builder: PathBuilder,
    height: Float,
    width: Float,
    diag: Float,
) {
    builder.lineTo(height, width)
    builder.verticalLineToRelative(diag)
    builder.close()
}

fun appendStepLine(
    builder: PathBuilder,
    height: Float,
    width: Float,
    diag: Float,
    mid: Float,
) {
    builder.lineTo(height, width)
    builder.verticalLineToRelative(diag)
    builder.horizontalLineTo(mid)
}

/**
 * The throwable is joined as text, so only its toString appears and no stack trace. A null
 * throwable adds "null".
 */
fun logError(message: String, throwable: Throwable?, source: String?) {
    Log.e(source, message + throwable)
}

/**
 * The modifier and value arguments are unused. The group opened here stays open, so the caller
 * must end it on the same composer.
 */
fun isTraceActive(modifier: Modifier, value: String?, composer: Composer, key: Int): Boolean {
    composer.startReplaceableGroup(key)
    return isTraceInProgress()
}

fun appendStepUp(
    builder: PathBuilder,
    diag: Float,
    height: Float,
    width: Float,
) {
    builder.horizontalLineToRelative(diag)
    builder.verticalLineToRelative(height)
    builder.horizontalLineTo(width)
}

fun appendDiagonalStepUp(
    builder: PathBuilder,
    diag: Float,
    bias: Float,
    startY: Float,
    startX: Float,
) {
    builder.lineToRelative(diag, bias)
    builder.horizontalLineToRelative(startY)
    builder.verticalLineTo(startX)
}

/**
 * After closing, the new subpath starts at (startY, startX), in that swapped argument order.
 */
fun appendMoveClose(
    builder: PathBuilder,
    width: Float,
    startY: Float,
    startX: Float,
) {
    builder.verticalLineTo(width)
    builder.close()
    builder.moveTo(startY, startX)
}

fun appendMoveStep(
    builder: PathBuilder,
    width: Float,
    startY: Float,
    startX: Float,
    height: Float,
) {
    builder.moveTo(width, startY)
    builder.verticalLineTo(startX)
    builder.horizontalLineToRelative(height)
}

fun appendCloseStepUp(
    builder: PathBuilder,
    height: Float,
    width: Float,
    startY: Float,
) {
    builder.verticalLineToRelative(height)
    builder.horizontalLineTo(width)
    builder.verticalLineTo(startY)
    builder.close()
}

/**
 * One relative run comes first, then absolute y, x and y steps before the close.
 */
fun appendRectOutline(
    builder: PathBuilder,
    width: Float,
    diag: Float,
    startY: Float,
    startX: Float,
) {
    builder.horizontalLineToRelative(width)
    builder.verticalLineTo(diag)
    builder.horizontalLineTo(startY)
    builder.verticalLineTo(startX)
    builder.close()
}
