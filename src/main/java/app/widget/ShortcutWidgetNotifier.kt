/*
 * Sends the standard widget-update broadcast straight to each of the two provider classes. The
 * broadcast carries the ids of that provider's placed widgets.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.talberix.airpodsking.shortcut.FullShortcutAppWidget
import com.talberix.airpodsking.shortcut.SimpleShortcutAppWidget

/** Asks the home-screen widgets to redraw from the current headset state. */
class ShortcutWidgetNotifier(private val context: Context) {

    /** Sends each widget provider an update for the widgets placed; one with none placed gets nothing. */
    fun notifyWidgets() {
        // If no widget manager is available, nothing is sent.
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (provider in listOf(FullShortcutAppWidget::class.java, SimpleShortcutAppWidget::class.java)) {
            val ids = manager.getAppWidgetIds(ComponentName(context, provider))
            // No ids means that provider has no widgets placed, so it is skipped and the loop
            // moves on to the next provider.
            if (ids.isEmpty()) continue
            // setClass makes the intent explicit, so only this provider receives it.
            context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        }
    }
}
