/*
 * Provides static helpers that create or extend Compose vector paths, format log text, name
 * match-state codes and compute a layout offset. It also defines a stateless instance that serves
 * as a double function, an interpolator and a dialog click listener. Each path helper either
 * builds a new PathBuilder or changes one the caller passes in. Chained calls on a shared builder
 * must therefore run in drawing order. After close, the next segment starts from that subpath's
 * first point. The text helpers append into the caller's StringBuilder and do not create their
 * own.
 */
package app.coord

import android.bluetooth.BluetoothDevice
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.umeng.commonsdk.debug.UMLogUtils

class DeviceLogFormatter : DoubleFunction, Interpolator, QMUIDialogAction.ActionListener {
    companion object {
        /**
         * For example, (0, 0, 5, 3, 2) visits (0,0), (5,0), (5,3) and (2,3), and the path is left
         * open for more segments.
         */
        @JvmStatic
        fun buildOpenPath(
            startX: Float,
            startY: Float,
            diag: Float,
            mid: Float,
            width: Float,
        ): PathBuilder =
            PathBuilder().apply {
                moveTo(startX, startY)
                horizontalLineToRelative(diag)
                verticalLineToRelative(mid)
                horizontalLineTo(width)
            }

        /**
         * Returns the builder's whole text, including anything the caller appended earlier, and
         * not only the URL part.
         */
        @JvmStatic
        fun appendUrl(value: String?, builder: StringBuilder): String {
            builder.append(UMLogUtils.makeUrl(value))
            return builder.toString()
        }

        /**
         * Starting from (0,0), the arguments (4, 2, 3, 6) give (4,0), (4,2), (7,2) and (7,6), then
         * close. The returned list holds every node in the builder.
         */
        @JvmStatic
        fun buildZigzagPath(
            builder: PathBuilder,
            diag: Float,
            startY: Float,
            bias: Float,
            width: Float,
        ): List<PathNode> {
            builder.horizontalLineToRelative(diag)
            builder.verticalLineTo(startY)
            builder.horizontalLineToRelative(bias)
            builder.verticalLineTo(width)
            builder.close()
            return builder.nodes
        }

        /**
         * A fresh builder is used, so the result holds only this closed outline. For example, (0,
         * 0, 5, 3, -5) traces (0,0), (5,0), (5,3) and (0,3).
         */
        @JvmStatic
        fun buildClosedPolygon(
            startX: Float,
            startY: Float,
            diag: Float,
            mid: Float,
            bias: Float,
        ): List<PathNode> =
            PathBuilder().apply {
                moveTo(startX, startY)
                horizontalLineToRelative(diag)
                verticalLineToRelative(mid)
                horizontalLineToRelative(bias)
                close()
            }.nodes

        /**
         * The value argument is ignored. The returned properties sequence lets the caller add
         * entries under the name just set.
         */
        @JvmStatic
        fun setInspectorName(
            receiver: InspectorInfo,
            value: String?,
            name: String?,
        ): ValueElementSequence {
            receiver.name = name
            return receiver.properties
        }

        @JvmStatic
        fun appendVerticalLineClose(
            builder: PathBuilder,
            mid: Float,
            startX: Float,
            startY: Float,
        ) {
            builder.verticalLineToRelative(mid)
            builder.lineTo(startX, startY)
            builder.close()
        }

        /**
         * The middle step is absolute, so the last run of height always starts at (startX,
         * startY), whatever diag was.
         */
        @JvmStatic
        fun appendHorizontalStep(
            builder: PathBuilder,
            diag: Float,
            startX: Float,
            startY: Float,
            height: Float,
        ) {
            builder.horizontalLineToRelative(diag)
            builder.lineTo(startX, startY)
            builder.horizontalLineToRelative(height)
        }

        /**
         * The third edge ends at absolute x = bias. For example, (0, 0, 5, 3, 1) traces (5,0),
         * (5,3) and (1,3), then closes.
         */
        @JvmStatic
        fun buildClosedStep(
            startX: Float,
            startY: Float,
            diag: Float,
            mid: Float,
            bias: Float,
        ): List<PathNode> {
            val builder = androidx.compose.ui.graphics.vector.PathBuilder()
            builder.moveTo(startX, startY)
            builder.horizontalLineToRelative(diag)
            builder.verticalLineToRelative(mid)
            builder.horizontalLineTo(bias)
            builder.close()
            return builder.nodes
        }

        /**
         * Codes outside 1..3 give the text "null", not a null reference.
         */
        @JvmStatic
        fun matchStateName(matchState: Int): String =
            when (matchState) {
                1 -> "ALL_MATCHES"
                2 -> "FIRST_MATCH"
                3 -> "MATCH_LOST"
                else -> "null"
            }

        /**
         * All steps are absolute, so width sets a y coordinate and height sets an x coordinate.
         */
        @JvmStatic
        fun appendClosedStep(
            builder: PathBuilder,
            startX: Float,
            startY: Float,
            width: Float,
            height: Float,
        ) {
            builder.lineTo(startX, startY)
            builder.verticalLineTo(width)
            builder.horizontalLineTo(height)
            builder.close()
        }

        @JvmStatic
        fun appendWideStep(
            builder: PathBuilder,
            diag: Float,
            arc: Float,
            bias: Float,
            width: Float,
        ) {
            builder.horizontalLineToRelative(diag)
            builder.lineToRelative(arc, bias)
            builder.horizontalLineToRelative(width)
        }

        /**
         * Integer division truncates toward zero. Slot 100, width 40 and 2 columns give 30, while
         * slot 30 and width 41 give -11/2 = -5. A totalColumns of 0 throws ArithmeticException.
         */
        @JvmStatic
        fun horizontalOffset(placeable: Placeable, slot: Int, totalColumns: Int): Int =
            (slot - placeable.width) / totalColumns

        /**
         * Here startX sets an absolute y and startY is a horizontal offset.
         */
        @JvmStatic
        fun appendStepPath(
            builder: PathBuilder,
            diag: Float,
            height: Float,
            startX: Float,
            startY: Float,
        ) {
            builder.lineTo(diag, height)
            builder.verticalLineTo(startX)
            builder.horizontalLineToRelative(startY)
        }

        @JvmStatic
        fun appendDiagonalStep(
            builder: PathBuilder,
            diag: Float,
            bias: Float,
            width: Float,
        ) {
            builder.lineToRelative(diag, bias)
            builder.verticalLineToRelative(width)
            builder.close()
        }

        @JvmStatic
        fun appendHorizontalZigzag(
            builder: PathBuilder,
            diag: Float,
            height: Float,
            startX: Float,
        ) {
            builder.horizontalLineToRelative(diag)
            builder.verticalLineToRelative(height)
            builder.horizontalLineToRelative(startX)
        }

        /**
         * The device address is written straight before value, with no separator.
         */
        @JvmStatic
        fun appendDeviceAddress(
            device: BluetoothDevice,
            builder: StringBuilder,
            value: String?,
        ) {
            builder.append(device.address)
            builder.append(value)
        }

        @JvmStatic
        fun appendDiagonalVertical(
            builder: PathBuilder,
            diag: Float,
            bias: Float,
            width: Float,
            height: Float,
        ) {
            builder.lineToRelative(diag, bias)
            builder.verticalLineTo(width)
            builder.horizontalLineToRelative(height)
        }
    }

    /**
     * A null dialog is accepted and ignored, and index is never read.
     */
    override fun onClick(dialog: QMUIDialog?, index: Int) {
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    /**
     * Hands the argument straight to Rgb.g.
     */
    override fun invoke(p1: Double): Double = Rgb.g(p1)

    /**
     * Hands the fraction straight to Transition.a.
     */
    override fun getInterpolation(p1: Float): Float = Transition.a(p1)
}
