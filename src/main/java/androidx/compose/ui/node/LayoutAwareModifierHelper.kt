/*
 * Extension hooks on LayoutAwareModifierNode for measured-size, lookahead-coordinate and
 * coordinate changes; every body is empty, so calling any of them does nothing.
 */
package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LookaheadLayoutCoordinates
import androidx.compose.ui.unit.IntSize

fun LayoutAwareModifierNode.onMeasuredSizeChanged(size: IntSize) {}

fun LayoutAwareModifierNode.onLookaheadCoordinatesChanged(
    coordinates: LookaheadLayoutCoordinates
) {}

fun LayoutAwareModifierNode.onCoordinatesChanged(coordinates: LayoutCoordinates) {}
