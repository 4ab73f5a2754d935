/*
 * Turns the in-ear switch on through its screen and checks it is stored in MMKV under KEY_IN_EAR.
 * It then gives PodMonitorCoroutine two connected states for one device, first with both earbuds
 * in and then with both out. The shadow AudioManager records the media key events the monitor
 * sends: a play and then a pause. The screen is destroyed before the monitor runs, so the setting
 * can only come from storage.
 */
package com.talberix.airpodsking.ui

import android.bluetooth.BluetoothManager
import android.media.AudioManager
import android.view.KeyEvent
import app.earbud.PodDevice
import app.notification.NotificationUpdater
import app.notification.PodMonitorCoroutine
import app.pods.HqbPod
import app.storage.AppContext
import app.widget.ShortcutWidgetNotifier
import com.ap.common.bluetooth.BleScanResult
import com.ap.common.bluetooth.recognition.ConnectionState3
import com.ap.common.bluetooth.recognition.DeviceInfoFactory
import com.ap.common.service.MsPodService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** In-ear detection: switched on on its screen, earbuds put in play and taken out pause. */
@RunWith(RobolectricTestRunner::class)
class InEarDetectionActivityTest {
    @Test
    fun switchedOnItPlaysAndPausesAsTheEarbudsGoInAndOut(): Unit = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        MMKV.initialize(app)
        val screen = Robolectric.buildActivity(InEarDetectionActivity::class.java).setup()
        screen.get().uiViewBinding().switchInEarDetection.performClick()
        assertTrue(MMKV.defaultMMKV()!!.getBoolean("KEY_IN_EAR", false))
        screen.pause().stop().destroy()

        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("11:22:33:44:55:77")
        // No manufacturer data is given; the earbud state comes from the HqbPod built below.
        val scan = BleScanResult(System.currentTimeMillis(), device.address, -50, 0L, emptyMap())
        // A headset seen often enough to be trusted, both earbuds in the ears or both out.
        fun pods(inEar: Boolean) = HqbPod(UUID.randomUUID(), 0L, 0L, 3, scan, PodDevice.AirPodsModel.FAKE_AIRPODS_PRO,
            0.7f, 0.6f, 0.5f, false, false, false, inEar, inEar, false, true, 1f, null)
        // Built without onCreate, so the notification state is set by hand.
        val service = Robolectric.buildService(MsPodService::class.java).get()
        service.serviceState = NotificationUpdater(ShortcutWidgetNotifier(app))
        val monitor = PodMonitorCoroutine(service)
        // Order matters: in and then out should give play and then pause. Each pod is new, with
        // its own random id.
        for (inEar in listOf(true, false)) {
            val pod = pods(inEar)
            monitor.onConnectionState(ConnectionState3.Connected(device, pod, device to pod, DeviceInfoFactory.createDeviceInfo(device, pod)))
        }

        // Only key-down events are kept, so each press counts once.
        val keys = shadowOf(app.getSystemService(AudioManager::class.java)).dispatchedMediaKeyEvents
            .filter { it.action == KeyEvent.ACTION_DOWN }.map { it.keyCode }
        // Exactly play and then pause, with no other key.
        assertEquals(listOf(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE), keys)
    }
}
