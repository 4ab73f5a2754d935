/*
 * Decodes a Redmi Buds advertisement for the Xiaomi route into three battery levels and charging
 * flags, and suggests Redmi Buds 4 as the model.
 */
package app.earbuds

import app.earbud.PodDevice.AirPodsModel
import app.earbud.PodFactory
import com.ap.common.bluetooth.BleScanResult

/**
 * Redmi Buds: data under company id 0x038F that repeats the device's address at bytes 11–16, with
 * left, right and case at bytes 5, 6, 7.
 */
class RedmiBudsParser : BleScanParser {
    override val route: PodFactory.PodSelectionMode = PodFactory.PodSelectionMode.NON_APPLE_XIAOMI

    override fun parse(result: BleScanResult): NonAppleDecodedPayload? {
        // The address filter runs first, so a result it rejects returns null before any data is
        // read. A result with no data under 0x038F also gives null.
        if (!ScanFilters.matchesAddressSuffix(result)) return null
        val data = result.getManufacturerData(0x038F) ?: return null
        // Each byte is masked to 0..255 before ConnectionSession splits it. For example, 0xE4
        // keeps level 0x64, which is 100 percent and becomes 1.0, and its bit 7 is set, so that
        // part is charging.
        val left = data[5].toInt() and 0xFF
        val right = data[6].toInt() and 0xFF
        val case = data[7].toInt() and 0xFF
        // Confidence is a fixed 0.8 whatever the bytes hold. A part reading 0 still yields a
        // payload, with that level set to null.
        return NonAppleDecodedPayload(
            leftBatteryPercent = ConnectionSession.batteryPercentOf(left),
            rightBatteryPercent = ConnectionSession.batteryPercentOf(right),
            caseBatteryPercent = ConnectionSession.batteryPercentOf(case),
            leftCharging = ConnectionSession.isChargingOf(left),
            rightCharging = ConnectionSession.isChargingOf(right),
            caseCharging = ConnectionSession.isChargingOf(case),
            evidenceConfidence = 0.8f,
            evidenceTag = "xiaomi-911-address",
            suggestedModel = AirPodsModel.REDMI_BUDS4_QCB,
        )
    }
}
