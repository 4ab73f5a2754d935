/*
 * Imports the bundled earphone catalog into EarphoneRepository, then drives two selection flows on
 * Compose screens by tapping semantics nodes found by their text. The first opens
 * ModelDetailActivity for the brand's only model in selection mode and confirms the default
 * colour. The second goes from BrandModelsActivity to ColorSelectionActivity, passes the colour
 * screen's result back to the brand screen, and checks that the brand screen finishes with its own
 * result. Each activity is taken down at the end, so none is left running into the next test.
 */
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
import com.talberix.airpodsking.ui.BrandModelsActivity
import com.talberix.airpodsking.ui.ColorSelectionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The catalog's selection screens: a model's page in selection mode, and a brand's models with their
 * colours; the colour chosen is returned with the keys its caller reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModelDetailActivityTest {
    @Test
    fun confirmedColourIsReturnedWithItsBrandModelAndProduct() {
        val app = RuntimeEnvironment.getApplication()
        val repository = importCatalog()
        // single() fails the test unless the brand has exactly one model, so the rowId used below
        // is unambiguous.
        val sony = runBlocking { repository.getModelsByBrand(repository.getAllBrands().first { it.brandName == "Sony" }.rowId).single() }
        val intent = Intent(app, ModelDetailActivity::class.java).putExtra("model_id", sony.rowId).putExtra("is_selection_mode", true)
        // setup() takes the activity through create, start and resume, so the page is live before
        // any tap.
        val screen = Robolectric.buildActivity(ModelDetailActivity::class.java, intent).setup()

        // The first colour is chosen until another is tapped.
        click(screen.get(), "确认匹配")

        val result = shadowOf(screen.get()).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
        assertEquals(sony.rowId, result.getLongExtra("model_id", 0L))
        assertEquals(sony.brandId, result.getLongExtra("brand_id", 0L))
        assertEquals("铂金银", result.getStringExtra("color_name"))
        // The display name joins the brand, the model and the colour with spaces.
        assertEquals("Sony WF-1000XM5 铂金银", result.getStringExtra("display_name"))
        screen.pause().stop().destroy()
    }

    @Test
    fun brandsModelLeadsToItsColoursAndTheChosenOneComesBack() {
        val app = RuntimeEnvironment.getApplication()
        val repository = importCatalog()
        val sony = runBlocking { repository.getAllBrands().first { it.brandName == "Sony" } }
        val intent = Intent(app, BrandModelsActivity::class.java).putExtra("brand_id", sony.rowId).putExtra("brand_name", "Sony")
        val brand = Robolectric.buildActivity(BrandModelsActivity::class.java, intent).setup()

        click(brand.get(), "WF-1000XM5")
        // nextStartedActivityForResult keeps the request's intent, which receiveResult needs in
        // order to route the answer back.
        val colours = shadowOf(brand.get()).nextStartedActivityForResult
        assertEquals(ColorSelectionActivity::class.java.name, colours.intent.component!!.className)
        val colour = Robolectric.buildActivity(ColorSelectionActivity::class.java, colours.intent).setup()
        click(colour.get(), "铂金银")
        click(colour.get(), "确认")
        assertEquals(Activity.RESULT_OK, shadowOf(colour.get()).resultCode)
        // Robolectric does not pass results between activities by itself, so the colour screen's
        // result intent is handed to the brand screen here.
        shadowOf(brand.get()).receiveResult(colours.intent, Activity.RESULT_OK, shadowOf(colour.get()).resultIntent)

        val result = shadowOf(brand.get()).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(brand.get()).resultCode)
        assertEquals("Sony WF-1000XM5 铂金银", result.getStringExtra("model_display_name"))
        // After relaying the colour, the brand screen must finish itself, so its caller gets the
        // answer in one step.
        assertTrue(brand.get().isFinishing)
        colour.pause().stop().destroy()
        brand.pause().stop().destroy()
    }

    /** The bundled catalog, imported off the main thread as at the application's start. */
    private fun importCatalog(): EarphoneRepository {
        val app = RuntimeEnvironment.getApplication()
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        val repository = EarphoneRepository.getInstance(app)
        repository.initializeOnAppStart()
        // The loop alternates draining the main looper with real sleeps until the state reads
        // Ready or 30 seconds pass. On timeout the repository is still returned, and the catalog
        // lookups in the tests then fail.
        val deadline = System.currentTimeMillis() + 30_000
        while (repository.state.value != SyncState.Ready && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return repository
    }

    /** Taps the Compose node showing [text], once the page has loaded it. */
    private fun click(activity: Activity, text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Each round moves the paused main clock on by 200 ms so Compose can compose and load.
            // While no Compose root is attached, continue skips the sleep, so those rounds only
            // move the clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val root = composeRoot(activity.window.decorView) ?: continue
            // Only a node that both shows the exact text and carries OnClick matches. Merged
            // semantics (true) lets a clickable row match on its child's text.
            val node = root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config
            }
            if (node != null) {
                node.config[SemanticsActions.OnClick].action!!.invoke()
                // The looper is drained after the click, so any navigation, result or
                // recomposition it triggers has run before this returns.
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            Thread.sleep(50)
        }
        // On timeout, the error lists every text found on screen, to show what was there instead.
        val shown = composeRoot(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true)?.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        throw AssertionError("no \"$text\" to tap in $shown")
    }

    /**
     * Depth-first search for the first view that is a Compose root; it returns null when there is
     * none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
