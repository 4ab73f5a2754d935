/*
 * Connects a fake headset through PodMonitorCoroutine while a fixed GPS fix is set, and waits
 * until PodLocationStore holds its record. It then opens the map screen by its ARouter path and
 * checks the list row and the marker info window for that record. The pod comes from a BLE scan
 * result run through the pod factory, and the service given to the monitor is given a
 * NotificationUpdater as its state by hand. The record is polled against real time, and the map
 * screen is torn down at the end.
 */
package com.talberix.airpodsking.ui

import android.Manifest
import android.bluetooth.BluetoothManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import app.device.PodLocationStore
import app.earbud.PodFactory
import app.earbud.PodFactoryTest
import app.notification.NotificationUpdater
import app.notification.PodMonitorCoroutine
import app.storage.AppContext
import app.widget.ShortcutWidgetNotifier
import com.alibaba.android.arouter.launcher.ARouter
import com.ap.common.bluetooth.BleScanResult
import com.ap.common.bluetooth.recognition.ConnectionState3
import com.ap.common.bluetooth.recognition.DeviceContent
import com.ap.common.service.MsPodService
import com.talberix.airpodsking.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A connected headset's place, from the phone's location, is saved and listed on the map screen its route opens. */
@RunWith(RobolectricTestRunner::class)
class AirPodsMapActivityTest {
    @Test
    fun connectedHeadsetsPlaceIsSavedAndListed(): Unit = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        // GPS is enabled and given a last known fix at 31.2, 121.5, stamped now, so that is the
        // location there is to read.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2
            longitude = 121.5
            time = System.currentTimeMillis()
        })
        // Nine given bytes plus 19 zero bytes, 28 in all, stored as manufacturer data under key
        // 0x004C.
        val message = ByteArray(9).also { listOf(0x07, 0x19, 0x01, 0x0E, 0x20, 0x62, 0x79, 0x25, 0x00).forEachIndexed { i, b -> it[i] = b.toByte() } } + ByteArray(19)
        val scan = BleScanResult(System.currentTimeMillis(), "AA:BB:CC:DD:EE:FF", -50, 0L, mapOf(0x004C to message))
        // In AUTO mode the factory chooses the model from the data; the !! fails the test if no
        // pod is made.
        val pod = PodFactoryTest.podFactory(app).createPod(scan, PodFactory.PodSelectionMode.AUTO)!!.device
        // This address differs from the scanned one, and the stored record is checked against this
        // one.
        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("11:22:33:44:55:66")
        val service = Robolectric.buildService(MsPodService::class.java).get()
        // buildService(...).get() does not run onCreate, so the state is set by hand.
        service.serviceState = NotificationUpdater(ShortcutWidgetNotifier(app))

        PodMonitorCoroutine(service).onConnectionState(ConnectionState3.Connected(device, pod, device to pod, DeviceContent.Empty))
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for up to 5 s. single() below then fails if no record, or more than
        // one, was stored.
        while (PodLocationStore.getAllRecords().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val record = PodLocationStore.getAllRecords().single()
        assertEquals("11:22:33:44:55:66", record.address)
        // Each earbud that reports, and the case, is placed there.
        assertEquals(listOf(31.2, 121.5, 31.2), listOf(record.leftLatitude, record.leftLongitude, record.caseLatitude))

        // The route starts an intent on the application. The shadow's next started activity passes
        // that intent to buildActivity, so the route's extras reach the screen.
        ARouter.getInstance().build("/ui/map").navigation(app)
        val opened = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(AirPodsMapActivity::class.java, opened).setup()
        val map = screen.get()
        val list = map.binding.rvDevice
        // A RecyclerView creates child rows only after measure and layout; a 1080 by 1920 frame
        // gives the first row room.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        // The row shows latitude and then longitude, joined by a comma and a space.
        assertEquals("31.2, 121.5", row.findViewById<TextView>(R.id.tvDeviceLocation).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The info window title falls back to the address when the record has no name.
        assertEquals(record.name ?: record.address, map.binding.markerInfoWindow.deviceTitle.text.toString())
        // The app's activity tracker is shared with the tests that follow.
        screen.pause().stop().destroy()
    }
}
