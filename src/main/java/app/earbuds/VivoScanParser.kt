package app.earbuds

import app.earbud.PodDevice.AirPodsModel
import app.earbud.PodFactory
import app.util.ArrayUtil
import com.ap.common.bluetooth.BleScanResult

/**
 * Vivo scan parser.
 */
class VivoScanParser : BleScanParser {
    override val route: PodFactory.PodSelectionMode = PodFactory.PodSelectionMode.NON_APPLE_VIVO

    override fun parse(result: BleScanResult): NonAppleDecodedPayload? {
        if (!ScanFilters.isVivoCandidate(result)) return null
        val raw = result.rawBytes

        // Status byte: its two low bits feed the first two flags.
        val status = ArrayUtil.byteAtOrNull(15, raw)?.toInt()?.and(0xFF) ?: return null

        val leftBucket = ArrayUtil.byteAtOrNull(17, raw)?.toInt()?.and(0xFF)
            ?: return null
        val rightBucket = ArrayUtil.byteAtOrNull(18, raw)?.toInt()?.and(0xFF)
            ?: return null
        // The case level comes before the pod levels: case at 16, left at 17, right at 18.
        val caseBucket = ArrayUtil.byteAtOrNull(16, raw)?.toInt()?.and(0xFF)
            ?: return null
        val batteryFlags = ArrayUtil.byteAtOrNull(19, raw)?.toInt()?.and(0xFF)
            ?: return null

        val leftPodPct = ConnectionSession.floatBatteryOf(leftBucket)
        val rightPodPct = ConnectionSession.floatBatteryOf(rightBucket)
        val casePct = ConnectionSession.floatBatteryOf(caseBucket)
        val leftInEar = status and 1 != 0
        val rightInEar = status and 2 != 0
        val caseInCradle = batteryFlags and 4 != 0

        val deviceName = result.name?.lowercase().orEmpty()
        // Order matters: "iqoo" is tested first, then TWS 3 ahead of the broader "vivo"/TWS 2
        // match; an unmatched or missing name leaves the model null.
        val model = when {
            "iqoo" in deviceName -> AirPodsModel.IQOO_TWS1E
            "tws 3" in deviceName || "tws3" in deviceName -> AirPodsModel.VIVO_TWS3
            "vivo" in deviceName || "tws 2" in deviceName || "tws2" in deviceName -> AirPodsModel.VIVO_TWS2
            else -> null
        }

        return NonAppleDecodedPayload(
            leftPodPct = leftPodPct,
            rightPodPct = rightPodPct,
            casePct = casePct,
            primaryLeft = leftInEar,
            leftInCase = rightInEar,
            casePodInCradle = caseInCradle,
            confidence = 0.76f,
            reason = "vivo-raw20-bounded-low7",
            userSelectedModel = model,
        )
    }
}
