/*
 * Extension helpers on LayoutModifierNode: requestRemeasure forces a remeasure of the layout node
 * the modifier node belongs to, and the four intrinsic helpers forward to NodeMeasuringIntrinsics
 * with the node itself as first argument. The caller's scope, measurable and fixed cross-axis size
 * pass through unchanged, so a width query takes a height and a height query takes a width.
 */
package androidx.compose.ui.node

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope

fun LayoutModifierNode.requestRemeasure() {
    requireLayoutNode().forceRemeasure()
}

fun LayoutModifierNode.intrinsicMinWidth(
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int = NodeMeasuringIntrinsics.minWidth(this, scope, measurable, height)

fun LayoutModifierNode.intrinsicMaxWidth(
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int = NodeMeasuringIntrinsics.maxWidth(this, scope, measurable, height)

fun LayoutModifierNode.intrinsicMinHeight(
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int = NodeMeasuringIntrinsics.minHeight(this, scope, measurable, width)

fun LayoutModifierNode.intrinsicMaxHeight(
    scope: IntrinsicMeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int = NodeMeasuringIntrinsics.maxHeight(this, scope, measurable, width)
