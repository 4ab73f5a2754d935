/*
 * Immutable snapshot of what a home device card shows: title, subtitle, button text and action
 * code, flags for which controls appear and are enabled, and optional connected device, pod
 * device, content, or remembered model and brand details.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.brand.BrandEarphoneInfo
import app.earbud.PodDevice

/**
 * As a data class, snapshots with equal fields compare equal, and copy() can change single fields.
 */
data class HomeDevicePresentation(
    val state: Int,
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val buttonAction: Int,
    val showSwitch: Boolean,
    val usePrimaryActionStyle: Boolean,
    val isEnabled: Boolean,
    val showModelName: Boolean,
    val canRenameDevice: Boolean,
    val canSelectModel: Boolean,
    val usesAuxiliaryEntry: Boolean,
    val showInEarDetection: Boolean,
    val connectedDevice: BluetoothDevice? = null,
    val connectedPodDevice: PodDevice? = null,
    val connectedPresentation: DeviceContent = DeviceContent.Empty,
    val historyModel: PodDevice.AirPodsModel? = null,
    val historyBrandInfo: BrandEarphoneInfo? = null
) {
    companion object {
        /** Button actions of the device card. */
        const val ConnectToDevice = 1
        const val OpenBluetoothSettings = 2
    }
}
