/*
 * Robolectric test of the about page's rating flow. Clicking the comments row shows a dialog with
 * a RatingBar. Tapping its fourth star sets the rating to 4, closes the dialog and starts an
 * ACTION_VIEW intent for the market details URI of this package.
 */
package com.talberix.core.ui.activity.business

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import app.storage.AppContext
import com.talberix.core.R
import com.talberix.core.ui.rating.view.RatingBar
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The about page's "rate us" row opens the star dialog; a rating closes it and opens the store page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutMineActivityTest {
    @Test
    fun ratingFromTheAboutPageOpensTheStorePage() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        // The manifest's application theme: the page builds its list section on the app context.
        app.setTheme(com.talberix.airpodsking.R.style.Theme_Base)
        val activity = Robolectric.buildActivity(AboutMineActivity::class.java).setup().get()

        activity.itemComments.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val bar = dialog.findViewById<RatingBar>(R.id.ratingBar)
        (bar.getChildAt(3) as ImageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(4f, bar.rating)
        assertFalse(dialog.isShowing)
        // The store page is the next activity started, read from the shadow application.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The URI uses the market scheme with this app's own package name as the id.
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }
}
