/*
 * Turns a scan result and its proximity message into a dual-pod device whose model is always
 * NO_SAVE_MODEL, whatever model code the message carries.
 */
package ble

import app.earbud.PodDevice.AirPodsModel
import apple.AppleDualPods
import beacon.AppleBeacon
import com.ap.common.bluetooth.BleScanResult

object BleDeviceManager {
    /** Apple earbuds whose model isn't known: their battery still reads, the model is unknown. */
    class Factory {
        fun create(result: BleScanResult, payload: AppleBeacon.Message) =
            AppleDualPods(scanResult = result, proximityMessage = payload, model = AirPodsModel.NO_SAVE_MODEL)
    }
}
