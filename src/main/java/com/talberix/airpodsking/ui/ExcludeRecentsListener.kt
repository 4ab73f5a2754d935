/*
 * Handles a settings switch about hiding the app's task from the recents screen. The checked state
 * is stored in MMKV under KEY_EXCLUDE_RECENT_APP. The flag returned by
 * AppConstants.excludeFromRecents() is then applied to the first app task.
 */
package com.talberix.airpodsking.ui

import android.app.ActivityManager
import android.text.TextUtils
import android.widget.CompoundButton
import com.tencent.mmkv.MMKV
import app.ads.AppConstants
import app.storage.AppContext

internal class ExcludeRecentsListener(
    private val activity: SettingActivity,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        // Default MMKV instance when no mmap id is given
        val mmkv = if (TextUtils.isEmpty(null)) MMKV.defaultMMKV() else MMKV.mmkvWithID(null)
        mmkv!!.putBoolean("KEY_EXCLUDE_RECENT_APP", z)
        // The task flag comes from AppConstants, not directly from z.
        val canExclude = AppConstants.excludeFromRecents()
        val activityManager = AppContext.application().getSystemService("activity") as ActivityManager
        val taskList = activityManager.appTasks
        // A null or empty task list leaves every task untouched, and only the first task is ever
        // updated.
        if (taskList != null && taskList.size > 0) {
            taskList[0].setExcludeFromRecents(canExclude)
        }
    }
}
