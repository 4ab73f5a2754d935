/*
 * Sealed states, so a when over them must cover all five. Idle is a plain class without equals, so
 * two instances never compare equal, while the data classes compare every field, BluetoothDevice
 * included.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.brand.BrandEarphoneInfo
import app.earbud.PodDevice
import com.ap.common.bluetooth.DeviceInfo

/** What the home card shows, one state per [HomeState]. */
sealed class DeviceUiState {
    class Idle : DeviceUiState()

    /**
     * Apart from Idle, the only state with no BluetoothDevice; deviceInfo and brandInfo may both
     * be null.
     */
    data class HistoryDisconnected(
        val title: String,
        val subtitle: String,
        val deviceModel: PodDevice.AirPodsModel,
        val deviceInfo: DeviceInfo?,
        val brandInfo: BrandEarphoneInfo?,
    ) : DeviceUiState()

    data class Connected(
        val device: BluetoothDevice,
        val title: String,
        val subtitle: String,
        val podDevice: PodDevice,
    ) : DeviceUiState()

    data class ConnectedStored(
        val device: BluetoothDevice,
        val title: String,
        val subtitle: String,
        val storedModel: PodDevice.AirPodsModel,
        val deviceInfo: DeviceInfo?,
        val livePod: PodDevice?,
    ) : DeviceUiState()

    data class ConnectedUnidentified(
        val device: BluetoothDevice,
        val title: String,
        val subtitle: String,
    ) : DeviceUiState()
}
