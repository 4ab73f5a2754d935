/*
 * Top-level helpers that name guide-step and advertisement codes, create and read remembered
 * Compose state, test a file path and build Compose vector paths. buildHorizontalPath and
 * buildLineSegment create an open PathBuilder. The other path helpers extend a builder the caller
 * passes in, and those returning a list give all of that builder's nodes. The composer helpers
 * never close what they open, so the caller keeps the group nesting balanced.
 */
package app.coord

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import java.io.File

/**
 * Codes other than 1 and 2 give the text "null".
 */
fun guideStepName(step: Int): String =
    when (step) {
        1 -> "GO_TO_ADD_HEADSET"
        2 -> "GO_TO_SYSTEM_BLUETOOTH"
        else -> "null"
    }

/**
 * When bit value 2 is set, the given policy is ignored and mutableStateOf uses its default
 * structural-equality policy. Otherwise the policy must not be null, or the !! throws
 * NullPointerException. The state is stored with updateRememberedValue at the composer's current
 * position, and then it is returned.
 */
fun rememberMutableFloat(
    value: Float,
    policy: SnapshotMutationPolicy<Float>?,
    defaultsMask: Int,
    marker: Any?,
    composer: Composer,
): MutableState<Float> {
    // Bit 2 of the mask selects the default policy instead of the given one
    val state = if (defaultsMask and 2 != 0) mutableStateOf(value) else mutableStateOf(value, policy!!)
    composer.updateRememberedValue(state)
    return state
}

fun buildHorizontalPath(startX: Float, startY: Float, diag: Float): PathBuilder {
    val builder = androidx.compose.ui.graphics.vector.PathBuilder()
    builder.moveTo(startX, startY)
    builder.horizontalLineTo(diag)
    return builder
}

/**
 * For example, (1, 1, 2, 3) moves to (1,1) and ends at (3,4).
 */
fun buildLineSegment(startX: Float, startY: Float, height: Float, width: Float): PathBuilder {
    val builder = androidx.compose.ui.graphics.vector.PathBuilder()
    builder.moveTo(startX, startY)
    builder.lineToRelative(height, width)
    return builder
}

/**
 * Opens an outer group keyed by key and an inner one keyed by innerKey, then reads the value
 * remembered there. If nothing has been stored yet, Compose gives Composer.Empty. Both groups stay
 * open, and the inner one must be ended first.
 */
fun rememberValue(composer: Composer, key: Int, innerKey: Int): Any? {
    composer.startReplaceableGroup(key)
    composer.startReplaceableGroup(innerKey)
    return composer.rememberedValue()
}

fun buildRelativeClosed(builder: PathBuilder, width: Float, height: Float): List<PathNode> {
    builder.verticalLineToRelative(width)
    builder.horizontalLineToRelative(height)
    builder.close()
    return builder.nodes
}

fun buildRelativeTriangle(
    builder: PathBuilder,
    height: Float,
    width: Float,
    diag: Float,
): List<PathNode> {
    builder.lineToRelative(height, width)
    builder.verticalLineToRelative(diag)
    builder.close()
    return builder.nodes
}

fun appendHorizontalLine(
    builder: PathBuilder,
    height: Float,
    width: Float,
    diag: Float,
) {
    builder.horizontalLineTo(height)
    builder.lineTo(width, diag)
    builder.close()
}

fun appendRelativeLineTo(
    builder: PathBuilder,
    width: Float,
    diag: Float,
    height: Float,
    bias: Float,
) {
    builder.verticalLineToRelative(width)
    builder.horizontalLineToRelative(diag)
    builder.lineTo(height, bias)
}

/**
 * A relative path is resolved against the process's working directory.
 */
fun fileExists(path: String): Boolean = File(path).exists()

fun appendHorizontalClosed(
    builder: PathBuilder,
    height: Float,
    width: Float,
    diag: Float,
) {
    builder.horizontalLineTo(height)
    builder.verticalLineTo(width)
    builder.horizontalLineTo(diag)
    builder.close()
}

/**
 * Closing first means the moveTo starts a new open subpath at (height, width).
 */
fun appendMoveVertical(
    builder: PathBuilder,
    height: Float,
    width: Float,
    diag: Float,
    arc: Float,
) {
    builder.close()
    builder.moveTo(height, width)
    builder.verticalLineTo(diag)
    builder.horizontalLineTo(arc)
}

/**
 * For example, (2, 3, -2, -3) draws a 2 by 3 rectangle that closes at its start.
 */
fun appendRelativeRect(
    builder: PathBuilder,
    height: Float,
    width: Float,
    diag: Float,
    bias: Float,
) {
    builder.horizontalLineToRelative(height)
    builder.verticalLineToRelative(width)
    builder.horizontalLineToRelative(diag)
    builder.verticalLineToRelative(bias)
    builder.close()
}

fun appendMoveLine(
    builder: PathBuilder,
    diag: Float,
    arc: Float,
    height: Float,
    width: Float,
) {
    builder.moveTo(diag, arc)
    builder.verticalLineToRelative(height)
    builder.horizontalLineTo(width)
}

fun appendHorizontalRectClose(
    builder: PathBuilder,
    width: Float,
    height: Float,
    diag: Float,
    arc: Float,
) {
    builder.horizontalLineToRelative(width)
    // The middle line is absolute, so the first relative run does not move where the last run
    // begins.
    builder.lineTo(height, diag)
    builder.horizontalLineToRelative(arc)
    builder.close()
}

fun appendRelativeLineTail(
    builder: PathBuilder,
    height: Float,
    width: Float,
    diag: Float,
    bias: Float,
) {
    builder.lineToRelative(height, width)
    builder.horizontalLineTo(diag)
    builder.verticalLineToRelative(bias)
}

/**
 * Codes outside 1..3 give the text "null".
 */
fun advertisementName(advertisements: Int): String =
    when (advertisements) {
        1 -> "ONE_ADVERTISEMENT"
        2 -> "FEW_ADVERTISEMENT"
        3 -> "MAX_ADVERTISEMENT"
        else -> "null"
    }
