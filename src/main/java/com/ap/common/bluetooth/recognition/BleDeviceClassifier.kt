/*
 * Maps scan results, detection results, device models and target codes onto
 * PodFactory.PodSelectionMode values, and checks whether a scan result carries the advertisement
 * data a given mode expects. Every method is a stateless lookup, and most branch on enum ordinals
 * or integer codes rather than on named constants, so reordering those enums or renumbering the
 * codes changes the results. toProductType hands off to toProductTypeFromCode only for non-zero
 * codes, which keeps it away from the zero branch that throws.
 */
package com.ap.common.bluetooth.recognition

import com.ap.common.bluetooth.BleScanResult
import app.earbud.PodDevice
import app.earbud.PodFactory
import app.earbuds.ScanFilters

object BleDeviceClassifier {

    /**
     * Only modes with ordinals 6 through 12 need a matching advertisement; every other mode
     * accepts the result as it is. The length checks count missing data as size 0. For ordinal 6,
     * a result with no manufacturer data under id 8, or with only 9 bytes, gives false, and 10 or
     * more bytes gives true. Ordinal 11 likewise needs at least 11 bytes of service data.
     */
    fun isValidScanResult(result: BleScanResult, mode: PodFactory.PodSelectionMode): Boolean {
        // Selection modes are told apart by their position in the enum
        return when (mode.ordinal) {
            6 ->
                (result.getManufacturerData(8)?.size ?: 0) >= 10

            7 ->
                ScanFilters.matchesBatteryFrame(result)

            8 ->
                ScanFilters.matchesAddressSuffix(result)

            9 ->
                ScanFilters.matchesFrame13(result)

            10 ->
                ScanFilters.matchesFrame20(result)

            11 ->
                (result.getServiceData("0000fe2c-0000-1000-8000-00805f9b34fb")?.size ?: 0) >= 11

            12 ->
                ScanFilters.matchesServiceFdee(result)

            else -> true
        }
    }

    /**
     * Category ordinal 1 goes through its signal code, but a code of 0 gives null instead of
     * reaching toProductTypeFromCode. Ordinals 2 and 3 also give null, and any ordinal past 4
     * throws.
     */
    fun toProductType(detection: DeviceDetectionResult): PodFactory.PodSelectionMode? {
        return when (detection.category.ordinal) {
            0 -> PodFactory.PodSelectionMode.GENERIC_APPLE
            1 ->
                if (detection.nonAppleSignalType != 0) {
                    toProductTypeFromCode(detection.nonAppleSignalType)
                } else {
                    null
                }

            2, 3 -> null
            4 -> PodFactory.PodSelectionMode.GENERIC_NORMAL
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Accepts codes 1 to 7 only. A code of 0 throws NullPointerException and any other value
     * throws NoWhenBranchMatchedException, so callers must check the code first.
     */
    fun toProductTypeFromCode(code: Int): PodFactory.PodSelectionMode {
        // Signal codes start at 1; 0 is the unset code
        return when (code) {
            0 -> throw NullPointerException()
            1 -> PodFactory.PodSelectionMode.NON_APPLE_HQB
            2 -> PodFactory.PodSelectionMode.NON_APPLE_OPLUS
            3 -> PodFactory.PodSelectionMode.NON_APPLE_XIAOMI
            4 -> PodFactory.PodSelectionMode.NON_APPLE_SAMSUNG
            5 -> PodFactory.PodSelectionMode.NON_APPLE_VIVO
            6 -> PodFactory.PodSelectionMode.NON_APPLE_FE2C
            7 -> PodFactory.PodSelectionMode.NON_APPLE_FDEE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Several models share one mode, and all seven FAKE_AIRPODS entries give NON_APPLE_HQB. Any
     * model not listed gives null.
     */
    fun fromDeviceModel(model: PodDevice.AirPodsModel): PodFactory.PodSelectionMode? {
        return when (model) {
            PodDevice.AirPodsModel.FAKE_AIRPODS_GEN1 -> PodFactory.PodSelectionMode.NON_APPLE_HQB
            PodDevice.AirPodsModel.FAKE_AIRPODS_GEN2 -> PodFactory.PodSelectionMode.NON_APPLE_HQB
            PodDevice.AirPodsModel.FAKE_AIRPODS_PRO -> PodFactory.PodSelectionMode.NON_APPLE_HQB
            PodDevice.AirPodsModel.FAKE_AIRPODS_GEN3 -> PodFactory.PodSelectionMode.NON_APPLE_HQB
            PodDevice.AirPodsModel.FAKE_AIRPODS_GEN4 -> PodFactory.PodSelectionMode.NON_APPLE_HQB
            PodDevice.AirPodsModel.FAKE_AIRPODS_PRO2 -> PodFactory.PodSelectionMode.NON_APPLE_HQB
            PodDevice.AirPodsModel.FAKE_AIRPODS_PRO3 -> PodFactory.PodSelectionMode.NON_APPLE_HQB
            PodDevice.AirPodsModel.BEATS_STUDIO_BUDS -> PodFactory.PodSelectionMode.NON_APPLE_FE2C
            PodDevice.AirPodsModel.BEATS_STUDIO_BUDS_PLUS -> PodFactory.PodSelectionMode.NON_APPLE_FE2C
            PodDevice.AirPodsModel.SAMSUNG_GALAXY_BUDS2 -> PodFactory.PodSelectionMode.NON_APPLE_SAMSUNG
            PodDevice.AirPodsModel.REDMI_BUDS4_QCB -> PodFactory.PodSelectionMode.NON_APPLE_XIAOMI
            PodDevice.AirPodsModel.HUAWEI_FREEBUDS_PRO -> PodFactory.PodSelectionMode.NON_APPLE_FDEE
            PodDevice.AirPodsModel.VIVO_TWS2 -> PodFactory.PodSelectionMode.NON_APPLE_VIVO
            PodDevice.AirPodsModel.VIVO_TWS3 -> PodFactory.PodSelectionMode.NON_APPLE_VIVO
            PodDevice.AirPodsModel.IQOO_TWS1E -> PodFactory.PodSelectionMode.NON_APPLE_VIVO
            PodDevice.AirPodsModel.OPPO_ENCO_X2 -> PodFactory.PodSelectionMode.NON_APPLE_OPLUS
            PodDevice.AirPodsModel.ONEPLUS_BUDS_ACE -> PodFactory.PodSelectionMode.NON_APPLE_OPLUS
            else -> null
        }
    }

    /**
     * Code 4 returns forceSelectedType unchanged, so the result is null whenever the caller passes
     * null. Codes above 6 throw NoWhenBranchMatchedException and 0 throws NullPointerException.
     */
    fun mapTargetType(targetType: Int, forceSelectedType: PodFactory.PodSelectionMode?): PodFactory.PodSelectionMode? {
        // Target codes start at 1; 0 is the unset code
        return when (targetType) {
            0 -> throw NullPointerException()
            1 -> PodFactory.PodSelectionMode.TARGET_APPLE
            2 -> PodFactory.PodSelectionMode.NON_APPLE_HQB
            3 -> PodFactory.PodSelectionMode.NON_APPLE_FE2C
            4 -> forceSelectedType
            5 -> PodFactory.PodSelectionMode.TARGET_BRAND
            6 -> PodFactory.PodSelectionMode.TARGET_NORMAL
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
