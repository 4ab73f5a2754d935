/*
 * Decodes HQB manufacturer payloads into battery fractions and charge flags, picking the layout by
 * exact payload length: 17 or 21 bytes use a 2-way layout, 27 bytes a 3-way layout, and any other
 * length returns null. Battery values are fractions from 0 to 1, or null when a raw value is out
 * of range. The 3-way path takes the caller's previous ChargeState and may return it unchanged, so
 * its result depends on earlier calls.
 */
package app.pods


// Pure decode logic from the HQB BLE manufacturer payload into charge percentages and flags.
class PayloadDecoder {
    /**
     * Returned as DecodedPayload.state so the caller can pass it back on the next decode.
     */
    data class ChargeState(
        val leftCharging: Boolean,
        val rightCharging: Boolean,
        val caseCharging: Boolean,
    )

    // In-ear state is never decoded from these payloads and stays false.
    // caseOpen is null for the short payload formats, which carry no lid state.
    data class DecodedPayload(
        val leftBatteryPercent: Float?,
        val rightBatteryPercent: Float?,
        val caseBatteryPercent: Float?,
        val leftCharging: Boolean,
        val rightCharging: Boolean,
        val caseCharging: Boolean,
        val leftInEar: Boolean = false,
        val rightInEar: Boolean = false,
        val swap: Boolean,
        val caseOpen: Boolean?,
        val state: ChargeState,
    )

    /**
     * Only the 27-byte layout reads the cached state; the 2-way layout ignores it.
     */
    fun decode(data: ByteArray, cached: ChargeState?): DecodedPayload? {
        return when (data.size) {
            17,
            21 -> decodeItUs2Way(data)

            27 -> decodeItUs3Way(data, cached)

            else -> null
        }
    }

    /**
     * Bytes 12, 13 and 14 hold left, right and case; both accepted lengths reach index 14, so
     * these null returns do not trigger.
     */
    private fun decodeItUs2Way(data: ByteArray): DecodedPayload? {
        val left = data.getOrNull(12) ?: return null
        val right = data.getOrNull(13) ?: return null
        val case = data.getOrNull(14) ?: return null

        val l = left.toInt() and 0xFF
        val r = right.toInt() and 0xFF
        val c = case.toInt() and 0xFF
        // Bit 7 marks charging and the low 7 bits hold the percent, and charging counts only when
        // that percent is valid. Example: 0xB2 gives 0x32 = 50, so 0.5 and charging; 0xFF gives
        // 127, so a null percent and no charging.
        val leftCharging = (l and 0x80) != 0 && (l and 0x7F) in 0..100
        val rightCharging = (r and 0x80) != 0 && (r and 0x7F) in 0..100
        val caseCharging = (c and 0x80) != 0 && (c and 0x7F) in 0..100

        return DecodedPayload(
            leftBatteryPercent = percentFromValue(l and 0x7F),
            rightBatteryPercent = percentFromValue(r and 0x7F),
            caseBatteryPercent = percentFromValue(c and 0x7F),
            leftCharging = leftCharging,
            rightCharging = rightCharging,
            caseCharging = caseCharging,
            swap = false,
            caseOpen = null,
            state = ChargeState(leftCharging, rightCharging, caseCharging),
        )
    }

    /**
     * Byte 5 carries the swap bit, byte 6 both bud levels as nibbles, byte 7 the case level and
     * charge code, byte 8 the lid bit.
     */
    private fun decodeItUs3Way(data: ByteArray, cached: ChargeState?): DecodedPayload? {
        val flip = data.getOrNull(5) ?: return null
        val leftAndRightNibbles = data.getOrNull(6) ?: return null
        val caseNibble = data.getOrNull(7) ?: return null
        val status = data.getOrNull(8) ?: return null

        val flipInt = flip.toInt() and 0xFF
        val leftRightNibbleInt = leftAndRightNibbles.toInt() and 0xFF
        val caseNibbleInt = caseNibble.toInt() and 0xFF
        val statusInt = status.toInt() and 0xFF

        // With bit 0x20 set, the high nibble of byte 6 is the right bud and the low nibble the
        // left.
        val swap = (flipInt and 0x20) != 0
        // Example: byte 6 = 0x3A gives primary code 3, so 0.35, and secondary code 10, so 1.0.
        val primaryBattery = levelFromCode((leftRightNibbleInt ushr 4) and 0x0F)
        val secondaryBattery = levelFromCode(leftRightNibbleInt and 0x0F)
        // Low nibble codes 0..3 map to 75..100 percent and 10..15 to 15..65 percent; codes 4..9
        // give null.
        val caseOnlyBattery = when (caseNibbleInt and 0x0F) {
            0 -> 0.75f
            1 -> 0.85f
            2 -> 0.95f
            3 -> 1.0f
            10 -> 0.15f
            11 -> 0.25f
            12 -> 0.35f
            13 -> 0.45f
            14 -> 0.55f
            15 -> 0.65f
            else -> null
        }

        // The lid counts as open when bit 0x08 of byte 8 is clear.
        val caseOpen = (statusInt and 0x08) == 0
        // The whole case byte, not only its low nibble, encodes the charge and gesture state.
        val leftCharging =
            caseNibbleInt in 0x20 until 0x28 ||
                caseNibbleInt in 0x38 until 0x48 ||
                caseNibbleInt in 0x68 until 0x80 ||
                caseNibbleInt in 0xA0 until 0xC0 ||
                caseNibbleInt in 0xE0 until 0x100
        val rightCharging = caseNibbleInt in 0x28 until 0x38

        val inParkingGesture = caseNibbleInt in 0x48 until 0x58
        val leftBatteryPercent = if (swap) secondaryBattery else primaryBattery
        val rightBatteryPercent = if (swap) primaryBattery else secondaryBattery
        // nextState is the state read from the ranges above, with sides exchanged when swapped;
        // only the fallback below uses it, and only when nothing is cached.
        val nextState = when {
            inParkingGesture -> ChargeState(true, true, false)
            swap -> ChargeState(rightCharging, leftCharging, false)
            else -> ChargeState(leftCharging, rightCharging, false)
        }
        // Four ranges of byte 7 set the state outright; any other value keeps the cached state.
        // Example: 0x30 with swap clear gives right charging only; 0x70 with no cache gives left
        // only, but with a cache returns the cache.
        val gestureState = when {
            caseNibbleInt in 0x28 until 0x38 -> {
                if (swap) ChargeState(true, false, false) else ChargeState(false, true, false)
            }

            caseNibbleInt in 0x38 until 0x48 -> {
                if (swap) ChargeState(false, true, false) else ChargeState(true, false, false)
            }

            caseNibbleInt in 0x48 until 0x58 -> ChargeState(true, true, false)
            caseNibbleInt in 0x58 until 0x68 -> ChargeState(false, false, false)
            else -> cached ?: nextState
        }

        // Case charging is always false in this layout, and gestureState becomes the caller's next
        // cached state.
        return DecodedPayload(
            leftBatteryPercent = leftBatteryPercent,
            rightBatteryPercent = rightBatteryPercent,
            caseBatteryPercent = caseOnlyBattery,
            leftCharging = gestureState.leftCharging,
            rightCharging = gestureState.rightCharging,
            caseCharging = gestureState.caseCharging,
            swap = swap,
            caseOpen = caseOpen,
            state = gestureState,
        )
    }

    /**
     * Example: 50 gives 0.5; anything outside 0..100 gives null.
     */
    private fun percentFromValue(value: Int): Float? {
        if (value !in 0..100) return null
        return value / 100.0f
    }

    /**
     * Codes 0..9 map to the middle of each tenth, e.g. 3 gives 0.35; 10 means full; 11..15 give
     * null.
     */
    private fun levelFromCode(code: Int): Float? {
        return when (code) {
            in 0..9 -> (code * 10 + 5) / 100.0f
            10 -> 1.0f
            else -> null
        }
    }
}
