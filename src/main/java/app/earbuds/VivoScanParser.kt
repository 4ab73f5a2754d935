/*
 * Decodes Vivo earbud state from a raw scan frame once ScanFilters.matchesFrame20 accepts it, for
 * the NON_APPLE_VIVO route. Bytes 15 to 19 hold status, case, left, right and flags. Any missing
 * byte returns null, so a payload is produced only when all five exist.
 */
package app.earbuds

import app.earbud.PodDevice.AirPodsModel
import app.earbud.PodFactory
import com.ap.common.bluetooth.BleScanResult

/**
 * Vivo scan parser.
 */
class VivoScanParser : BleScanParser {
    override val route: PodFactory.PodSelectionMode = PodFactory.PodSelectionMode.NON_APPLE_VIVO

    override fun parse(result: BleScanResult): NonAppleDecodedPayload? {
        if (!ScanFilters.matchesFrame20(result)) return null
        val raw = result.rawBytes

        // Status byte: its two low bits feed the first two flags.
        val status = raw.getOrNull(15)?.toInt()?.and(0xFF) ?: return null

        // Case battery sits at index 16, before the pods at 17 and 18.
        val leftBucket = raw.getOrNull(17)?.toInt()?.and(0xFF)
            ?: return null
        val rightBucket = raw.getOrNull(18)?.toInt()?.and(0xFF)
            ?: return null
        val caseBucket = raw.getOrNull(16)?.toInt()?.and(0xFF)
            ?: return null
        val batteryFlags = raw.getOrNull(19)?.toInt()?.and(0xFF)
            ?: return null

        val leftPodPct = ConnectionSession.batteryPercentOf(leftBucket)
        val rightPodPct = ConnectionSession.batteryPercentOf(rightBucket)
        val casePct = ConnectionSession.batteryPercentOf(caseBucket)
        val leftInEar = status and 1 != 0
        val rightInEar = status and 2 != 0
        // Bit 0x4 of byte 19 is reported as caseCharging.
        val caseInCradle = batteryFlags and 4 != 0

        val deviceName = result.name?.lowercase().orEmpty()
        // Checks run in order on the lowercased name, so "iqoo tws 3" maps to IQOO_TWS1E. A null
        // name becomes empty and leaves the model null.
        val model = when {
            "iqoo" in deviceName -> AirPodsModel.IQOO_TWS1E
            "tws 3" in deviceName || "tws3" in deviceName -> AirPodsModel.VIVO_TWS3
            "vivo" in deviceName || "tws 2" in deviceName || "tws2" in deviceName -> AirPodsModel.VIVO_TWS2
            else -> null
        }

        return NonAppleDecodedPayload(
            leftBatteryPercent = leftPodPct,
            rightBatteryPercent = rightPodPct,
            caseBatteryPercent = casePct,
            leftInEar = leftInEar,
            rightInEar = rightInEar,
            caseCharging = caseInCradle,
            evidenceConfidence = 0.76f,
            evidenceTag = "vivo-raw20-bounded-low7",
            suggestedModel = model,
        )
    }
}
