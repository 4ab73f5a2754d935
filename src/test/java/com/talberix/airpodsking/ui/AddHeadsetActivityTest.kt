/*
 * Robolectric tests that drive the bottom sheet of AddHeadsetActivity through its DetectionState
 * values against shadowed Bluetooth: bond states, a headset profile proxy with connected devices,
 * and LE scan results made here. openSheetUntilOffered prepares permissions, the adapter, both
 * profile proxies and MsPodService, then opens the activity and waits for CandidateDetected. Each
 * test then taps the start button and moves the flow on with bond broadcasts or scan results.
 * waitFor is the shared loop: it feeds the advertisement to the scan callbacks, advances the main
 * looper and sleeps in real time, so that work on other threads can finish. Results are checked
 * both as states and by which sheet views are visible.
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
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import app.earbud.PodDevice
import app.storage.AppContext
import belrivex.NewDeviceBottomSheet
import ble.BlePermissions
import com.ap.common.bluetooth.recognition.DetectionState
import com.ap.common.service.MsPodService
import com.talberix.airpodsking.MyApplication
import com.talberix.airpodsking.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadow.api.Shadow

/** The add sheet's search: a headset advertising nearby, or a known one on the connected list, is offered, then recognised. */
@RunWith(RobolectricTestRunner::class)
class AddHeadsetActivityTest {
    /**
     * Lazy, so the application is read only once Robolectric has created it for the running test.
     */
    private val app by lazy { RuntimeEnvironment.getApplication() as MyApplication }
    private val adapter by lazy { app.getSystemService(BluetoothManager::class.java).adapter }
    /**
     * A BluetoothHeadset made without a real proxy connection. The same instance is registered as
     * the HEADSET proxy, and the tests add connected devices to it.
     */
    private val headsetProfile by lazy { Shadow.newInstanceOf(BluetoothHeadset::class.java) }
    // AirPods Pro advertising 90 % and 70 % in their ears and 50 % in the case.
    private val message = listOf(0x07, 0x19, 0x01, 0x0E, 0x20, 0x62, 0x79, 0x25, 0x00).map { it.toByte() } + List(19) { 0.toByte() }
    /**
     * Wraps message in one manufacturer-specific AD structure. The length byte 31 counts the type
     * byte 0xFF, the two-byte company identifier (low byte first) and message's 28 bytes: 1 + 2 +
     * 28 = 31.
     */
    private val advertisement = ScanRecord.parseFromBytes((listOf(31, 0xFF, 0x4C, 0x00).map { it.toByte() } + message).toByteArray())

    /** Opens the add sheet without asking it to identify the connected headset, and waits until it offers [headset], advertising or not. */
    private fun openSheetUntilOffered(headset: BluetoothDevice, advertising: Boolean): NewDeviceBottomSheet {
        // The application's start-up runs once per process; the tests before ran other applications.
        AppContext.init(app)
        // Granted up front, so the permission checks pass before any scan starts.
        shadowOf(app).grantPermissions(*BlePermissions.permissions)
        // The adapter, LE feature and both proxies are set before the state broadcast and the
        // service start, so whatever those reach already sees an enabled adapter.
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headsetProfile)
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp::class.java))
        // Receivers registered for adapter state see Bluetooth turning on.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        // Flags 0 and start id 1; the service goes through onCreate and then onStartCommand.
        Robolectric.buildService(MsPodService::class.java).create().startCommand(0, 1)
        // setup() runs create, start and resume before the sheet field is read.
        val sheet = Robolectric.buildActivity(AddHeadsetActivity::class.java, Intent(app, AddHeadsetActivity::class.java)).setup().get().podBtNewDeviceBottomSheet
        // With advertising false no scan results are fed, so the sheet has to offer the headset
        // from the connected list alone.
        waitFor(headset.takeIf { advertising }) { sheet.currentState is DetectionState.CandidateDetected }
        val candidate = sheet.uiViewBinding.preScanConfirmationView
        // The state's text is the failure message, so a failure shows which state was reached
        // instead.
        assertEquals(sheet.currentState.toString(), View.VISIBLE, candidate.visibility)
        assertEquals(headset.address, (sheet.currentState as DetectionState.CandidateDetected).device.address)
        assertEquals("开始识别", candidate.binding.btnStartScan.text.toString())
        return sheet
    }

    /** Lets the flow run while [headset], if any, keeps advertising, until [done]. */
    private fun waitFor(headset: BluetoothDevice?, done: () -> Boolean) = repeat(300) {
        // return@repeat only ends the current round. Once done() holds, every later round just
        // calls done() again, with no scan result and no waiting.
        if (done()) return@repeat
        // Delivers the same result to every callback registered at that moment, with callback type
        // 1 (ScanSettings.CALLBACK_TYPE_ALL_MATCHES), RSSI -50 and the current nanotime as
        // timestamp.
        if (headset != null) shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, ScanResult(headset, advertisement, -50, System.nanoTime())) }
        // idleFor moves the main looper's clock and runs what is due. The real sleep gives
        // background threads time, since the looper clock does not move them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun assertRecognised(sheet: NewDeviceBottomSheet, headset: BluetoothDevice) {
        waitFor(headset) { sheet.currentState is DetectionState.RecognitionSucceeded }
        assertTrue(sheet.currentState.toString(), sheet.currentState is DetectionState.RecognitionSucceeded)
        assertEquals(View.VISIBLE, sheet.uiViewBinding.foundStateView.visibility)
    }

    /** [text] is drawn inside the window, with a height above 0. */
    private fun assertInsideWindow(text: TextView) {
        // at[1] is the top of the text in window coordinates. For example, a top of 1800 with a
        // height of 60 passes only if the root view is at least 1860 high.
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        assertTrue("${text.text} at ${at[1]}, ${text.height} high", text.height > 0 && at[1] + text.height <= text.rootView.height)
    }

    @Test
    fun advertisingNewHeadsetIsPairedAndTheSheetMovesOnByItself() {
        // setCreatedBond(true) makes createBond() report success, so pairing can start; the bond
        // state itself is not changed.
        val headset = adapter.getRemoteDevice("AA:BB:CC:DD:EE:42").also { shadowOf(it).setCreatedBond(true) }
        val sheet = openSheetUntilOffered(headset, advertising = true)

        // 开始识别 pairs the new headset; the system's bond ends the pairing with no tap on 重新连接.
        sheet.uiViewBinding.preScanConfirmationView.binding.btnStartScan.performClick()
        // Runs the work the click posted, so the state has already changed when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.currentState.toString(), sheet.currentState is DetectionState.PairingInProgress)
        // Waits for the model image, so the layout checked next is the one shown with it.
        waitFor(null) { sheet.uiViewBinding.pairStateView.binding.ivModel.drawable != null }
        assertInsideWindow(sheet.uiViewBinding.pairStateView.binding.tvPairTip)
        // The shadow's state is set before the broadcast, so code that reads getBondState on
        // receipt also sees BONDED.
        shadowOf(headset).setBondState(BluetoothDevice.BOND_BONDED)
        sendBondState(headset, BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING)
        waitFor(null) { sheet.currentState is DetectionState.Completed }
        assertEquals(sheet.currentState.toString(), DetectionState.Completed(headset, null, true), sheet.currentState)
        assertEquals(View.VISIBLE, sheet.uiViewBinding.connectedStateView.visibility)
        // Runs the pending layout passes for the connected view before its position is measured.
        shadowOf(Looper.getMainLooper()).idle()
        assertInsideWindow(sheet.uiViewBinding.connectedStateView.binding.tvConnectedDeviceTitle)
        // The retry button never appears when the bond completes on its own.
        assertEquals(View.GONE, sheet.uiViewBinding.pairStateView.binding.tvRetryConnect.visibility)
    }

    /**
     * Sends the standard bond broadcast with the device, the new state and the previous state.
     */
    private fun sendBondState(device: BluetoothDevice, state: Int, previous: Int) = app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state).putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous))

    @Test
    fun newHeadsetIsPairedBesideAConnectedOneAndAnotherDevicesBondLeavesItPairing() {
        // A bonded device on the headset proxy, so the sheet sees a connected device besides the
        // advertising one.
        val connected = adapter.getRemoteDevice("AA:BB:CC:DD:EE:40").also { shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        shadowOf(headsetProfile).addConnectedDevice(connected)
        val headset = adapter.getRemoteDevice("AA:BB:CC:DD:EE:44").also { shadowOf(it).setCreatedBond(true) }
        val sheet = openSheetUntilOffered(headset, advertising = true)

        // The advertising headset is the one paired, not the connected one; a watch bonding meanwhile changes nothing.
        sheet.uiViewBinding.preScanConfirmationView.binding.btnStartScan.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(sheet.currentState.toString(), headset, (sheet.currentState as? DetectionState.PairingInProgress)?.device)
        // A different address finishes bonding. The sheet must match by device, so the state still
        // names headset.
        val watch = adapter.getRemoteDevice("AA:BB:CC:DD:EE:45").also { shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        sendBondState(watch, BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(sheet.currentState.toString(), headset, (sheet.currentState as? DetectionState.PairingInProgress)?.device)
        shadowOf(headset).setBondState(BluetoothDevice.BOND_BONDED)
        sendBondState(headset, BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING)
        waitFor(null) { sheet.currentState is DetectionState.Completed }
        assertEquals(DetectionState.Completed(headset, null, true), sheet.currentState)
    }

    @Test
    fun connectedKnownHeadsetIsRecognisedWithoutPairing() {
        val headset = adapter.getRemoteDevice("AA:BB:CC:DD:EE:43").also { shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        // Storing a model for the address is what makes this headset count as known.
        app.bleDeviceModelManager.storeUserModel(PodDevice.AirPodsModel.AIRPODS_PRO, headset.address, "AirPods Pro")
        shadowOf(headsetProfile).addConnectedDevice(headset)
        // The connected list offers it before it is seen advertising; 开始识别 recognises it at once.
        val sheet = openSheetUntilOffered(headset, advertising = false)

        sheet.uiViewBinding.preScanConfirmationView.binding.btnStartScan.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Goes straight to Recognizing, with no PairingInProgress step, because the headset is
        // already bonded.
        assertTrue(sheet.currentState.toString(), sheet.currentState is DetectionState.Recognizing)
        assertRecognised(sheet, headset)

        // 下一步 keeps it; the saved headsets list dates it from just now.
        sheet.uiViewBinding.foundStateView.binding.btnNext.performClick()
        waitFor(null) { sheet.currentState is DetectionState.Completed }
        // Opening the list shows a dialog, and its date field is read from the latest dialog.
        Robolectric.buildActivity(HeadsetListActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val lastConnect = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_date_time).text
        // Compared with the relative span of the current time, so the stored time must be close
        // enough to now for both to render the same text.
        assertEquals("上次连接：" + DateUtils.getRelativeTimeSpanString(System.currentTimeMillis()), lastConnect.toString())
    }
}
