/*
 * Builds a headset from an advertisement and hands it as a Connected state to PodMonitorCoroutine
 * for an MsPodService built by Robolectric. It then reads back the notification posted under id
 * 113. The service's serviceState is replaced with a NotificationUpdater before the state arrives,
 * so the update goes through it. The notification's RemoteViews are inflated into a frame and
 * every TextView's text is gathered; the model name and all three levels must be among them.
 */
package com.ap.common.service

import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.earbud.PodFactory
import app.earbud.PodFactoryTest
import app.notification.NotificationUpdater
import app.notification.PodMonitorCoroutine
import app.storage.AppContext
import app.widget.ShortcutWidgetNotifier
import com.ap.common.bluetooth.BleScanResult
import com.ap.common.bluetooth.recognition.ConnectionState3
import com.ap.common.bluetooth.recognition.DeviceInfoFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A connected headset's batteries reach the battery notification the service keeps up. */
@RunWith(RobolectricTestRunner::class)
class MsPodServiceTest {
    @Test
    fun connectedHeadsetsBatteriesAreInTheNotification(): Unit = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        // The nine given bytes followed by 19 zeros make a 28-byte payload.
        val message = ByteArray(9).also { listOf(0x07, 0x19, 0x01, 0x0E, 0x20, 0x62, 0x79, 0x25, 0x00).forEachIndexed { i, b -> it[i] = b.toByte() } } + ByteArray(19)
        val scan = BleScanResult(System.currentTimeMillis(), "AA:BB:CC:DD:EE:FF", -50, 0L, mapOf(0x004C to message))
        val pod = PodFactoryTest.podFactory(app).createPod(scan, PodFactory.PodSelectionMode.AUTO)!!.device
        // The connected device and the advertiser have different addresses; the Connected state
        // pairs this device with the pod built from the scan.
        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("11:22:33:44:55:66")
        val service = Robolectric.buildService(MsPodService::class.java).get()
        service.serviceState = NotificationUpdater(ShortcutWidgetNotifier(app))

        val content = DeviceInfoFactory.createDeviceInfo(device, pod)
        // The Connected state is called directly with ready content, so no Bluetooth event or live
        // scan is needed to reach the notification path.
        PodMonitorCoroutine(service).onConnectionState(ConnectionState3.Connected(device, pod, device to pod, content))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(113)
        // apply inflates the RemoteViews into real views under a throwaway parent, so their texts
        // can be read.
        val shown = notification.contentView.apply(app, FrameLayout(app))
        val texts = texts(shown)
        assertTrue(texts.toString(), texts.any { "AirPods Pro" in it } && texts.containsAll(listOf("90%", "70%", "50%")))
    }

    /**
     * Depth-first over the tree: a TextView gives its text, a group joins its children's texts in
     * child order, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
