/*
 * Works out the size a view should be measured at from its layout parameters, padding and laid-out
 * size, and builds or extends Compose vector paths with fixed command sequences. A small helper
 * also opens a replaceable Compose group for an animation segment. measureBounds treats width and
 * height the same way and returns null as soon as either cannot be resolved. The path methods
 * either start a new PathBuilder with moveTo or append to one passed in; several end with close.
 */
package app.coord

import android.view.ViewGroup
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import kotlin.jvm.internal.Intrinsics
import size.Dimension
import size.MeasurableView
import size.MeasuredBounds

object VectorPaths {
    @JvmStatic
    fun measureBounds(view: MeasurableView): MeasuredBounds? {
        val layoutParams = view.view.layoutParams
        // Missing layout params count as MATCH_PARENT (-1), which never stays positive after
        // padding, so the laid-out size decides. Example: a laid-out width of 500 with 16 padding
        // on each side gives Fixed(468), while a view still 0 wide gives null.
        val declaredWidth = layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val layoutWidth = view.view.width
        // Padding is subtracted only when includePadding returns true.
        val horizontalPadding = if (view.includePadding()) {
            view.view.paddingLeft + view.view.paddingRight
        } else {
            0
        }
        val width = when {
            declaredWidth == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Wrap
            declaredWidth - horizontalPadding > 0 -> Dimension.Fixed(declaredWidth - horizontalPadding)
            layoutWidth - horizontalPadding > 0 -> Dimension.Fixed(layoutWidth - horizontalPadding)
            else -> return null
        }

        val declaredHeight = view.view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val layoutHeight = view.view.height
        val verticalPadding = if (view.includePadding()) {
            view.view.paddingTop + view.view.paddingBottom
        } else {
            0
        }
        val height = when {
            declaredHeight == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Wrap
            declaredHeight - verticalPadding > 0 -> Dimension.Fixed(declaredHeight - verticalPadding)
            layoutHeight - verticalPadding > 0 -> Dimension.Fixed(layoutHeight - verticalPadding)
            else -> return null
        }

        return MeasuredBounds(width, height)
    }

    @JvmStatic
    fun createVerticalHorizontalPath(x: Float, y: Float, dy: Float, dx: Float): PathBuilder = PathBuilder().apply {
        moveTo(x, y)
        verticalLineToRelative(dy)
        horizontalLineToRelative(dx)
    }

    @JvmStatic
    fun createStepPath(x: Float, y: Float, dx: Float, dy: Float, dy2: Float): PathBuilder = PathBuilder().apply {
        moveTo(x, y)
        // This vertical line is absolute, so dx is the target y despite its name.
        verticalLineTo(dx)
        horizontalLineToRelative(dy)
        verticalLineToRelative(dy2)
    }

    @JvmStatic
    fun concatStrings(first: String, second: String, third: String): String = first + second + third

    /**
     * Closes the subpath and returns the builder's whole node list, including commands added
     * before this call.
     */
    @JvmStatic
    fun finishPathNodes(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float): List<PathNode> =
        builder.run {
            horizontalLineTo(x)
            verticalLineToRelative(y)
            horizontalLineToRelative(dx)
            verticalLineTo(dy)
            close()
            nodes
        }

    @JvmStatic
    fun appendLineSegments(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        // Both lines are relative to the current point, and close returns to the subpath start, so
        // the result is a triangle outline.
        builder.lineToRelative(x, y)
        builder.lineToRelative(dx, dy)
        builder.close()
    }

    @JvmStatic
    fun startSegmentGroup(segment: Transition.Segment<*>?, name: String, composer: Composer, key: Int): Boolean {
        Intrinsics.checkNotNullParameter(segment, name)
        composer.startReplaceableGroup(key)
        return isTraceInProgress()
    }

    @JvmStatic
    fun createLinePath(x: Float, y: Float, dy: Float, dx: Float, dy2: Float): PathBuilder = PathBuilder().apply {
        moveTo(x, y)
        verticalLineToRelative(dy)
        lineToRelative(dx, dy2)
    }

    @JvmStatic
    fun appendMoveAndLine(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.verticalLineTo(x)
        builder.close()
        builder.moveTo(y, dx)
        builder.horizontalLineTo(dy)
    }

    @JvmStatic
    fun createCurvePath(x: Float, y: Float, dx: Float, dy: Float, dy2: Float): PathBuilder = PathBuilder().apply {
        moveTo(x, y)
        verticalLineTo(dx)
        lineToRelative(dy, dy2)
    }

    @JvmStatic
    fun appendRelativeRect(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.verticalLineToRelative(x)
        builder.horizontalLineToRelative(y)
        builder.verticalLineToRelative(dx)
        builder.horizontalLineToRelative(dy)
        builder.close()
    }

    @JvmStatic
    fun appendZigzagRelative(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.horizontalLineToRelative(x)
        builder.verticalLineToRelative(y)
        builder.horizontalLineTo(dx)
        builder.verticalLineTo(dy)
        builder.close()
    }

    @JvmStatic
    fun appendHorizontalZigzag(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.horizontalLineTo(x)
        builder.verticalLineToRelative(y)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(dy)
        builder.close()
    }

    @JvmStatic
    fun appendLineToEnd(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.horizontalLineToRelative(x)
        builder.verticalLineToRelative(y)
        builder.lineTo(dx, dy)
        builder.close()
    }
}
