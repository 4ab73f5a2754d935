/*
 * Receives the result of a location request for one headset address. A null location only clears
 * the address from LocationUtil.pendingRequests. A real fix is handed to SaveLocationTask on a new
 * daemon thread, and that task clears the entry itself when it finishes.
 */
package app.device

import android.bluetooth.BluetoothDevice
import android.location.Location
import kotlin.concurrent.thread
import app.earbud.PodDevice
import logging.Logger

internal class LocationSaveCallback(
    private val bleAddress: String,
    private val device: BluetoothDevice,
    private val podDevice: PodDevice
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location == null) {
            LocationUtil.pendingRequests.remove(bleAddress)
            Logger.info("LocationUtil", "updateLocationInfo: current location is null")
            return
        }
        thread(
            isDaemon = true,
            name = "pod-location-save",
            block = SaveLocationTask(
                location = location,
                device = device,
                podDevice = podDevice,
                bleAddress = bleAddress
            )
        )
    }
}
