/*
 * Runs an endless battery poll in a producer: each pass reads the device's level and sends it, or
 * null when the read is null, negative or throws, then waits manager.pollIntervalMs.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import battery.BatteryLevelReader
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import logging.Logger

/**
 * 按固定间隔轮询设备电量并发送结果；读取失败时发送 null。
 */
internal suspend fun ProducerScope<Int?>.producerScopeContinuation(manager: SystemBatteryManager, device: BluetoothDevice) {
    while (true) {
        try {
            val level = BatteryLevelReader.read(device)
            if (level != null && level >= 0) {
                // trySend never suspends, so a full or closed channel drops the value instead of
                // stalling the poll.
                trySend(level)
            } else {
                trySend(null) // signal invalid
            }
            delay(manager.pollIntervalMs)
        } catch (e: Exception) {
            Logger.d(manager.TAG, "轮询异常: ${e.message}", e)
            trySend(null)
            delay(manager.pollIntervalMs)
        }
    }
}
