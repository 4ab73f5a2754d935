/*
 * Robolectric tests for the two switches of SettingActivity. The switches are found by walking
 * stableListView for CheckBox views in child order, so index 0 is keep-alive and index 1 is
 * exclude-from-recents. The keep-alive test turns it off twice, first cancelling and then
 * confirming the dialog, and follows the restart of MsPodService. The other test checks the stored
 * flag and the app task's flag across two openings of the screen. findText finds row texts and
 * dialog buttons by exact text.
 */
package com.talberix.airpodsking.ui

import android.app.ActivityManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.ads.AppConstants
import app.storage.AppContext
import com.ap.common.service.MsPodService
import com.talberix.airpodsking.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowDialog

/** The settings screen's switches: each is stored and reaches what reads it. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @Test
    fun keepAliveOffIsConfirmedAndRestartsTheServiceOutOfTheForeground() {
        val app = RuntimeEnvironment.getApplication()
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        // Initialised before the screen is built, as the screen reads the stored switch values at
        // once.
        MMKV.initialize(app)
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // A permission row keeps its description beside whether the permission is granted.
        val permissions = controller.get().uiViewBinding().permissionListView
        // The background-start row's check is always false, so after setup() (which runs onResume)
        // at least one row shows the not-granted text.
        assertNotNull(findText(permissions, app.getString(R.string.permission_title_bg_start_description)))
        assertNotNull(findText(permissions, app.getString(R.string.permission_not_granted)))
        val keepAlive = switches(controller.get().uiViewBinding().stableListView)[0]
        // Relies on keep-alive being enabled in the stored state at the start.
        assertTrue(keepAlive.isChecked)

        keepAlive.performClick()
        // Cancelling must leave the switch checked and the stored value unchanged.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "取消")!!.performClick()
        assertTrue(keepAlive.isChecked && AppConstants.isStrongBackgroundEnabled())

        keepAlive.performClick()
        // Drains the services started so far, so the next one polled is the start that follows the
        // confirmation.
        while (shadowOf(app).nextStartedService != null) Unit
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "坚持关闭")!!.performClick()
        assertFalse(AppConstants.isStrongBackgroundEnabled())
        // The service is started again on the scheduler's thread.
        var started: Intent? = null
        val deadline = System.currentTimeMillis() + 5_000
        // Polled for up to 5 s, because the start is made on another thread.
        while (started == null && System.currentTimeMillis() < deadline) started = shadowOf(app).nextStartedService
        assertEquals(MsPodService::class.java.name, started!!.component!!.className)
        val service = Robolectric.buildService(MsPodService::class.java, started).create()
        // No foreground notification means the restarted service did not call startForeground.
        assertNull(shadowOf(service.get()).lastForegroundNotification)
        service.destroy()
        // The activity is torn down so it does not carry over to the next test in this process.
        controller.pause().stop().destroy()
    }

    @Test
    fun excludeFromRecentsIsAppliedToTheAppsTask() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        val task = ShadowAppTask.newInstance()
        // The shadow ActivityManager reports this one task, and the listener is expected to set
        // its flag.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()

        switches(screen.get().uiViewBinding().stableListView)[1].performClick()
        assertTrue(AppConstants.excludeFromRecents() && shadowOf(task).isExcludedFromRecents)
        screen.pause().stop().destroy()
        // A new screen reads the stored value, so the switch opens checked; a click clears both
        // the stored value and the task flag.
        val reopened = Robolectric.buildActivity(SettingActivity::class.java).setup()
        switches(reopened.get().uiViewBinding().stableListView)[1].apply { assertTrue(isChecked) }.performClick()
        assertFalse(AppConstants.excludeFromRecents() || shadowOf(task).isExcludedFromRecents)
        reopened.pause().stop().destroy()
    }

    /**
     * Depth-first, in child order, so the index of a switch matches its position on the screen.
     */
    private fun switches(view: View): List<CheckBox> = when (view) {
        is CheckBox -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView whose whole text equals text, depth-first, or null.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
