/*
 * Stores each guide's shown flag and last-shown time in a private SharedPreferences file, through
 * one shared instance created lazily from the app context. A guide key holds its flag, and the
 * same key with a suffix holds its time.
 */
package com.talberix.guides

import android.content.Context
import android.content.SharedPreferences
import app.storage.AppContext

class GuidesPreference(context: Context) {
    /**
     * The application context is used, so no activity is held.
     */
    private val instance: SharedPreferences = context.applicationContext.getSharedPreferences(
        GUIDE_PREF_FILE, Context.MODE_PRIVATE
    )

    fun clear() {
        // Removes every guide flag and time in this file. apply writes asynchronously.
        instance.edit().clear().apply()
    }

    fun setGuideLastShowTime(key: String, time: Long) {
        // Example: key "welcome" is stored as "welcomeshow_time", with no separator.
        return instance.edit().putLong(key + SUFFIX_SHOW_TIME, time).apply()
    }

    fun getGuideLastShowTime(key: String): Long {
        // 0 when no time was ever stored.
        return instance.getLong(key + SUFFIX_SHOW_TIME, 0L)
    }

    fun isGuideShown(key: String): Boolean {
        return instance.getBoolean(key, false)
    }

    fun setGuideShown(key: String, isShown: Boolean) {
        return instance.edit().putBoolean(key, isShown).apply()
    }

    companion object {
        private const val GUIDE_PREF_FILE = "glip_guide_pref"

        private const val SUFFIX_SHOW_TIME = "show_time"

        @JvmStatic
        val instance: GuidesPreference by lazy {
            GuidesPreference(AppContext.get())
        }
    }
}
