/*
 * Runs on the background thread started by LocationSaveCallback. It geocodes the fix, builds a
 * snapshot stamped with the current time and saves it through PodLocationStore.
 */
package app.device

import android.bluetooth.BluetoothDevice
import android.location.Location
import app.earbud.PodDevice
import logging.Logger

internal class SaveLocationTask(
    private val location: Location,
    private val device: BluetoothDevice,
    private val podDevice: PodDevice,
    private val bleAddress : String
) : () -> Unit {
    override fun invoke() {
        try {
            val snapshot = LocationUtil.GeoLocationSnapshot(
                latitude = location.latitude,
                longitude = location.longitude,
                address = LocationUtil.formatAddress(location)
            )
            PodLocationStore.saveDeviceLocation2(device, podDevice, snapshot)
            // Set only after a save that did not throw.
            LocationUtil.savedTimes[bleAddress] = snapshot.timeMs
        } catch (e: Exception) {
            Logger.error("LocationUtil", "updateLocationInfo save failed: ${e.message}")
        } finally {
            // Runs on success and failure alike, so the address never stays marked pending.
            LocationUtil.pendingRequests.remove(bleAddress)
        }
    }
}
