/*
 * Builds a headset from a hand-made scan result through the pod factory and checks the spoken
 * status text SpeechReport composes for it: the left and right levels each on their own line, and
 * the case marked as not connected.
 */
package app.hearing

import android.app.Application
import app.earbud.PodFactory
import app.earbud.PodFactoryTest
import app.storage.AppContext
import com.ap.common.bluetooth.BleScanResult
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The voice report of a recognised headset: each side's battery, and the parts not reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeechReportTest {
    @Test
    fun earbudsAreReadSideBySideWithTheMissingCase() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        // Samsung frame: left 80 %, right 60 % and charging, case not reported.
        val frame = ByteArray(13).also { it[7] = 80; it[8] = (0x80 or 60).toByte() }
        val scan = BleScanResult(System.currentTimeMillis(), "AA:BB:CC:DD:EE:FF", -50, 0L, mapOf(0x0075 to frame))
        // createPod returns a nullable result, so the !! fails the test here if nothing is
        // recognised, before the assertion runs.
        val pod = PodFactoryTest.podFactory(app).createPod(scan, PodFactory.PodSelectionMode.AUTO)!!.device

        assertEquals("左耳电量:80%\n 右耳电量:60%\n 充电仓:未连接", SpeechReport.describeStatus(pod))
    }
}
