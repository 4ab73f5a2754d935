/*
 * Creates NotificationTileService, calls onClick on it, and checks that the next activity the
 * application was asked to start is MainActivity.
 */
package com.ap.common.service

import app.storage.AppContext
import com.talberix.airpodsking.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The quick-settings tile, started as the system binds it, opens the app's main screen when tapped. */
@RunWith(RobolectricTestRunner::class)
class NotificationTileServiceTest {
    @Test
    fun tappingTheTileOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        // create() runs onCreate before the tap; without it, onClick would act on a service that
        // was never created.
        val tile = Robolectric.buildService(NotificationTileService::class.java).create().get()

        tile.onClick()

        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
