/*
 * Static helpers: PathBuilder command sequences that start or extend subpaths, two string helpers,
 * two predicates over the values 1 to 4, and a linear remap. Each helper measures its relative
 * commands from the point the previous command reached, so the same arguments draw different
 * shapes on different builders. The predicates accept only 1 to 4 and throw NullPointerException
 * through throw null for any other value.
 */
package app.coord;

import android.net.Uri;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.List;

public final class ShapeUtils {

    /**
     * e.g. (1, 1, 6, 2) visits (6, 1) and then (6, 3).
     */
    public static PathBuilder newPathMoveHVRel(float startX, float startY, float x, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }

    /**
     * append(Object) turns a null uri into the text "null", while a null str throws
     * NullPointerException in the constructor.
     */
    public static String appendUri(String str, Uri uri) {
        return new StringBuilder(str).append(uri).toString();
    }

    /**
     * Final step for a shape: a relative diagonal, then close, then the builder's full node list.
     */
    public static List<PathNode> lineRelCloseNodes(PathBuilder pathBuilder, float dx, float dy) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void hRelVHRel(PathBuilder pathBuilder, float dx1, float y, float dx2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    /**
     * Closes the current subpath after the line and begins another at (nextX, nextY).
     */
    public static void lineCloseMove(PathBuilder pathBuilder, float x, float y, float nextX, float nextY) {
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
        pathBuilder.moveTo(nextX, nextY);
    }

    /**
     * Joins str and str2 and hands the result, with tag, to c.d.
     */
    public static void logConcat(String str, String str2, String tag) {
        com.kwad.sdk.core.e.c.d(tag, new StringBuilder(str).append(str2).toString());
    }

    public static PathBuilder newPathMoveLine(float startX, float startY, float x, float y) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineTo(x, y);
        return pathBuilder;
    }

    public static void vRelCloseMove(PathBuilder pathBuilder, float dy, float nextX, float nextY) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        pathBuilder.moveTo(nextX, nextY);
    }

    /**
     * The last vertical is absolute, so y fixes the end height whatever dy was.
     */
    public static void hRelVRelHRelVClose(PathBuilder pathBuilder, float dx1, float dy, float dx2, float y) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
    }

    public static PathBuilder newPathMoveVHRel(float startX, float startY, float y, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }

    public static void vHVRel(PathBuilder pathBuilder, float y, float x, float dy) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
    }

    public static void hRelVRelLineRel(PathBuilder pathBuilder, float dx, float dy, float lineDx, float lineDy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(lineDx, lineDy);
    }

    public static void vRelHRelLineRel(PathBuilder pathBuilder, float dy, float dx, float lineDx, float lineDy) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
    }

    public static void vHVHRel(PathBuilder pathBuilder, float y1, float x, float y2, float dx) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * True for 1 and 2, false for 3 and 4. Any other value, e.g. 0 or 5, throws
     * NullPointerException through throw null.
     */
    public static boolean isOneOrTwo(int value) {
        if (value == 1) {
            return true;
        }
        if (value == 2) {
            return true;
        }
        if (value == 3) {
            return false;
        }
        if (value != 4) {
            throw null;
        }
        return false;
    }

    /**
     * Same accepted values as isOneOrTwo, but true for 1 and 3.
     */
    public static boolean isOneOrThree(int value) {
        if (value == 1) {
            return true;
        }
        if (value == 2) {
            return false;
        }
        if (value == 3) {
            return true;
        }
        if (value != 4) {
            throw null;
        }
        return false;
    }

    /**
     * Shifts by origin, scales, then offsets; e.g. (5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
     */
    public static float subMulAdd(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }
}
