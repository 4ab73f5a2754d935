/*
 * Robolectric test that the web page screen passes its WEB_URL extra to its fragment's web view.
 * ARouter is initialised and the arouter route group is added by hand before the activity is
 * built. The assertion reads the last loaded URL from the web view's shadow, so nothing is fetched
 * over the network.
 */
package com.talberix.core.ui.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.storage.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web page screen: the route's WEB_URL reaches the fragment's web view, which loads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MSWebViewActivityTest {
    @Test
    fun routeUrlIsLoadedInTheWebView() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        // As the application sets routing up.
        ARouter.init(app)
        // The route group is registered by instantiating its generated class directly.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        val url = "http://127.0.0.1:18080/help/index.html"
        val intent = Intent(app, MSWebViewActivity::class.java).putExtra("WEB_URL", url)
        val screen = Robolectric.buildActivity(MSWebViewActivity::class.java, intent).setup().get()
        // Runs pending main-thread work, so a load posted during setup has happened before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(url, shadowOf(screen.webViewFragment.webView).lastLoadedUrl)
    }
}
