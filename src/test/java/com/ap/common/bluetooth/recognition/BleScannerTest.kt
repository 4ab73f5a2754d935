/*
 * Wires a BleScanner from the real data source, permission checker and platform over Robolectric's
 * Bluetooth shadows, and scans twice. Without permissions, the scan's flow first emits an empty
 * batch and no callback reaches the shadow LE scanner. Once BLUETOOTH_SCAN and BLUETOOTH_CONNECT
 * are granted, a collected scan registers exactly one callback. The data source and the scanner
 * share the same platform instance.
 */
package com.ap.common.bluetooth.recognition

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import app.bluetooth.model.ScanMode
import app.bluetooth.model.ScanResultForwarder
import app.bluetooth.scan.BluetoothDataSourceImpl
import app.bluetooth.scan.BluetoothPermissionChecker
import app.storage.AppContext
import ble.scan.FilterMatcher
import com.ap.common.bluetooth.v2.platform.AndroidBluetoothPlatform
import com.ap.common.bluetooth.v2.platform.PermissionStatusMapper
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The BLE scan starts only with the Bluetooth permissions; without them it ends in one empty batch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleScannerTest {
    @Test
    fun scanStaysOffUntilThePermissionsAreGranted() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        val platform = AndroidBluetoothPlatform(app)
        val scanner = BleScanner(
            BluetoothDataSourceImpl(platform, FilterMatcher, ScanResultForwarder(), app),
            BluetoothPermissionChecker(PermissionStatusMapper(app)),
            platform,
        )
        // A local function, so both scans pass exactly the same argument list.
        fun scan() = scanner.scan(emptySet(), ScanMode.BALANCED, false, false, false, null, 1, 1, 1, false, true, null, 0, 0, false)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        // The adapter is switched on first, so only the missing permissions can keep the scan off.
        shadowOf(adapter).setEnabled(true)
        val leScanner = shadowOf(adapter.bluetoothLeScanner)

        // first() takes only the first emission and then cancels the flow, so this call returns
        // even for a flow that would go on emitting.
        assertEquals(emptyList<Any>(), scan().first().toList())
        assertTrue(leScanner.scanCallbacks.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // The scan is collected on IO in its own job, since collect does not return while the flow
        // keeps going; the loop below polls every 20 ms, for up to five seconds, until a callback
        // is registered.
        val job = launch(Dispatchers.IO) { scan().collect {} }
        withTimeoutOrNull(5_000) { while (leScanner.scanCallbacks.isEmpty()) kotlinx.coroutines.delay(20) }
        // withTimeoutOrNull swallows the timeout, so a scan that never started shows up here as a
        // size of 0, not as an exception.
        assertEquals(1, leScanner.scanCallbacks.size)
        // runBlocking waits for its child jobs, so the collecting job must be cancelled for the
        // test to return.
        job.cancel()
    }
}
