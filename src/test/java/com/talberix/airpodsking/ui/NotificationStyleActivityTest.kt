/*
 * Robolectric tests of the notification style screen, whose choices are written and read through
 * AppConstants over MMKV storage. Each test initialises AppContext and MMKV before building the
 * activity, because the screen reads its stored state while it is set up. Taps on the screen are
 * checked against the stored values. A second, freshly built instance then checks that the screen
 * reads those values back when it is created.
 */
package com.talberix.airpodsking.ui

import android.app.Application
import app.ads.AppConstants
import app.storage.AppContext
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The notification style screen: a card's choice and a "hide" switch are stored for the notification, which reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationStyleActivityTest {
    @Test
    fun chosenCardsAreStoredAndCheckedAgainOnReopen() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        val screen = Robolectric.buildActivity(NotificationStyleActivity::class.java).setup().get()
        // The two cards belong to separate groups. The simple card stores notification style 1 and
        // the progress card stores status bar style 2, so the second tap doesn't overwrite the
        // first.
        screen.mViewBinding.svSimple.performClick()
        screen.mViewBinding.svProgress.performClick()
        assertEquals(1, AppConstants.notificationStyle())
        assertEquals(2, AppConstants.getStatusBarStyle())

        // A new instance reads the stored values at creation, so its radio buttons show what the
        // first instance wrote. The full card stays unchecked because simple replaced it.
        val reopened = Robolectric.buildActivity(NotificationStyleActivity::class.java).setup().get()
        assertTrue(reopened.mViewBinding.rbSimple.isChecked)
        assertFalse(reopened.mViewBinding.rbFull.isChecked)
        assertTrue(reopened.mViewBinding.rbProgress.isChecked)
    }

    @Test
    fun hideSwitchTappedOnItsRowIsStoredAsTheShowSettingInverted() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        val screen = Robolectric.buildActivity(NotificationStyleActivity::class.java).setup().get()
        // Before any tap the stored show setting is true, so the hide switch starts unchecked.
        assertTrue(AppConstants.isShowNotificationDeviceName())

        // The tap goes to the row, not to its inner switch. The row's click is what flips the
        // stored value.
        screen.mViewBinding.hideNotificationDeviceName.performClick()
        assertFalse(AppConstants.isShowNotificationDeviceName())
        val reopened = Robolectric.buildActivity(NotificationStyleActivity::class.java).setup().get()
        // The switch shows the stored show setting inverted: a stored false appears as a checked
        // hide switch.
        assertTrue(reopened.mViewBinding.hideNotificationDeviceName.switch.isChecked)
    }
}
