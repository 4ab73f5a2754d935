/*
 * The sealed class describes what the home screen shows for a Bluetooth headset. Each variant
 * supplies a title, a subtitle, a button text and a button action code, and the base class falls
 * back to empty strings and action 0. Variants that offer a connect or re-identify button use
 * action 1, except HistoryDeviceDisconnected, which uses 2. Because each variant is a data class,
 * two states with the same device and texts compare equal.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.brand.BrandEarphoneInfo
import com.ap.common.bluetooth.DeviceInfo
import app.earbud.PodDevice

/**
 * 连接状态 2
 *
 * 注意：这是 UI 层描述，不是设备真实状态。
 *
 * Idle is a single shared instance, while Bond, Connected and Error compare by value, so equal
 * devices or messages count as equal states.
 */
sealed class ConnectionState2 {
    /** 主文本（设备名/品牌/未匹配...） */
    open val title: String get() = ""
    /** 副文本（状态/型号/提示...） */
    open val subtitle: String get() = ""
    /** 按钮文本 */
    open val buttonText: String get() = ""
    /** 按钮动作 */
    open val buttonAction: Int get() = 0

    /** 从未连接过任何蓝牙耳机 */
    data class NeverConnected(
        override val title: String = "未匹配蓝牙耳机",
        override val subtitle: String = "首次匹配，请先连接设备",
        override val buttonText: String = "连接",
        override val buttonAction: Int = 1
    ) : ConnectionState2()

    /** 历史存储设备（未连接） */
    data class HistoryDeviceDisconnected(
        override val title: String,
        override val subtitle: String,
        val deviceModel: PodDevice.AirPodsModel,
        val deviceInfo: DeviceInfo?,
        val brandInfo: BrandEarphoneInfo?,
        override val buttonText: String = "连接",
        override val buttonAction: Int = 2
    ) : ConnectionState2()

    /** 已连接但未识别 */
    data class ConnectedUnidentified(
        val device: BluetoothDevice,
        override val title: String,
        override val subtitle: String,
        override val buttonText: String = "去识别",
        override val buttonAction: Int = 1
    ) : ConnectionState2()

    /** 已连接且已识别 */
    data class ConnectedIdentified(
        val device: BluetoothDevice,
        override val title: String,
        override val subtitle: String,
        val podDevice: PodDevice,
        override val buttonText: String = "重新识别",
        override val buttonAction: Int = 1
    ) : ConnectionState2()

    /** 已连接且已识别（使用已存储的型号） */
    data class ConnectedStoredIdentified(
        val device: BluetoothDevice,
        override val title: String,
        override val subtitle: String,
        val storedModel: PodDevice.AirPodsModel,
        val deviceInfo: DeviceInfo?,
        val livePodForPresentation: PodDevice?,
        override val buttonText: String = "重新识别",
        override val buttonAction: Int = 1
    ) : ConnectionState2()

    /**
     * Idle overrides nothing, so its title, subtitle and button text are empty and its button
     * action is 0.
     */
    object Idle : ConnectionState2()
    /**
     * HomeSyncCoordinator.recompute takes the device from Bond the same way as from Connected.
     * Every other state yields no device and no pod there.
     */
    data class Bond(val device: BluetoothDevice) : ConnectionState2()
    data class Connected(val device: BluetoothDevice) : ConnectionState2()
    /**
     * The throwable is part of data-class equality, and Throwable compares by identity. So two
     * errors with the same message but different throwable instances are unequal.
     */
    data class Error(val message: String, val throwable: Throwable? = null) : ConnectionState2()
}
