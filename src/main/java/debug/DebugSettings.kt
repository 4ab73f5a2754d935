/*
 * The switches are kept in a private preferences file of their own.
 */
package debug

import android.content.Context
import settings.Setting

/** Debug switches for the scanner. */
class DebugSettings(context: Context) {
    private val prefs = context.getSharedPreferences("debug_settings", Context.MODE_PRIVATE)

    /**
     * Only "true", in any letter case, parses as true.
     */
    val unfilteredScan = Setting(prefs, "unfiltered_scan", false) { it.toBoolean() }
}
