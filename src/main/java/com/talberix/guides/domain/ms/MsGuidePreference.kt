/*
 * Stores a guides header value and a pending zip path in a private preferences file. They are
 * reached through a shared instance that each init call replaces.
 */
package com.talberix.guides.domain.ms

import android.content.Context
import android.content.SharedPreferences

class MsGuidePreference(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(RC_GUIDE_PREF_FILE, Context.MODE_PRIVATE)

    companion object {
        private const val RC_GUIDE_PREF_FILE = "rc_guide_pref"

        private const val PREF_GUIDES_HEADER = "pref_guides_header"
        private const val PREF_ZIP_PATH = "pref_zip_path"

        // Null until init; callers use safe calls, so reads and writes are skipped before then.
        var instance: MsGuidePreference? = null

        fun init(context: Context) {
            instance = MsGuidePreference(context)
        }
    }

    var guidesHeader: String?
        get() = sharedPreferences.getString(PREF_GUIDES_HEADER, null)
        set(value) {
            // apply updates memory at once and writes to disk in the background; a null value
            // removes the key.
            sharedPreferences.edit().putString(PREF_GUIDES_HEADER, value).apply()
        }

    var zipPath: String?
        get() = sharedPreferences.getString(PREF_ZIP_PATH, null)
        set(value) {
            sharedPreferences.edit().putString(PREF_ZIP_PATH, value).apply()
        }
}
