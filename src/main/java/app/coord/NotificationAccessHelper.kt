/*
 * Opens the system screen where the user grants notification-listener access, serving as the click
 * listener of a QMUI dialog button. It also offers small helpers for Compose vector paths, string
 * concatenation, a memoized Dagger provider and a sine expression. onClick first fires the
 * standard notification-listener settings action. If no activity handles that action, it targets
 * the Settings app's notification-access activity by class name, and if that fails too it shows a
 * toast. The dialog is dismissed in every one of these outcomes. Path helpers either start a fresh
 * PathBuilder with moveTo or extend one the caller owns, so the caller sets the order of segments.
 */
package app.coord

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import app.di.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import app.storage.AppContext
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlin.math.sin
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import toast.ToastUtils

object NotificationAccessHelper : QMUIDialogAction.ActionListener {
    /**
     * Starts at (x, y), runs horizontally to absolute x2, then vertically to absolute y2; e.g.
     * (0,0,10,5) gives (0,0)→(10,0)→(10,5), left open for more segments.
     */
    fun createHvPath(x: Float, y: Float, x2: Float, y2: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.horizontalLineTo(x2)
        builder.verticalLineTo(y2)
        return builder
    }
    /**
     * dx is relative to the start while the final lineTo is absolute: (2,3,4,10,10) visits
     * (2,3)→(6,3)→(10,10).
     */
    fun createHRelLinePath(x: Float, y: Float, dx: Float, x2: Float, y2: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        builder.horizontalLineToRelative(dx)
        builder.lineTo(x2, y2)
        return builder
    }

    /**
     * Example: ("id=", 42, ';') returns "id=42;".
     */
    fun concatWithIntAndChar(prefix: String, value: Int, suffix: Char): String = StringBuilder(prefix).append(value).append(suffix).toString()

    /**
     * Returns the StringBuilder itself rather than a String, so the caller can keep appending
     * before toString.
     */
    fun concatWithLongAndString(prefix: String, value: Long, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
    /**
     * Extends the caller's current subpath and closes it back to the subpath start; the returned
     * list holds every node in the builder, including earlier ones.
     */
    fun buildVerticalHorizontalClosed(builder: PathBuilder, y: Float, dx: Float): List<PathNode> {
        builder.verticalLineTo(y)
        builder.horizontalLineToRelative(dx)
        builder.close()
        return builder.nodes
    }
    /**
     * Only the last move is absolute: from (0,0) with dx=4, dy=2, dx2=-4, y2=0 it traces
     * (4,0)→(4,2)→(0,2)→(0,0), a closed 4×2 rectangle.
     */
    fun buildRectangularClosedPath(builder: PathBuilder, dx: Float, dy: Float, dx2: Float, y2: Float): List<PathNode> {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineToRelative(dx2)
        builder.verticalLineTo(y2)
        builder.close()
        return builder.nodes
    }

    /**
     * DoubleCheck.provider memoizes: the first get() asks the SwitchingProvider built from
     * component and id, and later get() calls return that same instance. Each call here makes a
     * new wrapper, so caching holds per returned Provider.
     */
    @JvmStatic
    fun <T : Any> createIndexedState(component: AppComponent, id: Int): Provider<T> = DoubleCheck.provider(AppComponent.SwitchingProvider<T>(component, id))

    /**
     * angle is in radians; e.g. (PI/2, 3.0, 1.0) gives 1*3+1 = 4.0.
     */
    fun sinScaleOffset(angle: Double, scale: Double, offset: Double): Double = sin(angle) * scale + offset
    fun appendHorizontalVerticalClose(builder: PathBuilder, dx: Float, dy: Float, dx2: Float) {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineToRelative(dx2)
        builder.close()
    }
    /**
     * close ends the current subpath before moveTo opens a new one, so the line to (x2, y2) is not
     * joined to the earlier shape.
     */
    fun resetAndLineTo(builder: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
        builder.close()
        builder.moveTo(x, y)
        builder.lineTo(x2, y2)
    }
    fun appendHvRelativeLine(builder: PathBuilder, dx: Float, dy: Float, dx2: Float, y2: Float) {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
        builder.horizontalLineToRelative(dx2)
        builder.verticalLineTo(y2)
    }

    fun appendVerticalLineSegment(builder: PathBuilder, dy: Float, dx: Float, dy2: Float, y2: Float) {
        builder.verticalLineToRelative(dy)
        builder.lineToRelative(dx, dy2)
        builder.verticalLineTo(y2)
    }
    fun appendStepRectangle(builder: PathBuilder, dx: Float, y: Float, dx2: Float, y2: Float) {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(y)
        builder.horizontalLineToRelative(dx2)
        builder.verticalLineTo(y2)
        builder.close()
    }

    fun appendStepOpenPath(builder: PathBuilder, dx: Float, y: Float, x2: Float, dy: Float) {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(y)
        builder.horizontalLineTo(x2)
        builder.verticalLineToRelative(dy)
    }
    fun appendAlternatingStep(builder: PathBuilder, dy: Float, x: Float, y: Float, x2: Float) {
        builder.verticalLineToRelative(dy)
        builder.horizontalLineTo(x)
        builder.verticalLineTo(y)
        builder.horizontalLineTo(x2)
    }
    fun appendRelativeLineStep(builder: PathBuilder, dx: Float, dy: Float, x2: Float, y2: Float) {
        builder.lineToRelative(dx, dy)
        builder.horizontalLineTo(x2)
        builder.verticalLineTo(y2)
    }
    /**
     * Both launch attempts attach the listener service's component, flattened to "package/class"
     * form, as a direct string extra and again inside a Bundle under the show-fragment-args key.
     */
    override fun onClick(dialog: QMUIDialog, index: Int) {
        val listenerClass = AppContext.getNotificationListener().javaClass
        val context: Context = AppContext.getContext()
        try {
            val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
            // Needed because the context may not be an Activity; starting an activity from a
            // non-Activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val componentName: String = ComponentName(AppContext.getPackageName(), listenerClass.name).flattenToString()
            val bundle = Bundle()
            bundle.putString(":settings:fragment_args_key", componentName)
            intent.putExtra(":settings:fragment_args_key", componentName)
            intent.putExtra(":settings:show_fragment_args", bundle)
            // Throws ActivityNotFoundException when no installed activity handles the action,
            // which moves control to the catch below.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Fall back to opening the settings activity for notification access directly
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // An explicit component only resolves where the Settings app has this activity
                // class; otherwise the inner catch runs.
                intent.setComponent(
                    ComponentName(
                        "com.android.settings",
                        "com.android.settings.Settings\$NotificationAccessSettingsActivity"
                    )
                )
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings")

                val fallbackListenerClass = AppContext.getNotificationListener().javaClass
                val componentName: String = ComponentName(AppContext.getPackageName(), fallbackListenerClass.name).flattenToString()
                val bundle = Bundle()
                bundle.putString(":settings:fragment_args_key", componentName)
                intent.putExtra(":settings:fragment_args_key", componentName)
                intent.putExtra(":settings:show_fragment_args", bundle)

                context.startActivity(intent)
            } catch (fallbackError: ActivityNotFoundException) {
                ToastUtils.showToast(
                    AppContext.getContext(),
                    1,
                    "无法自动跳转，请到系统权限设置中手动开启"
                )
            }
        }
        // Reached after either launch succeeds or after the toast, so the dialog closes in all
        // three outcomes.
        dialog.dismiss()
    }
}
