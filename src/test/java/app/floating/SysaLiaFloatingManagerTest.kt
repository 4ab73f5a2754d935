/*
 * Recognises a headset from the same 0x0075 frame PodFactoryTest uses and shows
 * SysaLiaFloatingManager's popup for it, with overlay drawing allowed. It then searches the float
 * window's view tree for the two earbud levels as percentage text.
 */
package app.floating

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.earbud.PodFactory
import app.earbud.PodFactoryTest
import app.storage.AppContext
import com.ap.common.bluetooth.BleScanResult
import com.tencent.mmkv.MMKV
import floatwindow.FloatWindowManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/** The connect popup: shown over other apps with the overlay permission, with the earbuds' batteries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SysaLiaFloatingManagerTest {
    @Test
    fun popupShowsTheRecognisedEarbudsBatteries() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        // Grants the overlay permission, which Robolectric otherwise reports as not granted.
        ShadowSettings.setCanDrawOverlays(true)
        // Left 80, and right 60 with the charging bit set; they appear in the popup as 80% and
        // 60%.
        val frame = ByteArray(13).also { it[7] = 80; it[8] = (0x80 or 60).toByte() }
        val scan = BleScanResult(System.currentTimeMillis(), "AA:BB:CC:DD:EE:FF", -50, 0L, mapOf(0x0075 to frame))
        val pod = PodFactoryTest.podFactory(app).createPod(scan, PodFactory.PodSelectionMode.AUTO)!!.device
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The headset's address matches the scan's, so the Bluetooth device and the recognised pod
        // describe one headset.
        val headset = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF")
        SysaLiaFloatingManager.showPodDialog(activity, true, Pair(headset, pod))
        // About 400 ms of looper passes and sleeps, giving the popup time to be added.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        val window = FloatWindowManager.getFloatView("SysaLiaFloating")?.config?.layoutView
        // The !! fails the test when no float view with this tag was added.
        val texts = texts(window!!)
        assertTrue(texts.toString(), "80%" in texts && "60%" in texts)
    }

    /**
     * Walks depth-first and collects every TextView's text, buttons included, since Button extends
     * TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
