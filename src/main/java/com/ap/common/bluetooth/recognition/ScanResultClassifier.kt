/*
 * Classifies one scan result into a category and, for earbud matches, a type number 1–7 that
 * discoveryStartContinuation turns into a scored candidate. The checks run in a fixed order and
 * the first hit returns. Any appleBeacon entry decides the result before other signatures are
 * looked at.
 */
package com.ap.common.bluetooth.recognition

import beacon.AppleBeacon
import com.ap.common.bluetooth.BleScanResult
import app.earbuds.ScanFilters
import java.util.Locale

/**
 * 纯静态分类器：将 [BleScanResult] 转换为 [DeviceDetectionResult]。
 */
internal object ScanResultClassifier {

    /**
     * Apple 厂商数据的帧类型字节，帧格式为 [type, length, …]。
     */
    val expectedFrameType: Byte = AppleBeacon.frameType

    /** 帧长度字节的可接受取值。 */
    val supportedTypeCodes: Set<Int> = setOf(0x0F, 0x13, 0x19)

    fun classify(scanResult: BleScanResult): DeviceDetectionResult {
        val manufacturerData = scanResult.manufacturerSpecificData

        // Apple 厂商数据优先于其他签名。
        val appleBeacon = manufacturerData[0x4C] ?: manufacturerData[0x4C]
        // The frame must start with expectedFrameType and have its length byte, read unsigned, in
        // supportedTypeCodes; for example, length 0x0F with a 12-byte array passes through the
        // size of at least 10 branch.
        if (appleBeacon != null &&
            appleBeacon.size >= 2 &&
            appleBeacon[0] == expectedFrameType &&
            supportedTypeCodes.contains(appleBeacon[1].toInt() and 0xFF) &&
            (appleBeacon.size >= (appleBeacon[1].toInt() and 0xFF) + 2 || appleBeacon.size >= 10)
        ) {
            return DeviceDetectionResult(DeviceRecognition.Category.APPLE_BEACON)
        } else if (appleBeacon != null) {
            // Any other appleBeacon data still ends classification as APPLE_UNSUPPORTED, so later
            // signatures are never checked.
            return DeviceDetectionResult(DeviceRecognition.Category.APPLE_UNSUPPORTED)
        }

        val samsung = manufacturerData[0x0008] ?: manufacturerData[0x0008]
        if (samsung != null) {
            // A samsung entry likewise ends the search: 10 or more bytes give type 1, and fewer
            // give ANDROID_UNSUPPORTED.
            return if (samsung.size >= 10) {
                DeviceDetectionResult(DeviceRecognition.Category.ANDROID_EARBUD, 1)
            } else {
                DeviceDetectionResult(DeviceRecognition.Category.ANDROID_UNSUPPORTED)
            }
        }

        if (manufacturerData[0x079A] != null && ScanFilters.matchesBatteryFrame(scanResult)) {
            return DeviceDetectionResult(DeviceRecognition.Category.ANDROID_EARBUD, 2)
        }
        if (manufacturerData[0x038F] != null && ScanFilters.matchesAddressSuffix(scanResult)) {
            return DeviceDetectionResult(DeviceRecognition.Category.ANDROID_EARBUD, 3)
        }
        if (manufacturerData[0x0075] != null && ScanFilters.matchesFrame13(scanResult)) {
            return DeviceDetectionResult(DeviceRecognition.Category.ANDROID_EARBUD, 4)
        }

        // vivo / iQOO：按设备名前缀识别。
        val deviceName = scanResult.name?.lowercase(Locale.ROOT) ?: ""
        if (ScanFilters.matchesFrame20(scanResult) &&
            (deviceName.startsWith("vivo") || deviceName.startsWith("iqoo"))
        ) {
            return DeviceDetectionResult(DeviceRecognition.Category.ANDROID_EARBUD, 5)
        }

        // Service-data signatures.
        val huawei = scanResult.getServiceData("0000fe2c-0000-1000-8000-00805f9b34fb")
        // The huawei service data needs at least 11 bytes for type 6, while type 7 also requires
        // matchesServiceFdee to pass.
        if (huawei != null && huawei.size >= 11) {
            return DeviceDetectionResult(DeviceRecognition.Category.ANDROID_EARBUD, 6)
        }

        val honor = scanResult.getServiceData("0000fdee-0000-1000-8000-00805f9b34fb")
        if (honor != null && ScanFilters.matchesServiceFdee(scanResult)) {
            return DeviceDetectionResult(DeviceRecognition.Category.ANDROID_EARBUD, 7)
        }

        // Results that match nothing are UNKNOWN and yield no candidate in discovery.
        return DeviceDetectionResult(DeviceRecognition.Category.UNKNOWN)
    }
}
