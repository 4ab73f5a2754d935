/*
 * Opens one private SharedPreferences file for the import; callers read and write its keys through
 * prefs directly.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** What the catalog import remembers: the installed version and whether its import completed. */
class PreferenceStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("earphone_import", Context.MODE_PRIVATE)
}
