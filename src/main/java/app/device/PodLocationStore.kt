/*
 * Persists the last known location of each headset, and of its left bud, right bud and case, as
 * Gson JSON in an MMKV store keyed by Bluetooth address. saveDeviceLocation2 reads the existing
 * record and refreshes the identity fields. It then writes the snapshot into the slot of each
 * connected part, falling back to the device-level fields when no part slot was written.
 * getAllRecords reads every entry back.
 */
package app.device

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import app.ads.BluetoothUtils
import app.earbud.PodDevice
import t1.EarbudDevice
import t1.SinglePodDevice
import app.permission.DeviceSelector
import app.storage.AppContext
import logging.Logger

object PodLocationStore {

    // Opened anew on every access
    private val POD_LOCATION_MMKV: MMKV
        get() = (if (TextUtils.isEmpty("pod_location")) MMKV.defaultMMKV() else MMKV.mmkvWithID("pod_location"))!!

    fun saveDeviceLocation2(bluetoothDevice: BluetoothDevice, podDevice: PodDevice, snapshot: LocationUtil.GeoLocationSnapshot) {
        val bleName = BluetoothUtils.getDeviceName(bluetoothDevice)
        val bleAddress = bluetoothDevice.address
        val mmkv = POD_LOCATION_MMKV
        // Starts from the stored record so parts not connected now keep their earlier fixes; a
        // missing or empty entry gives a fresh DeviceRecord.
        var record = mmkv.getString(bleAddress, "")
            ?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, DeviceRecord::class.java) } ?: DeviceRecord()
        // Reading the name needs BLUETOOTH_CONNECT; without it the previously stored name is kept.
        if (DeviceSelector.hasPermissions(AppContext.get(), Manifest.permission.BLUETOOTH_CONNECT)) {
            record.name = bluetoothDevice.name ?: "未知设备名"
        }
        record.address = bluetoothDevice.address
        record.state = podDevice.model.name

        val lat = snapshot.latitude
        val lng = snapshot.longitude
        val address = snapshot.address
        val timeMs = snapshot.timeMs

        var updated = false
        if (podDevice is SinglePodDevice) {
            val caseConnected = podDevice.hasCaseConnection()
            if (caseConnected) {
                record.caseLatitude = lat
                record.caseLongitude = lng
                record.caseAddress = address
                record.caseTimeMs = timeMs
                updated = true
            }
            Logger.info(
                "PodLocationUtil",
                "saveDeviceLocation(single): caseConnected=$caseConnected"
            )
        } else if (podDevice is EarbudDevice) {
            val leftConnected = podDevice.isLeftConnected()
            val rightConnected = podDevice.isRightConnected()
            val caseConnected = podDevice.isCaseConnected()
            Logger.info(
                "PodLocationUtil",
                "saveDeviceLocation(dual): left=$leftConnected right=$rightConnected case=$caseConnected"
            )
            // Example: with left and case connected and right not, the left and case fields get
            // the fix, right keeps its old values and the device-level fields stay untouched.
            if (leftConnected) {
                record.leftLatitude = lat
                record.leftLongitude = lng
                record.leftAddress = address
                record.leftTimeMs = timeMs
                updated = true
            }
            if (rightConnected) {
                record.rightLatitude = lat
                record.rightLongitude = lng
                record.rightAddress = address
                record.rightTimeMs = timeMs
                updated = true
            }
            if (caseConnected) {
                record.caseLatitude = lat
                record.caseLongitude = lng
                record.caseAddress = address
                record.caseTimeMs = timeMs
                updated = true
            }
        }
        // Reached when no part slot was written: a single pod with no case link, earbuds with
        // nothing connected, or any other PodDevice type.
        if (updated.not()) {
            record.latitude = lat
            record.longitude = lng
            record.locationAddress = address
            record.timeMs = timeMs
        }

        val json = Gson().toJson(record)
        Logger.info(
            "PodLocationUtil",
            "savePodLocation -> bleName: $bleName, location: $json"
        )
        POD_LOCATION_MMKV.putString(bleAddress, json)
    }

    /** Every headset's stored record. */
    fun getAllRecords(): List<DeviceRecord> {
        val mmkv = POD_LOCATION_MMKV
        // mapNotNull drops keys whose value reads as null; every other value is parsed as a
        // DeviceRecord.
        return mmkv.allKeys().orEmpty().mapNotNull { key ->
            mmkv.getString(key, null)?.let { Gson().fromJson(it, DeviceRecord::class.java) }
        }
    }
}
