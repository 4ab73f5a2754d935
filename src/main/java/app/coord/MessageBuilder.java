/*
 * Path helpers that append fixed command sequences, two string builders that put an int between
 * two strings, and an object that is both an Interpolator and a dialog action listener. The
 * listener opens the app permission settings, shows a toast and then dismisses the dialog. The
 * interpolator passes its input to Transition.b. Path helpers mutate the builder they receive, and
 * relative commands depend on where the previous command left the current point.
 */
package app.coord;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import app.storage.AppContext;
import toast.ToastUtils;
import app.dock.WindowDocker;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import logging.Logger;

import java.util.List;

public final class MessageBuilder implements Interpolator, com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {

    /**
     * The vertical step goes to absolute y with x unchanged, then a straight line goes to (lineX,
     * lineY).
     */
    public static PathBuilder newPathMoveVLine(float startX, float startY, float y, float lineX, float lineY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.lineTo(lineX, lineY);
        return pathBuilder;
    }

    /**
     * e.g. ("item ", 3, "!") gives "item 3!". A null str throws NullPointerException from the
     * StringBuilder constructor.
     */
    public static String concatInt(String str, int value, String str2) {
        return new StringBuilder(str).append(value).append(str2).toString();
    }

    /**
     * Returns the open builder instead of a String so callers can keep appending.
     */
    public static StringBuilder builderWithInt(String str, int value, String str2) {
        return new StringBuilder(str).append(value).append(str2);
    }

    /**
     * The absolute horizontal step to x comes after the relative diagonal, so the diagonal's end
     * fixes the y of that segment. Returns the builder's complete node list.
     */
    public static List<PathNode> hRelLineRelHCloseNodes(PathBuilder pathBuilder, float dx, float lineDx, float lineDy, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void vRelHRelVRel(PathBuilder pathBuilder, float dy1, float dx, float dy2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /**
     * The moveTo after close starts a new subpath, so the next command on this builder is measured
     * from (nextX, nextY).
     */
    public static void hRelVCloseMove(PathBuilder pathBuilder, float dx, float y, float nextX, float nextY) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        pathBuilder.moveTo(nextX, nextY);
    }

    public static void hVRelHRel(PathBuilder pathBuilder, float x, float dy, float dx) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
    }

    public static void hRelVRelHRelVRel(PathBuilder pathBuilder, float dx1, float dy1, float dx2, float dy2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy2);
    }

    public static void vRelHRelVClose(PathBuilder pathBuilder, float dy, float dx, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
    }

    public static void hVRelHVRel(PathBuilder pathBuilder, float x1, float dy1, float x2, float dy2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy2);
    }

    public static void closeMoveH(PathBuilder pathBuilder, float nextX, float nextY, float x) {
        pathBuilder.close();
        pathBuilder.moveTo(nextX, nextY);
        pathBuilder.horizontalLineTo(x);
    }

    /**
     * Moves on an existing builder, starting another subpath in it without closing the previous
     * one.
     */
    public static void moveVH(PathBuilder pathBuilder, float startX, float startY, float y, float x) {
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
    }

    public static void vRelHVRel(PathBuilder pathBuilder, float dy1, float x, float dy2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy2);
    }

    public static void lineRelVHClose(PathBuilder pathBuilder, float lineDx, float lineDy, float y, float x) {
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
    }

    // Opens the permission settings so the app may show screens from the background
    @Override
    public void onClick(QMUIDialog qMUIDialog, int index) {
        // The toast is shown only if opening settings did not throw. Any Exception from either
        // call is printed and logged.
        try {
            WindowDocker.goToAppPermissionSettings();
            ToastUtils.showToast(AppContext.get(), 1, "请允许使用【权限】-【后台弹出界面】权限");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("open bg start permission error");
        }
        // Runs whether or not the try block failed, and the null check lets the listener be called
        // without a dialog.
        if (qMUIDialog != null) {
            qMUIDialog.dismiss();
        }
    }

    /**
     * e.g. (2, 3, 10, 0.5) gives (10 - 6) * 0.5 = 2.
     */
    public static float scaledDifference(float value, float factor, float base, float scale) {
        return ((base - (value * factor)) * scale);
    }

    @Override
    public float getInterpolation(float fraction) {
        // Returns Transition.b applied to the fraction, unchanged.
        return Transition.b(fraction);
    }
}
