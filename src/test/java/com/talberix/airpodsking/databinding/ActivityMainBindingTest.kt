/*
 * Inflates the main activity's layout through its generated binding under the app's base theme
 * with a plain Application. It then checks the nav host's id and that the bottom menu lists home,
 * earphones and mine in that order.
 */
package com.talberix.airpodsking.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.talberix.airpodsking.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityMainBindingTest {
    @Test
    fun inflatesTheMainLayoutWithItsThreeTabs() {
        // The layout is inflated under Theme_Base, so the theme attributes it uses resolve against
        // the app's theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Base)
        val binding = ActivityMainBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.nav_host_fragment, binding.navHostFragment.id)
        val menu = binding.navView.menu
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_earphones, R.id.navigation_mine),
            (0 until menu.size()).map { menu.getItem(it).itemId })
    }
}
