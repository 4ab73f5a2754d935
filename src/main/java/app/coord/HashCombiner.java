/*
 * Static helpers of three kinds: PathBuilder command sequences, StringBuilder helpers, and
 * int-to-name lookups. The path helpers either start a new builder or extend or close one that is
 * passed in. The string helpers append to a caller's builder and return its full text. The lookups
 * return the literal text "null" for unknown values. Helpers that begin with close and then moveTo
 * end one subpath and begin the next in a single call. combineHash feeds ModeMapper.map into an
 * int multiply-add.
 */
package app.coord;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.recyclerview.widget.RecyclerView;

import app.mode.ModeMapper;

import java.util.List;

public final class HashCombiner {

    /**
     * e.g. (0, 0, 3, 4, 2) moves to (0, 0), goes to (3, 4) and ends at (3, 6).
     */
    public static PathBuilder newPathMoveLineRelVRel(float startX, float startY, float lineDx, float lineDy, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }

    /**
     * Appends the RecyclerView's exception label to the caller's builder, so sb is changed as well
     * as read. The return is the builder's whole text, not only the label.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    /**
     * new StringBuilder(str) throws NullPointerException for a null str, unlike + concatenation. A
     * null str2 is appended as the text "null".
     */
    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    /**
     * Mutates sb in place and returns all of its contents, so calling twice on one builder repeats
     * str and suffix.
     */
    public static String appendWithChar(StringBuilder sb, String str, char suffix) {
        sb.append(str);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Draws a line to absolute (x, y), then close adds the segment back to the subpath start.
     * Returns every node in the builder.
     */
    public static List<PathNode> lineCloseNodes(PathBuilder pathBuilder, float x, float y) {
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List<PathNode> lineRelLineRelCloseNodes(PathBuilder pathBuilder, float dx1, float dy1, float dx2, float dy2) {
        pathBuilder.lineToRelative(dx1, dy1);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void vRelLineRelClose(PathBuilder pathBuilder, float dy, float lineDx, float lineDy) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.close();
    }

    /**
     * dx is measured from nextX because moveTo resets the current point after the close.
     */
    public static void closeMoveHRelV(PathBuilder pathBuilder, float nextX, float nextY, float dx, float y) {
        pathBuilder.close();
        pathBuilder.moveTo(nextX, nextY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * Builds str followed by "true" or "false" and hands it, together with tag, to c.d. A null str
     * throws NullPointerException from the StringBuilder constructor.
     */
    public static void logFlag(String str, boolean flag, String tag) {
        com.kwad.sdk.core.e.c.d(tag, new StringBuilder(str).append(flag).toString());
    }

    public static PathBuilder newPathMoveLineRelH(float startX, float startY, float lineDx, float lineDy, float x) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineTo(x);
        return pathBuilder;
    }

    public static List<PathNode> vRelLineRelVCloseNodes(PathBuilder pathBuilder, float dy, float lineDx, float lineDy, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void hVRelH(PathBuilder pathBuilder, float x1, float dy, float x2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
    }

    public static void vRelHRelLineClose(PathBuilder pathBuilder, float dy, float dx, float x, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
    }

    public static void closeMoveV(PathBuilder pathBuilder, float nextX, float nextY, float y) {
        pathBuilder.close();
        pathBuilder.moveTo(nextX, nextY);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * The relative diagonal is measured from (nextX, nextY), the start of the new subpath.
     */
    public static void closeMoveLineRel(PathBuilder pathBuilder, float nextX, float nextY, float lineDx, float lineDy) {
        pathBuilder.close();
        pathBuilder.moveTo(nextX, nextY);
        pathBuilder.lineToRelative(lineDx, lineDy);
    }

    public static void vRelHRelVRelHClose(PathBuilder pathBuilder, float dy1, float dx, float dy2, float x) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
    }

    /**
     * Int arithmetic, so large results wrap silently; e.g. a mapped value of 5 with add 31 and
     * multiplier 17 gives (5 + 31) * 17 = 612.
     */
    public static int combineHash(int value, int add, int multiplier) {
        return (ModeMapper.map(value) + add) * multiplier;
    }

    public static String signalSourceName(int type) {
        if (type == 1) {
            return "SIGNAL";
        }
        if (type == 2) {
            return "SYSTEM";
        }
        return "null";
    }

    /**
     * Names token types 1 to 10. The last check is inverted: any value other than 10 returns the
     * text "null", and 10 falls through to END_DOCUMENT.
     */
    public static String jsonTokenName(int type) {
        if (type == 1) {
            return "BEGIN_ARRAY";
        }
        if (type == 2) {
            return "END_ARRAY";
        }
        if (type == 3) {
            return "BEGIN_OBJECT";
        }
        if (type == 4) {
            return "END_OBJECT";
        }
        if (type == 5) {
            return "NAME";
        }
        if (type == 6) {
            return "STRING";
        }
        if (type == 7) {
            return "NUMBER";
        }
        if (type == 8) {
            return "BOOLEAN";
        }
        if (type == 9) {
            return "NULL";
        }
        if (type != 10) {
            return "null";
        }
        return "END_DOCUMENT";
    }
}
