package com.talberix.airpodsking.ui

import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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

/** The widget style screen: the style chosen there colours a widget placed afterwards. */
@RunWith(RobolectricTestRunner::class)
class ShortcutStyleActivityTest {
    @Test
    fun styleChosenOnTheScreenColoursTheWidget() {
        val app = RuntimeEnvironment.getApplication()
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        val screen = Robolectric.buildActivity(ShortcutStyleActivity::class.java).setup()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        fun placedWidgetBackground(): Int {
            val widget = widgets.getViewFor(widgets.createWidget(SimpleShortcutAppWidget::class.java, R.layout.simple_shortcut_app_widget))
            return (widget.findViewById<View>(R.id.widget_root).background as ColorDrawable).color or Color.BLACK
        }

        screen.get().uiViewBinding.rbDark.performClick()
        assertEquals(app.getColor(R.color.appColorDarkBlack), placedWidgetBackground())
        screen.get().uiViewBinding.rbLight.performClick()
        assertEquals(app.getColor(R.color.appColorLightWhite), placedWidgetBackground())
        screen.pause().stop().destroy()
    }
}
