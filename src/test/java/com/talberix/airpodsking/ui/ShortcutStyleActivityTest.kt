package com.talberix.airpodsking.ui

import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import app.storage.AppContext
import com.talberix.airpodsking.R
import com.talberix.airpodsking.shortcut.SimpleShortcutAppWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The widget style screen: leaving it redraws the placed widgets in the style chosen there. */
@RunWith(RobolectricTestRunner::class)
class ShortcutStyleActivityTest {
    @Test
    fun styleChosenOnTheScreenRedrawsThePlacedWidget() {
        val app = RuntimeEnvironment.getApplication()
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widget = widgets.createWidget(SimpleShortcutAppWidget::class.java, R.layout.simple_shortcut_app_widget)
        fun background() = (widgets.getViewFor(widget).findViewById<View>(R.id.widget_root).background as ColorDrawable).color or Color.BLACK
        val screen = Robolectric.buildActivity(ShortcutStyleActivity::class.java).setup()
        // The preview opens with the stored background transparency, 30 % by default.
        assertEquals(178, Color.alpha((screen.get().uiViewBinding.rootLayout1.root.background as ColorDrawable).color))

        screen.get().uiViewBinding.rbDark.performClick()
        screen.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getColor(R.color.appColorDarkBlack), background())
        screen.resume()
        screen.get().uiViewBinding.rbLight.performClick()
        screen.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getColor(R.color.appColorLightWhite), background())
        screen.stop().destroy()
    }
}
