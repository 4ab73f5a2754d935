/*
 * Groups stateless helpers: PathBuilder snippets that start a new path with moveTo or append to a
 * caller's builder, and StringBuilder appenders that mutate the passed builder and return a
 * snapshot. It also holds a zero check, a hex logger, a composable invoker that closes Compose
 * groups, and two lookups from integer codes to fixed names. No method keeps state between calls;
 * the builders passed in stay owned by the caller.
 */
package app.coord

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.kwad.sdk.core.e.c

object PathAndTokenUtils {
    /**
     * moveToRelative shifts the pen without drawing: (1,1,2,3) leaves the pen at (3,4) with
     * nothing drawn yet.
     */
    fun createMoveRelativePath(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.moveToRelative(dx, dy)
        return builder
    }

    fun createVerticalPath(x: Float, y: Float, dy: Float, x2: Float, y2: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineTo(x2)
        builder.verticalLineTo(y2)
        return builder
    }
    /**
     * Mutates the caller's builder and returns its whole contents so far, not just the appended
     * part; e.g. a builder holding "n=" with (7, "px") yields "n=7px".
     */
    fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }
    /**
     * Booleans append as "true" or "false".
     */
    fun appendBooleanAndChar(builder: StringBuilder, flag: Boolean, ch: Char): String {
        builder.append(flag)
        builder.append(ch)
        return builder.toString()
    }
    fun createLineHorizontalClosed(builder: PathBuilder, x: Float, y: Float, x2: Float): List<PathNode> {
        builder.lineTo(x, y)
        builder.horizontalLineTo(x2)
        builder.close()
        return builder.nodes
    }
    /**
     * Treats 0 as the null case: value 0 throws NullPointerException carrying message, and any
     * other value returns normally.
     */
    fun checkNotNullWithMessage(value: Int, message: String) {
        if (value == 0) {
            throw NullPointerException(message)
        }
    }

    /**
     * Integer.toHexString prints the unsigned two's-complement form, so 255 appends "ff" and -1
     * appends "ffffffff"; the whole builder contents, not just the hex, go to c.d with tag.
     */
    fun logHexValue(value: Int, builder: StringBuilder, tag: String) {
        builder.append(Integer.toHexString(value))
        c.d(tag, builder.toString())
    }

    fun appendVerticalHvClosed(builder: PathBuilder, dy: Float, dx: Float, dy2: Float) {
        builder.verticalLineToRelative(dy)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy2)
        builder.close()
    }
    fun appendHorizontalVerticalMix(builder: PathBuilder, dx: Float, dy: Float, x: Float, dy2: Float) {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineTo(x)
        builder.verticalLineToRelative(dy2)
    }
    /**
     * Runs block with composer and index, then closes one replaceable group, one node and two more
     * replaceable groups. The caller must have opened exactly these, in reverse order, or the
     * composer's groups are left unbalanced. Returns whether a composition trace is running.
     */
    fun invokeComposableBlock(index: Int, block: Function2<Composer, Int, Unit>, composer: Composer): Boolean {
        block.invoke(composer, index)
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return isTraceInProgress()
    }

    fun createLineRelativeStart(x: Float, y: Float, x2: Float, dx: Float, dy: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.horizontalLineTo(x2)
        builder.lineToRelative(dx, dy)
        return builder
    }
    fun createRelativeLineClosed(builder: PathBuilder, dx: Float, dy: Float, dx2: Float): List<PathNode> {
        builder.lineToRelative(dx, dy)
        builder.horizontalLineToRelative(dx2)
        builder.close()
        return builder.nodes
    }
    fun appendVerticalMixSteps(builder: PathBuilder, dy: Float, x: Float, dy2: Float, dx: Float) {
        builder.verticalLineToRelative(dy)
        builder.horizontalLineTo(x)
        builder.verticalLineToRelative(dy2)
        builder.horizontalLineToRelative(dx)
    }
    fun createVerticalRelativeClosed(builder: PathBuilder, dy: Float, dx: Float, dy2: Float): List<PathNode> {
        builder.verticalLineToRelative(dy)
        builder.lineToRelative(dx, dy2)
        builder.close()
        return builder.nodes
    }
    /**
     * Arguments map by position: lineToRelative takes dy as its x offset and x as its y offset,
     * and horizontalLineTo moves to absolute x equal to y.
     */
    fun appendRelativeHorizontalClose(builder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
        builder.horizontalLineToRelative(dx)
        builder.lineToRelative(dy, x)
        builder.horizontalLineTo(y)
        builder.close()
    }
    fun appendHorizontalRelativeStep(builder: PathBuilder, x: Float, dx: Float, dy: Float, dx2: Float) {
        builder.horizontalLineTo(x)
        builder.lineToRelative(dx, dy)
        builder.horizontalLineToRelative(dx2)
    }
    fun appendVerticalStepSequence(builder: PathBuilder, y: Float, dx: Float, y2: Float, x: Float) {
        builder.verticalLineTo(y)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(y2)
        builder.horizontalLineTo(x)
    }
    /**
     * Codes 1 through 10 map to fixed names; any other code, e.g. 0 or 11, returns the string
     * "null", not a null reference.
     */
    fun tokenTypeName(token: Int): String {
        if (token == 1) {
            return "BEGIN_ARRAY"
        }
        if (token == 2) {
            return "END_ARRAY"
        }
        if (token == 3) {
            return "BEGIN_OBJECT"
        }
        if (token == 4) {
            return "END_OBJECT"
        }
        if (token == 5) {
            return "NAME"
        }
        if (token == 6) {
            return "STRING"
        }
        if (token == 7) {
            return "NUMBER"
        }
        if (token == 8) {
            return "BOOLEAN"
        }
        if (token == 9) {
            return "NULL"
        }
        if (token != 10) {
            return "null"
        }
        return "END_DOCUMENT"
    }
    /**
     * Same scheme for codes 1 through 6: 4 gives "GENERIC_NON_APPLE" and any code outside the
     * range gives the string "null".
     */
    fun brandTypeName(type: Int): String {
        if (type == 1) {
            return "APPLE"
        }
        if (type == 2) {
            return "HQB"
        }
        if (type == 3) {
            return "MTK"
        }
        if (type == 4) {
            return "GENERIC_NON_APPLE"
        }
        if (type == 5) {
            return "BRAND"
        }
        if (type != 6) {
            return "null"
        }
        return "NORMAL"
    }
}
