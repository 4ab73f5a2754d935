/*
 * Covers the headset recognition prompt and then the headset list in one run, on a shared fake
 * Bluetooth stack: the adapter is on, bonded headsets sit on a headset profile proxy, and the pod
 * service is started. The prompt is opened by its route. An advertisement from a different address
 * is fed to the scan callbacks until the dialog's title names a model, and saving is checked
 * through the model manager and the activity finishing. The list is then opened by route, its rows
 * are picked by the texts they contain, and the more menu and the add button are used. find and
 * texts walk a view tree depth first, either to find a TextView by exact text or to collect every
 * text.
 */
package com.talberix.airpodsking.ui

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.DeviceNameProvider
import app.bluetooth.model.SelectedDevice
import app.earbud.PodDevice
import app.di.AppComponent
import app.storage.AppContext
import ble.BlePermissions
import com.alibaba.android.arouter.launcher.ARouter
import com.ap.common.service.MsPodService
import com.talberix.airpodsking.MyApplication
import com.talberix.airpodsking.R
import device.ConnectedDevice
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog

/**
 * The smart-recognition prompt opened by its route: a connected headset that advertises is offered,
 * and saving keeps its model and lists it on the headset list.
 */
@RunWith(RobolectricTestRunner::class)
class DetectorHeadsetActivityTest {
    @Test
    fun advertisingHeadsetIsOfferedAndSavingKeepsItsModel() {
        // The cast only works if the runner's application is MyApplication; bleDeviceModelManager
        // and generatedComponent are read from it.
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        shadowOf(app).grantPermissions(*BlePermissions.permissions)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val headset = adapter.getRemoteDevice("11:22:33:44:55:77").also { shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        val headsetProfile = Shadow.newInstanceOf(BluetoothHeadset::class.java).also { shadowOf(it).addConnectedDevice(headset) }
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headsetProfile)
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp::class.java))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))

        // The app's service follows the connected headsets, as it does from the first start on.
        val service = Robolectric.buildService(MsPodService::class.java).create().startCommand(0, 1)
        ARouter.getInstance().build("/ui/headset/detector").navigation(app)
        val screen = Robolectric.buildActivity(DetectorHeadsetActivity::class.java, shadowOf(app).nextStartedActivity!!).setup()
        // AirPods Pro advertising 90 % and 70 % in their ears and 50 % in the case.
        val message = listOf(0x07, 0x19, 0x01, 0x0E, 0x20, 0x62, 0x79, 0x25, 0x00).map { it.toByte() } + List(19) { 0.toByte() }
        val advertisement = ScanRecord.parseFromBytes((listOf(31, 0xFF, 0x4C, 0x00).map { it.toByte() } + message).toByteArray())
        // The advertiser's address differs from the connected headset's; the model is later looked
        // up under the connected address.
        val advertiser = adapter.getRemoteDevice("AA:BB:CC:DD:EE:77")
        // The prompt is the newest dialog, and the loop below treats its title as empty until a
        // model is named.
        val sheet = ShadowDialog.getLatestDialog()
        val title = sheet.findViewById<TextView>(R.id.tv_connected_device_title)
        // Small steps of the clock, each with as much real time for the scan's threads.
        repeat(600) {
            // 600 rounds of 100 ms on each clock allow about a minute; once the title fills, the
            // remaining rounds do nothing.
            if (title.text.isNotEmpty()) return@repeat
            shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, ScanResult(advertiser, advertisement, -50, System.nanoTime())) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        // The loop never fails by itself; this check does, with the title as the message.
        assertTrue(title.text.toString(), "AirPods Pro" in title.text)

        sheet.findViewById<TextView>(R.id.btn_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The model is stored under the connected headset's address, not the advertiser's.
        assertEquals(PodDevice.AirPodsModel.AIRPODS_PRO, app.bleDeviceModelManager.findModel("11:22:33:44:55:77"))
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()

        // The saved headset is on the headset list, as the connected one; 连接 on a second connected and
        // saved headset's row switches to it; adding another opens the add screen.
        val other = adapter.getRemoteDevice("11:22:33:44:55:88").also { shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        shadowOf(headsetProfile).addConnectedDevice(other)
        // ACL_CONNECTED reports the second headset, which the shadow profile now also lists as
        // connected.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, other))
        // The app's list of connected headsets takes it in, as the system reports it.
        val connected = (app.generatedComponent() as AppComponent).connectionEventSource.get().platform.connectedDeviceSet
        repeat(100) {
            // When the cache is empty, lastOrNull gives null and orEmpty turns it into an empty
            // set.
            if (connected.replayCache.lastOrNull().orEmpty().any { it.address == other.address }) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        // Records the second headset under the name Other before the list opens.
        DeviceNameProvider.saveConnectedDevice(ConnectedDevice(other.address, "Other"))
        ARouter.getInstance().build("/ui/headset/list").navigation(app)
        val list = Robolectric.buildActivity(HeadsetListActivity::class.java, shadowOf(app).nextStartedActivity!!).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The list is shown in a dialog, so its decor view is searched rather than the activity's.
        val listSheet = ShadowDialog.getLatestDialog().window!!.decorView
        val rows = listSheet.findViewById<RecyclerView>(R.id.rv_device).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // single() fails if no row, or more than one row, carries the saved address.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.single { "11:22:33:44:55:77" in texts(it) }
        // texts returns a list, so in means one TextView must read exactly 已连接.
        assertTrue(texts(row).toString(), "已连接" in texts(row))
        val otherRow = (0 until rows.childCount).map { rows.getChildAt(it) }.single { other.address in texts(it) }
        otherRow.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The menu opened by iv_more is now the newest dialog; its 连接 entry is found by exact
        // text.
        find(ShadowDialog.getLatestDialog().window!!.decorView, "连接")!!.performClick()
        // 100 rounds, each with 100 ms of looper time and 100 ms of sleep, wait for the selection
        // to switch.
        repeat(100) {
            if (SelectedDevice.selectedAddress == other.address) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        assertEquals(other.address, SelectedDevice.selectedAddress)
        listSheet.findViewById<View>(R.id.tv_add_new_device).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Add starts the add screen, and the list finishes itself.
        assertEquals(AddHeadsetActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(list.get().isFinishing)
        list.pause().stop().destroy()
        // The service started at the beginning is destroyed last, after both screens.
        service.destroy()
    }

    /**
     * Depth first, and the first match wins: a TextView whose text equals text exactly, otherwise
     * the first match among the children in order.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects every TextView's text under view, in child order. Callers test membership, so each
     * check is an exact match against one view's text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
