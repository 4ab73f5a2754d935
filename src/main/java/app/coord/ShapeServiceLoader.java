/*
 * Path-command helpers, string joins, a fixed provider list for RuntimeStoreState, a headset-type
 * name lookup, and an object that serves as interpolator, Callbacks callback and dialog action
 * listener. Each call to the provider method yields an iterator over a one-element list holding a
 * fresh DefaultRuntimeStoreState. Any failure is wrapped in ServiceConfigurationError, the error
 * type ServiceLoader uses. The dialog listener only dismisses, and the interpolator passes its
 * input to Transition.g.
 */
package app.coord;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import callbacks.Callbacks;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import labels.Label;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import store.RuntimeStoreState;
import storeimpl.DefaultRuntimeStoreState;

public final class ShapeServiceLoader implements Interpolator, Callbacks.Callback, com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {

    /**
     * e.g. (0, 0, 5, 3, 2) visits (0, 5), (3, 5) and (3, 7).
     */
    public static PathBuilder newPathMoveVHVRel(float startX, float startY, float y, float x, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }

    /**
     * e.g. ("w=", 3, ",h=", 4) yields "w=3,h=4".
     */
    public static String concatTwoInts(String str, int first, String str2, int second) {
        return new StringBuilder(str).append(first).append(str2).append(second).toString();
    }

    /**
     * append(Object) adds label's toString() text, or "null" for a null label, then the char. sb
     * is changed and its full text returned.
     */
    public static String appendLabelWithChar(StringBuilder sb, Label label, char suffix) {
        sb.append(label);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The horizontal step to absolute x keeps the current y, then the line to (lineX, lineY) and
     * close finish the subpath.
     */
    public static List<PathNode> hLineCloseNodes(PathBuilder pathBuilder, float x, float lineX, float lineY) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List<PathNode> hRelVRelLineCloseNodes(PathBuilder pathBuilder, float dx, float dy, float lineX, float lineY) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void vRelHRelV(PathBuilder pathBuilder, float dy, float dx, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * The absolute vertical finishes the current subpath before it closes. The relative vertical
     * is then measured from nextY in the new subpath.
     */
    public static void vCloseMoveVRel(PathBuilder pathBuilder, float y, float nextX, float nextY, float dy) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        pathBuilder.moveTo(nextX, nextY);
        pathBuilder.verticalLineToRelative(dy);
    }

    public static void hRelLineClose(PathBuilder pathBuilder, float dx, float lineX, float lineY) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.close();
    }

    /**
     * The middle lineTo is absolute, so dy2 is measured from lineY, not from the point reached
     * after dy1.
     */
    public static void vRelLineVRelClose(PathBuilder pathBuilder, float dy1, float lineX, float lineY, float dy2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.close();
    }

    public static void vRelHVRelH(PathBuilder pathBuilder, float dy1, float x1, float dy2, float x2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x2);
    }

    public static void moveHVRel(PathBuilder pathBuilder, float startX, float startY, float x, float dy) {
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
    }

    public static void closeMoveVHRel(PathBuilder pathBuilder, float nextX, float nextY, float y, float dx) {
        pathBuilder.close();
        pathBuilder.moveTo(nextX, nextY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
    }

    public static void vRelLineRelVRel(PathBuilder pathBuilder, float dy1, float lineDx, float lineDy, float dy2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /**
     * Both horizontal steps are absolute; the second keeps the lineY height reached by the
     * diagonal.
     */
    public static void hLineH(PathBuilder pathBuilder, float x1, float lineX, float lineY, float x2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.horizontalLineTo(x2);
    }

    // Service providers are listed directly instead of being looked up at runtime
    public static Iterator<RuntimeStoreState> runtimeStoreStateProviders() {
        try {
            // A new DefaultRuntimeStoreState is built on every call, so repeated calls give
            // distinct instances. A constructor failure becomes ServiceConfigurationError with the
            // original as its cause.
            return Arrays.asList(new RuntimeStoreState[]{new DefaultRuntimeStoreState()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Types 1 to 3 map to names; any other value gives the text "null".
     */
    public static String headsetTypeName(int type) {
        if (type == 1) {
            return "TWS";
        }
        if (type == 2) {
            return "OVER_EAR";
        }
        if (type == 3) {
            return "EAR_HOOK";
        }
        return "null";
    }

    @Override
    public void onClick(QMUIDialog qMUIDialog, int index) {
        // No null check here, so a null dialog throws NullPointerException.
        qMUIDialog.dismiss();
    }

    @Override
    public float getInterpolation(float fraction) {
        // Returns Transition.g applied to the fraction, unchanged.
        return Transition.g(fraction);
    }
}
