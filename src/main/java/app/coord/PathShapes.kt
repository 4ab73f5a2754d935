/*
 * Holds stateless helpers that extend Compose PathBuilders with mixed absolute and relative line
 * segments. It also provides a setter for inspector properties, a Compose group opener and a check
 * that sorts small integer codes. Several helpers close the current subpath and then moveTo a new
 * start, so one builder can hold several separate shapes, with later relative segments measured
 * from the new start. Methods that return nodes hand back the builder's entire list.
 */
package app.coord

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence

object PathShapes {
    /**
     * lineTo and verticalLineTo both use absolute coordinates: (0,0,3,4,9) visits
     * (0,0)→(3,4)→(3,9).
     */
    fun createLineVerticalPath(x: Float, y: Float, x2: Float, y2: Float, y3: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.lineTo(x2, y2)
        builder.verticalLineTo(y3)
        return builder
    }

    /**
     * Stores flag under name in sequence, then returns info.properties, which is the same object
     * only if the caller passed info.properties as sequence.
     */
    fun setBooleanPropertyInfo(flag: Boolean, sequence: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
        sequence[name] = flag
        return info.properties
    }

    fun createLinePathClosed(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float): List<PathNode> {
        builder.lineTo(x, y)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
        builder.close()
        return builder.nodes
    }

    /**
     * close ends the prior subpath first, so the relative steps are measured from (x, y).
     */
    fun appendClosedMoveSegment(builder: PathBuilder, x: Float, y: Float, dy: Float, dx: Float) {
        builder.close()
        builder.moveTo(x, y)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineToRelative(dx)
    }

    /**
     * Opens a replaceable group keyed by hash that the caller must end later; returns whether a
     * composition trace is running.
     */
    fun startGroupAndCheckTrace(companion: WindowInsets.Companion, key: String, composer: Composer, hash: Int): Boolean {
        composer.startReplaceableGroup(hash)
        return isTraceInProgress()
    }
    fun createVerticalLineClosed(builder: PathBuilder, y: Float, x2: Float, y2: Float, x3: Float): List<PathNode> {
        builder.verticalLineTo(y)
        builder.lineTo(x2, y2)
        builder.horizontalLineTo(x3)
        builder.close()
        return builder.nodes
    }

    fun moveAndRelativeLines(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.moveTo(x, y)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
    }

    fun appendMixedLines(builder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y)
    }
    fun appendHorizontalMoveLines(builder: PathBuilder, x: Float, x2: Float, y2: Float, x3: Float) {
        builder.horizontalLineTo(x)
        builder.close()
        builder.moveTo(x2, y2)
        builder.horizontalLineTo(x3)
    }
    /**
     * lineToRelative is measured from (x, y): (1,1,2,2) ends at (3,3) before closing back to the
     * subpath start.
     */
    fun appendLineCloseSegment(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.lineTo(x, y)
        builder.lineToRelative(dx, dy)
        builder.close()
    }
    fun appendVerticalCloseMove(builder: PathBuilder, dy: Float, x: Float, y: Float, dx: Float) {
        builder.verticalLineToRelative(dy)
        builder.close()
        builder.moveTo(x, y)
        builder.horizontalLineToRelative(dx)
    }
    fun appendHorizontalRelativeSegment(builder: PathBuilder, x: Float, dx: Float, dy: Float, x2: Float) {
        builder.horizontalLineTo(x)
        builder.lineToRelative(dx, dy)
        builder.horizontalLineTo(x2)
    }
    /**
     * Only the first step is relative: horizontal by dx, then vertically to absolute y, then a
     * line to absolute (x, y2), then close.
     */
    fun appendHorizontalClosedQuad(builder: PathBuilder, dx: Float, y: Float, x: Float, y2: Float) {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(y)
        builder.lineTo(x, y2)
        builder.close()
    }
    fun appendVerticalStep(builder: PathBuilder, dy: Float, x: Float, y: Float, dx: Float) {
        builder.verticalLineToRelative(dy)
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y)
        builder.horizontalLineToRelative(dx)
    }
    fun appendVerticalLineStep(builder: PathBuilder, dy: Float, x: Float, y: Float, x2: Float) {
        builder.verticalLineToRelative(dy)
        builder.lineTo(x, y)
        builder.horizontalLineTo(x2)
    }
    // Codes outside 1..5 are rejected with a NullPointerException
    fun isHighStateCode(code: Int): Boolean {
        if (code == 1) {
            return false
        }
        if (code == 2) {
            return false
        }
        if (code == 3) {
            return false
        }
        // Only codes 4 and 5 reach the true return; codes 1 to 3 have already returned false
        // above.
        if (code != 4) {
            if (code != 5) {
                throw NullPointerException()
            }
        }
        return true
    }
}
