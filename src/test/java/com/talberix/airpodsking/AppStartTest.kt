package com.talberix.airpodsking

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.alibaba.android.arouter.launcher.ARouter
import com.talberix.core.ui.activity.business.AboutMineActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.ap.common.service.MsPodService
import ble.BlePermissions
import java.io.File
import java.time.Duration

/**
 * The start command (README): the launcher activity under the real Application, each activity it
 * starts followed in turn; every screen is written to target/run/ as a PNG and its visible text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun startsFromTheLauncherToTheMainScreen() {
        val app: Application = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        // As for a user who granted Bluetooth before: the splash goes on to the main screen.
        shadowOf(app).grantPermissions(*BlePermissions.permissions)
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screens = mutableListOf<String>()
        val out = File("target/run").apply { mkdirs() }
        while (screens.size < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val name = "${screens.size}-${type.simpleName}"
            screens += type.simpleName
            record(activity.window.decorView, File(out, name))
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
        assertTrue(screens.toString(), "MainActivity" in screens)

        // The main screen asks for privacy consent; agreeing starts the background service.
        val consent = ShadowDialog.getLatestDialog()
        record(consent.window!!.decorView, File(out, "${screens.size}-PrivacyDialog"))
        findText(consent.window!!.decorView, "同意并继续")!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val service = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == MsPodService::class.java.name }
        assertTrue(service != null)

        // The app's routes are registered: the about page opens by its path.
        ARouter.getInstance().build("/core/ui/about_mine").navigation(app)
        assertEquals(AboutMineActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    private fun record(root: View, base: File) {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        File("$base.txt").writeText(texts.joinToString("\n"))
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("$base.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
