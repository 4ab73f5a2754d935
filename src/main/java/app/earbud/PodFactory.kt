/*
 * Turns a BLE scan result into a PodDevice by choosing a selection mode and passing the scan to
 * the factory registered for that mode in PodFactoryRegistry. In AUTO mode the mode is resolved
 * from the selected device's bound context and the scan's classification; any other mode is used
 * as given. If no factory is registered for the mode, or the factory returns null, createPod
 * returns null; otherwise the device is paired with its scan in a Result.
 */
package app.earbud

import app.bluetooth.model.SelectedDevice
import com.ap.common.bluetooth.BleScanResult
import com.ap.common.bluetooth.recognition.BleDeviceClassifier
import com.ap.common.bluetooth.recognition.ScanResultClassifier
import logging.LogTags

class PodFactory(
    private val boundDeviceContextProvider: BoundDeviceContextProvider,
    private val parserRegistry: PodFactoryRegistry,
) {
    companion object {
        private val TAG = LogTags.create("Pod", "Factory")
    }

    enum class PodSelectionMode {
        AUTO,
        TARGET_APPLE,
        TARGET_BRAND,
        TARGET_NORMAL,
        GENERIC_APPLE,
        GENERIC_NORMAL,
        NON_APPLE_HQB,
        NON_APPLE_OPLUS,
        NON_APPLE_XIAOMI,
        NON_APPLE_SAMSUNG,
        NON_APPLE_VIVO,
        NON_APPLE_FE2C,
        NON_APPLE_FDEE,
    }

    suspend fun createPod(
        scanResult: BleScanResult,
        mode: PodSelectionMode,
    ): Result? {
        val pod = if (mode === PodSelectionMode.AUTO) {
            // The selected address is read on every call, so the resolved mode depends on which
            // device is selected when the scan is processed.
            val boundInfo = boundDeviceContextProvider.createContext(SelectedDevice.selectedAddress)
            val classType = BleDeviceClassifier.toProductType(ScanResultClassifier.classify(scanResult))
            val byAddressType =
                BleDeviceClassifier.mapTargetType(boundInfo.parseFamily, classType)
            // The stored model's type is kept only if the scan itself validates against that type;
            // otherwise it is dropped to null.
            val byDeviceModel = BleDeviceClassifier.fromDeviceModel(boundInfo.storedModel)
                ?.takeIf { type -> BleDeviceClassifier.isValidScanResult(scanResult, type) }
            // Stored model wins if the scan matches it; a generic or missing class type
            // falls back to the bound family's target, then to the stored model's kind.
            val resultMode = when {
                byDeviceModel != null -> byDeviceModel
                classType == null || classType == PodSelectionMode.GENERIC_NORMAL -> when {
                    byAddressType == null || byAddressType == PodSelectionMode.TARGET_NORMAL -> {
                        // Example: a GENERIC_NORMAL scan with no stored match, whose bound family
                        // maps to TARGET_NORMAL, stays GENERIC_NORMAL. A null class type with a
                        // stored brand model becomes TARGET_BRAND.
                        if (classType != null) classType
                        else when {
                            boundInfo.storedModel.isBrandModel() -> PodSelectionMode.TARGET_BRAND
                            else -> PodSelectionMode.GENERIC_NORMAL
                        }
                    }

                    else -> byAddressType
                }

                else -> classType
            }
            parserRegistry.factoriesByType[resultMode]?.create(scanResult, resultMode)
        } else {
            parserRegistry.factoriesByType[mode]?.create(scanResult, mode)
        }
        return pod?.let { Result(scanResult, it) }
    }

    data class Result(
        val scanResult: BleScanResult,
        val device: PodDevice,
    )
}
