/*
 * Collects stateless Compose helpers. Most create or extend a PathBuilder with absolute and
 * relative line commands, and some close the subpath and return the builder's full node list.
 * Others shift an IntOffset, append strings or open a Compose replaceable group. Relative commands
 * are measured from wherever the previous command left the pen, so call order sets the shape.
 */
package app.coord

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.IntOffset

object PathBuilders {
    /**
     * x replaces offset.x outright while y is added to offset.y: IntOffset(3, 4) with y=2, x=7
     * gives IntOffset(7, 6).
     */
    fun offsetYByInt(offset: IntOffset, y: Int, x: Int): IntOffset = IntOffset(x, offset.y + y)
    fun createHorizontalVerticalPath(x: Float, y: Float, x2: Float, y2: Float, dx: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.horizontalLineTo(x2)
        builder.verticalLineTo(y2)
        builder.horizontalLineToRelative(dx)
        return builder
    }
    /**
     * From the current point goes to absolute x, then absolute y, then closes; the returned list
     * includes every node added to this builder before.
     */
    fun buildClosedHvPath(builder: PathBuilder, x: Float, y: Float): List<PathNode> {
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y)
        builder.close()
        return builder.nodes
    }
    fun buildRelativeLinePath(builder: PathBuilder, dx: Float, x: Float, y: Float): List<PathNode> {
        builder.horizontalLineToRelative(dx)
        builder.lineTo(x, y)
        builder.close()
        return builder.nodes
    }
    /**
     * Two absolute lines plus close form a triangle with the current point: from (0,0), the points
     * (4,0) and (0,3) give a right triangle.
     */
    fun buildTwoLineTriangle(builder: PathBuilder, x: Float, y: Float, x2: Float, y2: Float): List<PathNode> {
        builder.lineTo(x, y)
        builder.lineTo(x2, y2)
        builder.close()
        return builder.nodes      }
    fun appendVerticalClosed(builder: PathBuilder, y: Float, dx: Float, y2: Float) {
        builder.verticalLineTo(y)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(y2)
        builder.close()
    }
    fun appendHvRelativeMix(builder: PathBuilder, x: Float, dy: Float, dx: Float, y: Float) {
        builder.horizontalLineTo(x)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(y)
    }
    fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }
    /**
     * Opens a replaceable group keyed by hash that the caller must end with endReplaceableGroup;
     * returns whether a composition trace is running.
     */
    fun startGroupForSource(source: InteractionSource, key: String, composer: Composer, hash: Int): Boolean {
        composer.startReplaceableGroup(hash)
        return isTraceInProgress()
    }
    fun createHorizontalPathAlt(x: Float, y: Float, x2: Float, y2: Float, x3: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.horizontalLineTo(x2)
        builder.verticalLineTo(y2)
        builder.horizontalLineTo(x3)
        return builder
    }
    fun appendRelativeHvClosed(builder: PathBuilder, dx: Float, dy: Float, x: Float): List<PathNode> {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineTo(x)
        builder.close()
        return builder.nodes
    }
    fun appendLineVerticalClose(builder: PathBuilder, x: Float, y: Float, z: Float) {
        builder.lineTo(x, y)
        builder.verticalLineTo(z)
        builder.close()
    }
    /**
     * The leading close finishes the caller's current subpath, so the relative steps start from
     * (x, y) rather than from the old shape.
     */
    fun moveAndRelativeSteps(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.close()
        builder.moveTo(x, y)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
    }
    fun appendLineRelativeSteps(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.lineTo(x, y)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
        builder.close()
    }
    /**
     * moveTo runs after close, leaving the pen at (x2, y2) to begin a new subpath; nothing is
     * drawn there until the next command.
     */
    fun closeAndMoveTo(builder: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y)
        builder.close()
        builder.moveTo(x2, y2)
    }
}
