/*
 * Describes what the home screen shows for the current earphone. The cases are: nothing, a
 * connected device with a recognized live pod, a connected device of unknown model, the newest
 * history entry, or a connected device shown by its stored model. Connected variants carry the
 * BluetoothDevice. The history variant holds only stored DeviceInfo and optional brand info, since
 * no device is attached.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.brand.BrandEarphoneInfo
import com.ap.common.bluetooth.DeviceInfo
import app.earbud.PodDevice

sealed class HomeState {
    /**
     * 空闲状态
     */
    object Idle : HomeState()

    /**
     * 已编目型号，已连接
     */
    data class ConnectedIdentified(
        val device: BluetoothDevice,
        val title: String,
        val subtitle: String,
        val podDevice: PodDevice
    ) : HomeState()

    /**
     * 未知型号，已连接
     */
    data class ConnectedUnidentified(
        val device: BluetoothDevice,
        val title: String,
        val subtitle: String = "未知型号"
    ) : HomeState()

    /**
     * 历史设备（包括已断开和未连接）
     */
    data class HistoryDisconnected(
        val title: String,
        val subtitle: String,
        val deviceModel: PodDevice.AirPodsModel,
        val deviceInfo: DeviceInfo?,
        val brandInfo: BrandEarphoneInfo? = null
    ) : HomeState()

    /**
     * 已连接，按存储的型号信息展示
     */
    data class ConnectedStoredIdentified(
        val device: BluetoothDevice,
        val title: String,
        val subtitle: String,
        val storedModel: PodDevice.AirPodsModel,
        val deviceInfo: DeviceInfo?,
        val livePodForPresentation: PodDevice? = null  // 用于展示的临时设备
    ) : HomeState()
}
