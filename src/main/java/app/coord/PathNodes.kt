/*
 * Builds Compose vector paths from fixed sequences of PathBuilder commands, and adds a few small
 * helpers: a three-way null check on composition objects, a float-based hash step, and lookups
 * from numeric codes to names. Methods starting with create make a new PathBuilder, move the pen
 * with moveTo and return the builder so callers can keep appending. The other path methods extend
 * a builder passed in, and appendPathNodes finishes one by closing it and returning its nodes.
 * Relative commands offset from the current pen point while absolute ones set a coordinate
 * outright, so the order of calls decides the shape.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coord

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import enums.EnumOrdinals
import kotlin.jvm.internal.Intrinsics

object PathNodes {
    @JvmStatic
    fun createVerticalPath(x: Float, y: Float, dy: Float): PathBuilder = PathBuilder().apply {
        moveTo(x, y)
        verticalLineTo(dy)
    }

    /**
     * The last argument is a relative horizontal offset despite its name. With (0, 0, 10, 20, 5)
     * the pen goes from (0,0) to (10,0), down to y=20 at (10,20), then on to (15,20).
     */
    @JvmStatic
    fun createAlternatingPath(x: Float, y: Float, dx: Float, dy: Float, dy2: Float): PathBuilder = PathBuilder().apply {
        moveTo(x, y)
        horizontalLineToRelative(dx)
        verticalLineTo(dy)
        horizontalLineToRelative(dy2)
    }

    @JvmStatic
    fun appendPathNodes(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float): List<PathNode> =
        builder.run {
            lineToRelative(x, y)
            lineTo(dx, dy)
            close()
            // nodes holds every command the builder has received so far, not only the two lines
            // and the close added here.
            nodes
        }

    @JvmStatic
    fun validateApplierState(applier: Applier<*>?, applierName: String, writer: SlotWriter?, writerName: String, manager: RememberManager?, managerName: String) {
        // Each check throws when its value is null and names the matching string in the message.
        // The checks run applier, writer, manager, so the first null in that order is the one
        // reported.
        Intrinsics.checkNotNullParameter(applier, applierName)
        Intrinsics.checkNotNullParameter(writer, writerName)
        Intrinsics.checkNotNullParameter(manager, managerName)
    }

    @JvmStatic
    fun closePathAt(builder: PathBuilder, x: Float, y: Float, dx: Float) {
        builder.horizontalLineTo(x)
        builder.close()
        // After close, this moveTo starts a new subpath at (y, dx), so later commands are measured
        // from there.
        builder.moveTo(y, dx)
    }

    @JvmStatic
    fun appendStairs(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y)
        builder.horizontalLineTo(dx)
        builder.verticalLineToRelative(dy)
    }

    @JvmStatic
    fun createLineStart(x: Float, y: Float, dx: Float, dy: Float, dy2: Float): PathBuilder = PathBuilder().apply {
        moveTo(x, y)
        lineToRelative(dx, dy)
        horizontalLineToRelative(dy2)
    }

    @JvmStatic
    fun appendHorizontalSteps(builder: PathBuilder, x: Float, y: Float, dx: Float) {
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y)
        builder.horizontalLineToRelative(dx)
    }

    @JvmStatic
    fun closeAndMove(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.close()
        builder.moveTo(x, y)
        builder.horizontalLineTo(dx)
        builder.verticalLineTo(dy)
    }

    @JvmStatic
    fun appendAlternating(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.horizontalLineTo(x)
        builder.verticalLineToRelative(y)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
    }

    @JvmStatic
    fun appendRelativeLine(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.verticalLineToRelative(x)
        builder.lineTo(y, dx)
        builder.verticalLineToRelative(dy)
    }

    @JvmStatic
    fun closeAndMoveVertical(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.verticalLineTo(x)
        builder.close()
        builder.moveTo(y, dx)
        builder.verticalLineTo(dy)
    }

    @JvmStatic
    fun values(): IntArray = EnumOrdinals.valuesOf(8)

    /**
     * Overflow wraps silently in Int arithmetic. Example: 0f has bits 0, so offset 7 and
     * multiplier 31 give (0 + 7) * 31 = 217.
     */
    @JvmStatic
    fun hashCombine(value: Float, offset: Int, multiplier: Int): Int = (value.toBits() + offset) * multiplier

    @JvmStatic
    fun connectionStateName(state: Int): String {
        // Codes 1 to 4 map to names; any other value, including 0, gives the literal text null,
        // not a Kotlin null.
        return if (state == 1) "NEVER_CONNECTED" else if (state == 2) "HISTORY_DISCONNECTED" else if (state == 3) "CONNECTED_UNIDENTIFIED" else if (state == 4) "CONNECTED_IDENTIFIED" else "null"
    }

    @JvmStatic
    fun loadStageName(stage: Int): String {
        // Uses the same scheme for codes 1 to 6; every other code gives the text null.
        return if (stage == 1) "INITIALIZE" else if (stage == 2) "RESOURCE_CACHE" else if (stage == 3) "DATA_CACHE" else if (stage == 4) "SOURCE" else if (stage == 5) "ENCODE" else if (stage == 6) "FINISHED" else "null"
    }
}
