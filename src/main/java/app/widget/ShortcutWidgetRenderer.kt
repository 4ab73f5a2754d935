/*
 * Shared helpers the widget providers call while filling RemoteViews. A new launcher PendingIntent
 * is built on every read of mainPendingIntent. Colours come from the app's stored theme,
 * background and text transparency settings. showContent ends by applying the theme, so the empty
 * state is coloured the same way as a widget showing a headset.
 */
package app.widget

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import app.ads.AppConstants
import app.ads.ColorProvider
import app.storage.AppContext
import com.talberix.airpodsking.R

/** What the home-screen widgets share: the empty state, the tap that opens the app, icons and theme. */
object ShortcutWidgetRenderer {

    /** Opens the app at its launcher screen. */
    val mainPendingIntent: PendingIntent
        get() {
            val context = AppContext.getContext()
            // Falls back to an empty intent when the package has no launcher activity.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
            // With request code 0 and FLAG_UPDATE_CURRENT, every read yields the same
            // PendingIntent, with its extras refreshed. A mutability flag is required from Android
            // 12 on.
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

    /** The state without a headset: the empty row shows, and a tap opens the app. */
    fun showContent(views: RemoteViews) {
        views.setOnClickPendingIntent(R.id.widget_root, mainPendingIntent)
        views.setViewVisibility(R.id.widget_empty_container, View.VISIBLE)
        views.setViewVisibility(R.id.widget_container, View.GONE)
        applyTheme(views)
    }

    /** The battery icon for [level] percent; both widgets use the same level icons. */
    @DrawableRes
    fun getIconRes(level: Int, charging: Boolean, alt: Boolean): Int = ColorProvider.getBatteryIcon(level, charging)

    /**
     * Colours the widget as the shortcut style screen previews it: the theme's background with its
     * transparency setting, and the theme's text colour with the text one (both 0 to 100, 0 opaque).
     */
    fun applyTheme(views: RemoteViews) {
        val context = AppContext.getContext()
        val mode = AppConstants.getThemeMode()
        // Theme mode 2 follows the system night setting, 1 means dark, and any other value means
        // light. For example, mode 0 gives light, and mode 2 on a dark system gives dark.
        val light = !if (mode == 2) AppContext.isSystemDarkMode() else mode == 1
        val background = context.getColor(if (light) R.color.appColorLightWhite else R.color.appColorDarkBlack)
        val text = context.getColor(if (light) R.color.appColorLightBlack else R.color.appColorDarkWhite)
        fun withAlpha(color: Int, transparency: Int) =
            Color.argb(((100 - transparency) / 100.0f * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
        views.setInt(R.id.widget_root, "setBackgroundColor", withAlpha(background, AppConstants.getBgAlpha()))
        val textColor = withAlpha(text, AppConstants.getTextAlpha())
        // Only these five text views are recoloured; any other text keeps the colour set in the
        // layout.
        for (id in intArrayOf(R.id.device_name, R.id.left_item_title, R.id.right_item_title, R.id.case_item_title, R.id.case_only_item_title)) {
            views.setTextColor(id, textColor)
        }
    }
}
