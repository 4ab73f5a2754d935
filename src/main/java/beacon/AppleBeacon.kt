/*
 * Holds the constants and decoder for one proximity message; Message exposes fixed payload
 * positions as unsigned ints and reads 0 past a short payload instead of throwing, so callers
 * check length and status themselves.
 */
package beacon

/**
 * Apple's proximity-pairing advertisement (manufacturer id 0x004C, message type 0x07), which
 * AirPods and Beats send while their case is open or they are worn.
 *
 * Payload: [0] 0x01, [1..2] model code, [3] status, [4] earbud levels (a nibble each, 0–10,
 * 15 unknown), [5] charging bits (high nibble) and case level (low nibble), [6] lid, [7] colour.
 */
object AppleBeacon {
    const val APPLE_COMPANY_ID = 0x004C

    /** The message type of proximity pairing. */
    const val frameType: Byte = 0x07
    /**
     * A second name for the same 0x07 value.
     */
    const val beaconType: Byte = frameType

    /** Payload lengths of the proximity messages AirPods and Beats send. */
    val validLengths = setOf(0x0F, 0x13, 0x19)

    /** A status byte of 0 or 0xFF comes from a device that isn't paired or is resetting. */
    fun isValidStatus(status: Int) = status != 0 && status != 0xFF

    /** One message of the advertisement: its type, declared length and payload. */
    class Message(val type: Byte, val length: Int, val payload: ByteArray) {
        /**
         * Big-endian over bytes 1 and 2: bytes 0x20 and 0x0E give 0x200E.
         */
        val modelCode: Int get() = ((byte(1) shl 8) or byte(2))
        val status: Int get() = byte(3)
        /**
         * Both earbud nibbles in one byte: 0x5A splits into 5 (high) and 10 (low).
         */
        val podsBattery: Int get() = byte(4)
        val chargeAndCase: Int get() = byte(5)
        val lid: Int get() = byte(6)

        /** Unsigned byte at [index], 0 past the end. */
        fun byte(index: Int): Int = payload.getOrNull(index)?.toInt()?.and(0xFF) ?: 0

        override fun toString() = "AppleBeacon.Message(type=$type, length=$length, " +
            "payload=${payload.joinToString("") { "%02X".format(it) }})"
    }
}
