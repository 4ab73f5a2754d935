/*
 * Decodes earbud battery and wear state from BLE scan results with manufacturer data under ID
 * 1946, for the NON_APPLE_OPLUS route. parse gates on ScanFilters.matchesBatteryFrame, then
 * classifyRawMode picks one of two byte layouts by inspecting bytes 13 to 17. Both layouts read
 * bytes 15, 16 and 17 as left, right and case values mapped through
 * ConnectionSession.batteryPercentOf. Only the Oppo charge layout also decodes in-ear and charging
 * bits; the OnePlus layout reports them false at lower confidence. No state is kept between calls.
 */
package app.earbuds

import app.earbud.PodDevice.AirPodsModel
import app.earbud.PodFactory
import com.ap.common.bluetooth.BleScanResult

class OplusScanParser : BleScanParser {
    override val route: PodFactory.PodSelectionMode = PodFactory.PodSelectionMode.NON_APPLE_OPLUS

    override fun parse(result: BleScanResult): NonAppleDecodedPayload? {
        // Frames rejected by the filter or lacking manufacturer ID 1946 yield null before any byte
        // is read.
        if (!ScanFilters.matchesBatteryFrame(result)) return null
        val rawBytes = result.getManufacturerData(1946) ?: return null
        val rawMode = classifyRawMode(rawBytes)
        // MODE_NONE arises only when the payload is shorter than 18 bytes.
        if (rawMode == MODE_NONE) {
            return null
        }

        return when (rawMode) {
            MODE_OPPO_CHARGE -> {
                val statusBits = rawBytes.getOrNull(13)?.toInt()?.and(0xFF)
                val batteryFlags = rawBytes.getOrNull(14)?.toInt()?.and(0xFF)
                val leftPct = rawBytes.getOrNull(15)?.toInt()?.and(0xFF)
                val rightPct = rawBytes.getOrNull(16)?.toInt()?.and(0xFF)
                val casePct = rawBytes.getOrNull(17)?.toInt()?.and(0xFF)
                if (statusBits == null || batteryFlags == null || casePct == null || leftPct == null || rightPct == null) {
                    null
                } else {
                    // A set flag bit means out of ear, so flags 0x0A clear both inEar values and
                    // flags 0x00 set both; status bit 0x80 marks the case as charging.
                    val payload = NonAppleDecodedPayload(
                        leftBatteryPercent = ConnectionSession.batteryPercentOf(leftPct),
                        rightBatteryPercent = ConnectionSession.batteryPercentOf(rightPct),
                        caseBatteryPercent = ConnectionSession.batteryPercentOf(casePct),
                        leftInEar = batteryFlags and 2 == 0,
                        rightInEar = batteryFlags and 8 == 0,
                        caseCharging = statusBits and 0x80 != 0,
                        evidenceConfidence = 0.9f,
                        evidenceTag = "oplus-oppo-1946-charge-battery",
                        suggestedModel = AirPodsModel.OPPO_ENCO_X2,
                    )
                    payload
                }
            }

            // No wear or charging bits are decoded for this layout, so those fields are fixed at
            // false and only the three battery bytes matter.
            MODE_ONEPLUS -> {
                val leftBucket = rawBytes.getOrNull(15)?.toInt()?.and(0xFF)
                val rightBucket = rawBytes.getOrNull(16)?.toInt()?.and(0xFF)
                val caseBucket = rawBytes.getOrNull(17)?.toInt()?.and(0xFF)
                if (leftBucket == null || rightBucket == null || caseBucket == null) {
                    null
                } else {
                    val payload = NonAppleDecodedPayload(
                        leftBatteryPercent = ConnectionSession.batteryPercentOf(leftBucket),
                        rightBatteryPercent = ConnectionSession.batteryPercentOf(rightBucket),
                        caseBatteryPercent = ConnectionSession.batteryPercentOf(caseBucket),
                        leftInEar = false,
                        rightInEar = false,
                        caseCharging = false,
                        evidenceConfidence = 0.8f,
                        evidenceTag = "oplus-oneplus-1946-battery",
                        suggestedModel = AirPodsModel.ONEPLUS_BUDS_ACE,
                    )
                    payload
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
        if (bytes.size < 18) return MODE_NONE
        val status = bytes.getOrNull(13)?.toInt()?.and(0xFF)
        val flags = bytes.getOrNull(14)?.toInt()?.and(0xFF)
        // Only one path leads to OnePlus: status bit 0x80 is clear, flags have both 0x2 and 0x8
        // set, and fewer than two of bytes 15 to 17 have a zero low nibble. For example, status
        // 0x00 and flags 0x0A with bytes 0x50, 0x64 and 0x30 give two zero nibbles and stay Oppo
        // charge. Bytes 0x55, 0x64 and 0x31 give none and become OnePlus.
        val isOppoCharge = when {
            status == null || flags == null -> false
            status and 0x80 == 0 && flags and 0xA == 10 -> {
                val first = bytes.getOrNull(15)?.toInt()?.and(0xFF)
                val second = bytes.getOrNull(16)?.toInt()?.and(0xFF)
                val third = bytes.getOrNull(17)?.toInt()?.and(0xFF)
                if (first == null || second == null || third == null) {
                    false
                } else {
                    // At least two of the three battery bytes have an empty low nibble.
                    listOf(first, second, third).count { it and 0xF == 0 } >= 2
                }
            }
            else -> true
        }
        return if (isOppoCharge) MODE_OPPO_CHARGE else MODE_ONEPLUS
    }

    private companion object {
        const val MODE_NONE = 0
        const val MODE_OPPO_CHARGE = 1
        const val MODE_ONEPLUS = 2
    }
}
