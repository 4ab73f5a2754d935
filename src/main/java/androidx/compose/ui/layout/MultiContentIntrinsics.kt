/*
 * Computes min and max intrinsic widths and heights for a multi-content layout by running the
 * policy's ordinary measure pass instead of a separate intrinsic routine. Each function wraps
 * every measurable of every content group in a DefaultIntrinsicMeasurable tagged with the
 * intrinsic being asked (min or max, width or height), so children measured inside the policy
 * report that intrinsic size. The pass runs in an IntrinsicsMeasureScope built from the caller's
 * scope and layout direction, and the resulting layout's height or width is returned.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

/**
 * Only maxWidth is set from constraintWidth, so width ranges 0..constraintWidth and height stays
 * unbounded; the policy's result height is taken as the max intrinsic height.
 */
fun maxIntrinsicHeight(
    measurePolicy: MultiContentMeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    constraintWidth: Int
): Int {
    // Keeps the nesting, one inner list per content slot in the same order, so the policy sees the
    // same grouping as in a real measure.
    val nodeMeasurables = measurables.map { content ->
        content.map {
            DefaultIntrinsicMeasurable(
                measurable = it,
                minMax = IntrinsicMinMax.Max,
                widthHeight = IntrinsicWidthHeight.Height
            )
        }
    }
    return measurePolicy.measure(
        IntrinsicsMeasureScope(scope, scope.layoutDirection),
        nodeMeasurables,
        Constraints(maxWidth = constraintWidth)
    ).height
}

fun maxIntrinsicWidth(
    measurePolicy: MultiContentMeasurePolicy,
    intrinsicMeasureScope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    constraintHeight: Int
): Int {
    val nodeMeasurables = measurables.map { content ->
        content.map {
            DefaultIntrinsicMeasurable(
                measurable = it,
                minMax = IntrinsicMinMax.Max,
                widthHeight = IntrinsicWidthHeight.Width
            )
        }
    }
    // Mirror of the height case: only the height is bounded and the returned width is the
    // intrinsic.
    return measurePolicy.measure(
        IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection),
        nodeMeasurables,
        Constraints(maxHeight = constraintHeight)
    ).width
}

fun minIntrinsicHeight(
    measurePolicy: MultiContentMeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    constraintWidth: Int
): Int {
    val nodeMeasurables = measurables.map { content ->
        content.map {
            DefaultIntrinsicMeasurable(
                measurable = it,
                minMax = IntrinsicMinMax.Min,
                widthHeight = IntrinsicWidthHeight.Height
            )
        }
    }
    return measurePolicy.measure(
        IntrinsicsMeasureScope(scope, scope.layoutDirection),
        nodeMeasurables,
        Constraints(maxWidth = constraintWidth)
    ).height
}

fun minIntrinsicWidth(
    measurePolicy: MultiContentMeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    constraintHeight: Int
): Int {
    val nodeMeasurables = measurables.map { content ->
        content.map {
            DefaultIntrinsicMeasurable(
                measurable = it,
                minMax = IntrinsicMinMax.Min,
                widthHeight = IntrinsicWidthHeight.Width
            )
        }
    }
    return measurePolicy.measure(
        IntrinsicsMeasureScope(scope, scope.layoutDirection),
        nodeMeasurables,
        Constraints(maxHeight = constraintHeight)
    ).width
}
