package com.ap.ui.compose.earphones.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.earphone.EarphoneRepository
import app.earphone.EarphoneRepository.SyncState
import app.storage.AppContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A catalog model's page in selection mode: the colour chosen there is returned with the keys its caller reads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModelDetailActivityTest {
    @Test
    fun confirmedColourIsReturnedWithItsBrandModelAndProduct() {
        val app = RuntimeEnvironment.getApplication()
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        val repository = EarphoneRepository.getInstance(app)
        repository.initializeOnAppStart()
        // The bundled catalog is imported off the main thread.
        val deadline = System.currentTimeMillis() + 30_000
        while (repository.state.value != SyncState.Ready && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val sony = runBlocking { repository.getModelsByBrand(repository.getAllBrands().first { it.brandName == "Sony" }.rowId).single() }
        val intent = Intent(app, ModelDetailActivity::class.java).putExtra("model_id", sony.rowId).putExtra("is_selection_mode", true)
        val screen = Robolectric.buildActivity(ModelDetailActivity::class.java, intent).setup()

        // The first colour is chosen until another is tapped.
        click(screen.get(), "确认匹配")

        val result = shadowOf(screen.get()).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        assertEquals(sony.rowId, result.getLongExtra("model_id", 0L))
        assertEquals(sony.brandId, result.getLongExtra("brand_id", 0L))
        assertEquals("铂金银", result.getStringExtra("color_name"))
        assertEquals("Sony WF-1000XM5 铂金银", result.getStringExtra("display_name"))
        screen.pause().stop().destroy()
    }

    /** Taps the Compose node showing [text], once the page has loaded it. */
    private fun click(activity: Activity, text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val root = composeRoot(activity.window.decorView) ?: continue
            val node = root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config
            }
            if (node != null) {
                node.config[SemanticsActions.OnClick].action!!.invoke()
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            Thread.sleep(50)
        }
        val shown = composeRoot(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true)?.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        throw AssertionError("no \"$text\" to tap in $shown")
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
