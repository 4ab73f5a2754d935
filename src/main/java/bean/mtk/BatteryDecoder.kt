package bean.mtk

/**
 * Decodes the battery fields of FE2C service data.
 *
 *   service data[8]:   left earbud
 *   service data[9]:   right earbud
 *   service data[10]:  case
 *
 * Per byte:
 *   - level = byte & 0x7F, valid when 0-100, reported as a fraction 0.0-1.0
 *   - Charging: bit 7 (0x80)
 */
class BatteryDecoder {

    /**
     * Returns null when the data is shorter than 11 bytes. Each level byte has 7 bits (0-127);
     * values 101-127 become null, but the charging bit is still read. Example: 0xB2 gives level
     * 50, reported as 0.5, charging true.
     */
    fun decode(serviceData: ByteArray): DecodedPayload? {
        // Masking with 0xff turns a signed byte into 0-255 before the bits are tested.
        val left = serviceData.getOrNull(8)?.toInt()?.and(0xff) ?: return null
        val right = serviceData.getOrNull(9)?.toInt()?.and(0xff) ?: return null
        val caseByte = serviceData.getOrNull(10)?.toInt()?.and(0xff) ?: return null
        val leftLevel = left and 0x7f
        // The lower bound always holds after masking, so only values over 100 give null.
        val leftPercent = if (leftLevel in 0..100) leftLevel / 100.0f else null
        val rightLevel = right and 0x7f
        val rightPercent = if (rightLevel in 0..100) rightLevel / 100.0f else null
        val caseLevel = caseByte and 0x7f
        val casePercent = if (caseLevel in 0..100) caseLevel / 100.0f else null
        return DecodedPayload(
            leftBatteryPercent = leftPercent,
            rightBatteryPercent = rightPercent,
            caseBatteryPercent = casePercent,
            leftCharging = (left and 0x80) != 0,
            rightCharging = (right and 0x80) != 0,
            caseCharging = (caseByte and 0x80) != 0
        )
    }

    data class DecodedPayload(
        val leftBatteryPercent: Float?,
        val rightBatteryPercent: Float?,
        val caseBatteryPercent: Float?,
        val leftCharging: Boolean,
        val rightCharging: Boolean,
        val caseCharging: Boolean
    )
}
