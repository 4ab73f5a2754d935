/*
 * Collects static helpers that turn small integer codes into names or checked values, join text in
 * StringBuilders, drive Compose composers and add segments to vector PathBuilders. It also defines
 * a stateless instance that acts as a double function, an interpolator and a dialog click
 * listener. The path helpers change a PathBuilder that the caller owns. Calls on one builder
 * therefore chain into one outline, and their order decides the shape. Helpers that return a list
 * hand back every node in that builder. The composer helpers open groups but never close them, so
 * the caller must keep the groups balanced.
 */
package app.coord

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import app.callback.Function0
import app.callback.Function2
import app.format.UuidFormatter
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import java.util.UUID

/**
 * The instance keeps no fields, so one object can serve all three roles at once.
 */
class ComposeNodeUpdater : DoubleFunction, Interpolator, QMUIDialogAction.ActionListener {
    companion object {
        @JvmStatic
        fun appendUuidLabel(uuid: UUID, builder: StringBuilder, value: String?) {
            // The formatted UUID comes first and value follows with no separator. A null value
            // appends the text "null".
            builder.append(UuidFormatter.format(uuid))
            builder.append(value)
        }

        /**
         * Only composer and key are used, and the lambdas and their names are ignored. The caller
         * must later call endRestartGroup, or the composer's group stack stays unbalanced.
         */
        @JvmStatic
        fun beginRestartGroup(
            content: Function0,
            contentName: String?,
            block: Function2,
            blockName: String?,
            composer: Composer,
            key: Int,
        ): Composer = composer.startRestartGroup(key)

        /**
         * Passes 1, 2 and 3 through unchanged, so checkType(2) gives 2.
         */
        @JvmStatic
        fun checkType(type: Int): Int =
            when (type) {
                1 -> 1
                2 -> 2
                3 -> 3
                // Any other value is rejected
                else -> throw NullPointerException()
            }

        /**
         * Unmatched codes, such as 0 or 6, give the text "null" rather than a null reference.
         */
        @JvmStatic
        fun headsetTypeName(headsetType: Int): String =
            when (headsetType) {
                1 -> "TWS"
                2 -> "OVER_EAR"
                3 -> "IN_EAR_WIRED"
                4 -> "NECKBAND"
                5 -> "UNKNOWN"
                else -> "null"
            }

        /**
         * A null argument is written as "null", so concatStrings("a", null) builds "anull".
         */
        @JvmStatic
        fun concatStrings(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)

        /**
         * The five parts are appended in order with no padding. For example, "(", 3, ",", 4, ")"
         * gives "(3,4)".
         */
        @JvmStatic
        fun joinParts(
            prefix: String,
            left: Int,
            separator: String?,
            right: Int,
            suffix: String?,
        ): StringBuilder =
            StringBuilder(prefix).append(left).append(separator).append(right).append(suffix)

        /**
         * Moves to (startX, startY), runs to absolute x = width, then lines to the point (height,
         * diag), so height acts as an x coordinate. For example, (0, 0, 10, 8, 5) visits (0,0),
         * (10,0) and (8,5), and the path is left open.
         */
        @JvmStatic
        fun createHorizontalPath(
            startX: Float,
            startY: Float,
            width: Float,
            height: Float,
            diag: Float,
        ): PathBuilder =
            PathBuilder().apply {
                moveTo(startX, startY)
                horizontalLineTo(width)
                lineTo(height, diag)
            }

        @JvmStatic
        fun buildClosedSegment(
            builder: PathBuilder,
            diag: Float,
            arc: Float,
            startX: Float,
        ): List<PathNode> {
            builder.lineToRelative(diag, arc)
            builder.horizontalLineTo(startX)
            builder.close()
            return builder.nodes
        }

        /**
         * Sets the measure policy, density, layout direction and view configuration through
         * ComposeUiNode's setters, each on its own composer argument. All four setters run before
         * enableReusing. The result wraps composer2 for the node's child content.
         */
        @JvmStatic
        fun createUpdater(
            constructor: ComposeUiNode.Companion,
            composer: Composer,
            measurePolicy: MeasurePolicy,
            densityComposer: Composer,
            density: Density,
            layoutDirectionComposer: Composer,
            layoutDirection: LayoutDirection,
            viewConfigurationComposer: Composer,
            viewConfiguration: ViewConfiguration,
            reusableComposer: Composer,
            composer2: Composer,
        ): SkippableUpdater<ComposeUiNode> {
            Updater.set_impl_2(composer, measurePolicy, constructor.setMeasurePolicy)
            Updater.set_impl_2(densityComposer, density, constructor.setDensity)
            Updater.set_impl_2(layoutDirectionComposer, layoutDirection, constructor.setLayoutDirection)
            Updater.set_impl_2(
                viewConfigurationComposer,
                viewConfiguration,
                constructor.setViewConfiguration,
            )
            reusableComposer.enableReusing()
            return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2))
        }

        /**
         * Starting from (1,1), the arguments (2, 3, 0, 0) give (1,3), then (4,3), then a line to
         * (0,0) before the close.
         */
        @JvmStatic
        fun buildVerticalClosed(
            builder: PathBuilder,
            mid: Float,
            diag: Float,
            startX: Float,
            startY: Float,
        ): List<PathNode> {
            builder.verticalLineToRelative(mid)
            builder.horizontalLineToRelative(diag)
            builder.lineTo(startX, startY)
            builder.close()
            return builder.nodes
        }

        /**
         * Closing first means the moveTo opens a new subpath, whose first edge runs diag to the
         * right.
         */
        @JvmStatic
        fun appendClosedMove(builder: PathBuilder, startX: Float, startY: Float, diag: Float) {
            builder.close()
            builder.moveTo(startX, startY)
            builder.horizontalLineToRelative(diag)
        }

        @JvmStatic
        fun appendLineSegment(
            builder: PathBuilder,
            startX: Float,
            startY: Float,
            diag: Float,
            bias: Float,
        ) {
            builder.lineTo(startX, startY)
            builder.horizontalLineTo(diag)
            builder.verticalLineToRelative(bias)
        }

        /**
         * Ends the current subpath with a vertical run and a close, then starts a second subpath
         * with a relative vertical run of width.
         */
        @JvmStatic
        fun appendClosedVertical(
            builder: PathBuilder,
            height: Float,
            startX: Float,
            startY: Float,
            width: Float,
        ) {
            builder.verticalLineToRelative(height)
            builder.close()
            builder.moveTo(startX, startY)
            builder.verticalLineToRelative(width)
        }

        @JvmStatic
        fun buildVerticalTriangle(
            builder: PathBuilder,
            mid: Float,
            diag: Float,
            bias: Float,
        ): List<PathNode> {
            builder.verticalLineTo(mid)
            builder.lineTo(diag, bias)
            builder.close()
            return builder.nodes
        }

        /**
         * Starting from (0,0), the arguments (4, 2, 3, 5) give (4,0), (4,2), (7,2) and (7,5), then
         * close.
         */
        @JvmStatic
        fun buildSquareOutline(
            builder: PathBuilder,
            width: Float,
            startY: Float,
            startX: Float,
            height: Float,
        ): List<PathNode> {
            builder.horizontalLineTo(width)
            builder.verticalLineTo(startY)
            builder.horizontalLineToRelative(startX)
            builder.verticalLineTo(height)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun appendRectangle(
            builder: PathBuilder,
            height: Float,
            startX: Float,
            startY: Float,
            width: Float,
        ) {
            builder.verticalLineToRelative(height)
            builder.horizontalLineToRelative(startX)
            builder.verticalLineTo(startY)
            builder.horizontalLineToRelative(width)
        }

        @JvmStatic
        fun buildLineTriangle(
            builder: PathBuilder,
            startX: Float,
            startY: Float,
            height: Float,
        ): List<PathNode> {
            builder.lineTo(startX, startY)
            builder.verticalLineToRelative(height)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun appendMoveRectangle(
            builder: PathBuilder,
            startX: Float,
            startY: Float,
            mid: Float,
            width: Float,
        ) {
            builder.moveTo(startX, startY)
            builder.horizontalLineToRelative(mid)
            builder.verticalLineTo(width)
        }

        /**
         * The final relative line uses height as its x offset and width as its y offset.
         */
        @JvmStatic
        fun appendRelativeLine(
            builder: PathBuilder,
            mid: Float,
            diag: Float,
            height: Float,
            width: Float,
        ) {
            builder.verticalLineToRelative(mid)
            builder.horizontalLineTo(diag)
            builder.lineToRelative(height, width)
        }
    }

    /**
     * The dialog is dismissed no matter which action index was pressed.
     */
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * Hands the argument straight to ColorSpaces.a and returns that result.
     */
    override fun invoke(p1: Double): Double = ColorSpaces.a(p1)

    /**
     * Hands the fraction straight to Transition.c.
     */
    override fun getInterpolation(p1: Float): Float = Transition.c(p1)
}
