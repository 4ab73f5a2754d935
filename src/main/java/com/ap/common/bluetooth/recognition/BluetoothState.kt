package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice

/**
 * 蓝牙客户端状态
 */
sealed class BluetoothState {
    /**
     * 空闲状态
     */
    object Idle : BluetoothState()

    /**
     * 扫描中
     */
    data class Scanning(
        val device: BluetoothDevice,
        val progress: String = "初始化扫描器..."
    ) : BluetoothState()

    /**
     * 完成
     */
    data class Completed(
        val device: BluetoothDevice,
        val bestDevice: PodDevice?,
        val mainDevice: PodDevice?
    ) : BluetoothState()

    /**
     * 错误
     */
    data class Error(
        val device: BluetoothDevice?,
        val message: String,
        val throwable: Throwable?
    ) : BluetoothState()

    /**
     * 停止
     */
    data class Stopped(
        val device: BluetoothDevice?,
        val reason: String
    ) : BluetoothState()
}
