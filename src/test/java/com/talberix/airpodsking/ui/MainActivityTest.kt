/*
 * Tests the main activity under the real application. Each test starts with startMain, which sets
 * up storage and permissions, pauses guides and runs one second of looper time before any dialog
 * is read. Each test ends with close, which destroys the screen and resumes guides. Most tests
 * accept consent first by clicking 同意并继续 in the newest dialog; one refuses it and one never
 * answers it. Views are found by exact text with findText, and clicks go to the found view, its
 * parent or its nearest clickable ancestor.
 */
package com.talberix.airpodsking.ui

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.storage.AppContext
import ble.BlePermissions
import com.talberix.airpodsking.R
import com.talberix.airpodsking.ui.fragment.MineFragment
import com.talberix.pay.ui.DonatePayActivity
import com.talberix.guides.GuidesManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import privacy.PrivacyHelper
import java.time.Duration

/**
 * The main screen: its home card without a headset, a tile asking for notification access, its ways
 * out (refusing consent twice, BACK), donation on Mine, and its tabs after it is recreated.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun refusingConsentTwiceClosesTheMainScreen() {
        val screen = startMain()
        val main = screen.get()

        // The first refusal keeps the screen open and brings up a second dialog.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "不同意")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.isFinishing)
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "仍不同意")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(main.isFinishing)
        // After two refusals, consent is still not recorded.
        assertFalse(PrivacyHelper.isPrivacyAccepted())
        close(screen)
    }

    @Test
    fun backShowsTheExitDialogWhichCancelsOrCloses() {
        val screen = startMain()
        val main = screen.get()
        // Accepting consent comes first, so the dialog read after BACK is the exit prompt.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "同意并继续")!!.performClick()

        // Sends BACK straight to onKeyDown and returns the newest dialog's decor view.
        fun back(): View {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            return ShadowDialog.getLatestDialog().window!!.decorView
        }
        findText(back(), "取消")!!.performClick()
        assertFalse(main.isFinishing)
        findText(back(), "退出")!!.performClick()
        assertTrue(main.isFinishing)
        close(screen)
    }

    @Test
    fun withNoHeadsetTheHomeCardOffersToConnect() {
        val screen = startMain()

        val decor = screen.get().window.decorView
        // With no headset selected and consent left unanswered, the home card shows the no-headset
        // text and a 连接 button.
        assertTrue(findText(decor, "未匹配蓝牙耳机") != null && findText(decor, "连接") != null)
        close(screen)
    }

    @Test
    fun donationOpenedByTheConfigIsOfferedOnTheMineTab() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // The donation flag is written to the default MMKV before the screen starts.
        MMKV.defaultMMKV()!!.putBoolean("app_donate_open", true)
        val screen = startMain()
        val main = screen.get()
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "同意并继续")!!.performClick()

        main.findViewById<View>(R.id.navigation_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val row = findText(main.window.decorView, "支持我们")!!
        // Climbs from the text through its parents to the first clickable view and clicks it.
        generateSequence(row) { it.parent as? View }.first { it.isClickable }.performClick()
        // The start is read from the activity's shadow, not the application's.
        assertEquals(DonatePayActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        close(screen)
    }

    @Test
    fun recreatedMainScreenKeepsOneCopyOfEachTabAndShowsTheChosenOne() {
        val screen = startMain()
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "同意并继续")!!.performClick()
        screen.get().findViewById<View>(R.id.navigation_mine).performClick()

        // Recreating rebuilds the activity from its saved state; the checks below catch any extra
        // copy of a tab fragment.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = screen.get().supportFragmentManager.fragments
        // The fragment list's text is the failure message if the count is not 3.
        assertEquals(fragments.toString(), 3, fragments.size)
        // Only the Mine fragment, chosen before recreating, is visible.
        assertEquals(listOf(MineFragment::class.java), fragments.filter { !it.isHidden }.map { it.javaClass })
        close(screen)
    }

    @Test
    fun tapControlWithoutNotificationAccessAsksForIt() {
        val screen = startMain()
        val main = screen.get()
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "同意并继续")!!.performClick()

        (findText(main.window.decorView, "触摸控制")!!.parent as View).performClick()
        // The tile's parent view opens this dialog, which is read as the newest one.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // QMUI ends a dialog's title with a zero-width space.
        assertTrue(findText(dialog, "请求通知访问权限\u200B") != null)
        findText(dialog, "去设置")!!.performClick()
        // 去设置 starts the notification listener settings screen, read from the application's
        // shadow.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        close(screen)
    }

    /** The main screen under the real application, with Bluetooth granted and no guide showing. */
    private fun startMain(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        MMKV.initialize(app)
        // Every permission in BlePermissions is granted before the screen is built.
        shadowOf(app).grantPermissions(*BlePermissions.permissions)
        // The guides module is shared with the tests that follow: no guide shows on these runs.
        GuidesManager.pauseGuides()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // One second of looper time lets work posted with up to a second's delay run before the
        // caller reads dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return screen
    }

    private fun close(screen: ActivityController<MainActivity>) {
        screen.pause().stop().destroy()
        // Undoes pauseGuides, so the shared guides module is left as it was found.
        GuidesManager.resumeGuides()
    }

    /**
     * Returns the first TextView, in depth-first order, whose text equals text exactly, or null;
     * the callers' !! then fails the test.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
