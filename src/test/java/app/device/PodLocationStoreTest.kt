/*
 * Builds an AIRPODS_PRO device from the same advertisement that PodFactoryTest uses and saves a
 * place for it against a separate classic Bluetooth device. It then reads the record back from the
 * pod_location MMKV store as JSON.
 */
package app.device

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import app.earbud.PodFactory
import app.earbud.PodFactoryTest
import app.storage.AppContext
import com.ap.common.bluetooth.BleScanResult
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A headset's last place is stored under its Bluetooth address, apart from the geocoded address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PodLocationStoreTest {
    @Test
    fun savedPlaceKeepsTheBluetoothAddressApartFromTheStreet() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        // Nine header bytes padded with 19 zeros to 28 bytes, the same message as in
        // PodFactoryTest's first test.
        val message = ByteArray(9).also { listOf(0x07, 0x19, 0x01, 0x0E, 0x20, 0x62, 0x79, 0x25, 0x00).forEachIndexed { i, b -> it[i] = b.toByte() } } + ByteArray(19)
        // The scan's address differs from the device address below, so a record keyed by the wrong
        // address fails.
        val scan = BleScanResult(System.currentTimeMillis(), "AA:BB:CC:DD:EE:FF", -50, 0L, mapOf(0x004C to message))
        val pod = PodFactoryTest.podFactory(app).createPod(scan, PodFactory.PodSelectionMode.AUTO)!!.device
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val device = adapter.getRemoteDevice("11:22:33:44:55:66")

        PodLocationStore.saveDeviceLocation2(device, pod, LocationUtil.GeoLocationSnapshot(31.2, 121.5, "南京东路 1 号", 1000L))

        // Records sit in the pod_location MMKV instance under the classic device's address, stored
        // as Gson JSON for DeviceRecord.
        val json = MMKV.mmkvWithID("pod_location")!!.getString("11:22:33:44:55:66", null)
        val record = Gson().fromJson(json, DeviceRecord::class.java)
        assertEquals("11:22:33:44:55:66", record.address)
        // The earbuds and the case that report are each placed there.
        assertEquals("南京东路 1 号", record.leftAddress)
        assertEquals(listOf(31.2, 121.5), listOf(record.leftLatitude, record.leftLongitude))
        // state holds the name of the model's enum constant.
        assertEquals("AIRPODS_PRO", record.state)
    }
}
