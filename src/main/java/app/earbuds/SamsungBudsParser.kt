/*
 * Decodes a Galaxy Buds advertisement for the Samsung route into three battery levels and charging
 * flags, and suggests Galaxy Buds2 as the model.
 */
package app.earbuds

import app.earbud.PodDevice.AirPodsModel
import app.earbud.PodFactory
import com.ap.common.bluetooth.BleScanResult

/** Samsung Galaxy Buds: 13 bytes under company id 0x0075, left, right and case at bytes 7, 8, 9. */
class SamsungBudsParser : BleScanParser {
    override val route: PodFactory.PodSelectionMode = PodFactory.PodSelectionMode.NON_APPLE_SAMSUNG

    override fun parse(result: BleScanResult): NonAppleDecodedPayload? {
        // matchesFrame13 must accept the result before the data under 0x0075 is looked up; if
        // either step fails, the result is null.
        if (!ScanFilters.matchesFrame13(result)) return null
        val data = result.getManufacturerData(0x0075) ?: return null
        // A byte of 0x32 gives level 50, which becomes 0.5, with bit 7 clear, so that part is not
        // charging. A byte of 0x80 gives a null level but charging set to true.
        val left = data[7].toInt() and 0xFF
        val right = data[8].toInt() and 0xFF
        val case = data[9].toInt() and 0xFF
        // Confidence is a fixed 0.8 for every decoded frame.
        return NonAppleDecodedPayload(
            leftBatteryPercent = ConnectionSession.batteryPercentOf(left),
            rightBatteryPercent = ConnectionSession.batteryPercentOf(right),
            caseBatteryPercent = ConnectionSession.batteryPercentOf(case),
            leftCharging = ConnectionSession.isChargingOf(left),
            rightCharging = ConnectionSession.isChargingOf(right),
            caseCharging = ConnectionSession.isChargingOf(case),
            evidenceConfidence = 0.8f,
            evidenceTag = "samsung-117-frame13",
            suggestedModel = AirPodsModel.SAMSUNG_GALAXY_BUDS2,
        )
    }
}
