/*
 * Groups a Bluetooth device with its PodDevice and the content used to present it; as a data
 * class, equality compares all three.
 */
package com.talberix.airpodsking.ui

import android.bluetooth.BluetoothDevice
import com.ap.common.bluetooth.recognition.DeviceContent
import app.earbud.PodDevice

data class DetectorCandidate(
    val device: BluetoothDevice,
    val podDevice: PodDevice,
    val presentation: DeviceContent.Content
)
