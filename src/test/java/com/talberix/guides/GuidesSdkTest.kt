/*
 * Checks guide gating in GuidesManager against real guide data. A guide unpacked from
 * guides_v1.zip may show until recordGuideShown marks it. A guide that depends on others needs all
 * of them shown under relation "and", but any one under "or". Loading is asynchronous, so each
 * test polls canShowGuide for up to 20 seconds, idling the main looper between tries.
 */
package com.talberix.guides

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.storage.AppContext
import com.talberix.guides.domain.GuidesSdk
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuidesSdkTest {
    @Test
    fun bundledGuideCanShowUntilItIsRecordedShown() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        GuidesSdk.initGuides(app, "guides_v1.zip")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The archive is unzipped and parsed off the main thread, and the guides list is set on it.
        val deadline = System.currentTimeMillis() + 20_000
        // Polls the very check under test, so the wait ends as soon as main_tabs is both loaded
        // and allowed.
        while (!GuidesManager.canShowGuide(activity, "main_tabs") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(GuidesManager.canShowGuide(activity, "main_tabs"))

        GuidesManager.recordGuideShown("main_tabs")
        // The record takes effect at once, with no waiting or looper idle needed.
        assertFalse(GuidesManager.canShowGuide(activity, "main_tabs"))
    }

    @Test
    fun guideWaitsForTheGuidesItDependsOn() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        // The two guides differ only in id and relation, so their differing outcomes come from the
        // relation alone.
        fun guide(id: String, relation: String) =
            """{"id":"$id","priority":9,"activation":{"page_view":"Dep"},"dependent_guides":""" +
                """{"value":["dep_a","dep_b"],"relation":"$relation"},"items":[{"type":"tool_tip"}]}"""
        val file = File(app.filesDir, "guides_dep.json")
        file.writeText("""{"guides":[${guide("dep_all", "and")},${guide("dep_any", "or")}]}""")
        GuidesManager.setGuidesConfig(GuidesConfig.Builder().setGuidesJsonPaths(listOf(file.path)).build())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val canShow = { id: String -> GuidesManager.canShowGuide(activity, id) }
        // Parsed off the main thread: until then neither guide is listed.
        val deadline = System.currentTimeMillis() + 20_000
        // This is recorded before loading ends. With only dep_a of the two shown, the loop exiting
        // on dep_any already proves that "or" needs just one.
        GuidesManager.recordGuideShown("dep_a")
        while (!canShow("dep_any") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(canShow("dep_any"))
        // "and" still lacks dep_b.
        assertFalse(canShow("dep_all"))

        GuidesManager.recordGuideShown("dep_b")
        assertTrue(canShow("dep_all"))
    }
}
