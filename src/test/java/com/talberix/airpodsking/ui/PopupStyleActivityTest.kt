/*
 * Robolectric test that turning off the popup style screen's show-popup switch stops the connect
 * popup from being added as a floating window. Overlay permission is granted first, so a missing
 * permission can't be why the popup is absent. A pod is built by the factory from a fake scan
 * result and passed to the floating manager together with the Bluetooth device. The test then
 * checks that the float window manager holds no view under the popup's tag.
 */
package com.talberix.airpodsking.ui

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.os.Looper
import app.earbud.PodFactory
import app.earbud.PodFactoryTest
import app.floating.SysaLiaFloatingManager
import app.storage.AppContext
import com.ap.common.bluetooth.BleScanResult
import com.tencent.mmkv.MMKV
import floatwindow.FloatWindowManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/** The popup style screen: its "show popup" switch keeps the connect popup from showing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupStyleActivityTest {
    @Test
    fun popupSwitchedOffOnTheScreenDoesNotShow() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(PopupStyleActivity::class.java).setup().get()
        screen.mViewBinding.switchShowPopup.performClick()
        // The main looper is idled ten times with short real sleeps between rounds. This also runs
        // work that other threads post after the click.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Any popup already registered under that tag is dismissed, so the final check only
        // reflects the showPodDialog call below.
        FloatWindowManager.getFloatView("SysaLiaFloating")?.let { SysaLiaFloatingManager.dismissFloatingWindow() }

        // The frame is keyed by 0x0075 in the scan's manufacturer data. Only bytes 7 and 8 are set
        // and the rest stay zero, which is enough for createPod in AUTO mode to return a pod (the
        // !! fails the test otherwise).
        val frame = ByteArray(13).also { it[7] = 80; it[8] = 60 }
        val scan = BleScanResult(System.currentTimeMillis(), "AA:BB:CC:DD:EE:FF", -50, 0L, mapOf(0x0075 to frame))
        val pod = PodFactoryTest.podFactory(app).createPod(scan, PodFactory.PodSelectionMode.AUTO)!!.device
        val headset = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF")
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The popup is requested from an unrelated activity, with the headset and the pod as the
        // pair it shows.
        SysaLiaFloatingManager.showPodDialog(other, false, Pair(headset, pod))
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertNull(FloatWindowManager.getFloatView("SysaLiaFloating"))
    }
}
