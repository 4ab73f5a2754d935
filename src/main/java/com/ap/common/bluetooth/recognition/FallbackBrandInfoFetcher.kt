package com.ap.common.bluetooth.recognition

import com.ap.common.bluetooth.DeviceInfo

/**
 * Returns null when the loader finds no brand info for this device.
 */
suspend fun PodUiSignalReducer.fetchFallbackBrandInfo(deviceInfo: DeviceInfo): BluetoothBrandInfo? =
	brandInfoLoader.loadForDevice(deviceInfo)
