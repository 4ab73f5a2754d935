/*
 * Sealed card states that all carry a title and an Int buttonAction. Idle and LastConnected are
 * the only ones without a BluetoothDevice; LastConnected and ConnectedUnrecognized have no
 * actionText, and ConnectedUnrecognized has no subtitle either.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.brand.BrandEarphoneInfo
import app.earbud.PodCategory
import app.earbud.PodDevice

/** The home card's state: texts, the action of its button and the headset it shows. */
sealed class HomeDeviceStatus {
    data class Idle(
        val title: String,
        val subtitle: String,
        val actionText: String,
        val buttonAction: Int,
    ) : HomeDeviceStatus()

    /**
     * Carries category and model but no device; brandEarphoneInfo may be null.
     */
    data class LastConnected(
        val title: String,
        val subtitle: String,
        val buttonAction: Int,
        val category: PodCategory,
        val model: PodDevice.AirPodsModel,
        val brandEarphoneInfo: BrandEarphoneInfo?,
    ) : HomeDeviceStatus()

    /**
     * podDevice is required here; ConnectedCategory is the variant whose pod may still be null.
     */
    data class Connected(
        val title: String,
        val subtitle: String,
        val actionText: String,
        val buttonAction: Int,
        val device: BluetoothDevice,
        val podDevice: PodDevice,
    ) : HomeDeviceStatus()

    /** Connected with a stored model, which decides the layout while no live pod is known. */
    data class ConnectedCategory(
        val title: String,
        val subtitle: String,
        val actionText: String,
        val buttonAction: Int,
        val device: BluetoothDevice,
        val podDevice: PodDevice?,
        val category: PodCategory,
    ) : HomeDeviceStatus()

    /**
     * Has no pod, model or category, only the device and its button.
     */
    data class ConnectedUnrecognized(
        val title: String,
        val actionText: String,
        val buttonAction: Int,
        val device: BluetoothDevice,
    ) : HomeDeviceStatus()
}
