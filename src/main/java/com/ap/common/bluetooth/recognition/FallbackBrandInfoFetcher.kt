/*
 * Gives an in-ear detection listener a suspending lookup of brand earphone info for a device,
 * delegated to its brandEarphoneInfoLoader.
 */
package com.ap.common.bluetooth.recognition

import app.brand.BrandEarphoneInfo
import com.ap.common.bluetooth.v2.InEarDetectionCheckListener
import com.ap.common.bluetooth.DeviceInfo

suspend fun InEarDetectionCheckListener.fetchFallbackBrandInfo(deviceInfo: DeviceInfo): BrandEarphoneInfo? =
	brandEarphoneInfoLoader.loadForDevice(deviceInfo)
