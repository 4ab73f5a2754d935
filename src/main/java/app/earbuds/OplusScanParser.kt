package app.earbuds

import app.earbud.PodDevice.AirPodsModel
import app.earbud.PodFactory
import app.util.ArrayUtil
import com.ap.common.bluetooth.BleScanResult

/**
 * Decodes battery levels from Oplus advertisements under one of two byte layouts, chosen by
 * classifyRawMode.
 */
class OplusScanParser(
    private val classifier: DeviceClassifier,
    private val oppoEncoX2Parser: OppoEncoX2Parser,
    private val onePlusBudsAceParser: OnePlusBudsAceParser,
) : BleScanParser {
    override val route: PodFactory.PodSelectionMode = PodFactory.PodSelectionMode.NON_APPLE_OPLUS

    override fun parse(result: BleScanResult): NonAppleDecodedPayload? {
        if (!ScanFilters.isOplusCandidate(result)) return null
        // Manufacturer-specific data under company identifier 1946; without it there is nothing to
        // decode.
        val rawBytes = result.getManufacturerData(1946) ?: return null
        val rawMode = classifyRawMode(rawBytes)
        if (rawMode == MODE_NONE) {
            return null
        }

        return when (rawMode) {
            MODE_OPPO_CHARGE -> {
                val statusBits = ArrayUtil.byteAtOrNull(13, rawBytes)?.toInt()?.and(0xFF)
                val batteryFlags = ArrayUtil.byteAtOrNull(14, rawBytes)?.toInt()?.and(0xFF)
                val leftPct = ArrayUtil.byteAtOrNull(15, rawBytes)?.toInt()?.and(0xFF)
                val rightPct = ArrayUtil.byteAtOrNull(16, rawBytes)?.toInt()?.and(0xFF)
                val casePct = ArrayUtil.byteAtOrNull(17, rawBytes)?.toInt()?.and(0xFF)
                if (statusBits == null || batteryFlags == null || casePct == null || leftPct == null || rightPct == null) {
                    null
                } else {
                    val payload = NonAppleDecodedPayload(
                        leftPodPct = ConnectionSession.oppoBatteryPercentOf(leftPct),
                        rightPodPct = ConnectionSession.oppoBatteryPercentOf(rightPct),
                        casePct = ConnectionSession.oppoBatteryPercentOf(casePct),
                        primaryLeft = batteryFlags and 2 == 0,
                        leftInCase = batteryFlags and 8 == 0,
                        casePodInCradle = statusBits and 0x80 != 0,
                        confidence = 0.9f,
                        reason = "oplus-oppo-1946-charge-battery",
                        userSelectedModel = AirPodsModel.OPPO_ENCO_X2,
                    )
                    NonAppleDecodedPayload.withSuggestedModel(payload, AirPodsModel.OPPO_ENCO_X2)
                }
            }

            MODE_ONEPLUS -> {
                val leftBucket = ArrayUtil.byteAtOrNull(15, rawBytes)?.toInt()?.and(0xFF)
                val rightBucket = ArrayUtil.byteAtOrNull(16, rawBytes)?.toInt()?.and(0xFF)
                val caseBucket = ArrayUtil.byteAtOrNull(17, rawBytes)?.toInt()?.and(0xFF)
                if (leftBucket == null || rightBucket == null || caseBucket == null) {
                    null
                } else {
                    val payload = NonAppleDecodedPayload(
                        leftPodPct = ConnectionSession.batteryPercentOf(leftBucket),
                        rightPodPct = ConnectionSession.batteryPercentOf(rightBucket),
                        casePct = ConnectionSession.batteryPercentOf(caseBucket),
                        primaryLeft = false,
                        leftInCase = false,
                        casePodInCradle = false,
                        confidence = 0.8f,
                        reason = "oplus-oneplus-1946-battery",
                        userSelectedModel = AirPodsModel.ONEPLUS_BUDS_ACE,
                    )
                    NonAppleDecodedPayload.withSuggestedModel(payload, AirPodsModel.ONEPLUS_BUDS_ACE)
                }
            }

            else -> null
        }
    }

    /**
     * Tells the Oppo charge layout from the OnePlus layout; payloads shorter
     * than 18 bytes are not classified.
     */
    private fun classifyRawMode(bytes: ByteArray): Int {
        // Every index read below is at most 17, so from here on the reads cannot come back null
        // for lack of length.
        if (bytes.size < 18) return MODE_NONE
        val status = ArrayUtil.byteAtOrNull(13, bytes)?.toInt()?.and(0xFF)
        val flags = ArrayUtil.byteAtOrNull(14, bytes)?.toInt()?.and(0xFF)
        val isOppoCharge = when {
            status == null || flags == null -> false
            // Bit 7 of the status byte must be clear and both bits 1 and 3 of the flags byte must
            // be set (mask 0xA equal to 10); e.g. flags 0x0A or 0x0F pass, 0x08 does not.
            status and 0x80 == 0 && flags and 0xA == 10 -> {
                val first = ArrayUtil.byteAtOrNull(15, bytes)?.toInt()?.and(0xFF)
                val second = ArrayUtil.byteAtOrNull(16, bytes)?.toInt()?.and(0xFF)
                val third = ArrayUtil.byteAtOrNull(17, bytes)?.toInt()?.and(0xFF)
                if (first == null || second == null || third == null) {
                    false
                } else {
                    // At least two of the three battery bytes have an empty low nibble.
                    listOf(first, second, third).count { it and 0xF == 0 } >= 2
                }
            }
            else -> true
        }
        // A payload that is long enough is never left unclassified: it ends up as either Oppo
        // charge or OnePlus.
        return if (isOppoCharge) MODE_OPPO_CHARGE else MODE_ONEPLUS
    }

    private companion object {
        const val MODE_NONE = 0
        const val MODE_OPPO_CHARGE = 1
        const val MODE_ONEPLUS = 2
    }
}
