/*
 * Walks the Apple manufacturer data one message at a time and returns the first proximity message
 * whose declared length is accepted and whose bytes reach the minimum. Data without an Apple
 * entry, or with no matching message, gives null.
 */
package apple

import beacon.AppleBeacon
import com.ap.common.bluetooth.BleScanResult

/**
 * Finds the proximity message in an Apple advertisement, whose manufacturer data is a run of
 * [type, length, payload] messages.
 */
class MessageExtractor {
    fun extract(result: BleScanResult): AppleBeacon.Message? {
        val data = result.getManufacturerData(AppleBeacon.APPLE_COMPANY_ID) ?: return null
        var offset = 0
        // Stops when fewer than two bytes remain, since there is then no room for a type and a
        // length.
        while (offset + 2 <= data.size) {
            val type = data[offset]
            val length = data[offset + 1].toInt() and 0xFF
            // The payload end is clipped to the data, so a declared length that runs past the end
            // yields a shorter payload, which the minimum check can then reject.
            val end = minOf(offset + 2 + length, data.size)
            // The battery and lid bytes end at payload index 6, so shorter messages carry nothing.
            if (type == AppleBeacon.frameType && length in AppleBeacon.validLengths && end - offset - 2 >= MIN_PAYLOAD) {
                return AppleBeacon.Message(type, length, data.copyOfRange(offset + 2, end))
            }
            // Steps by the declared length even when that was clipped, which moves the offset past
            // the end and ends the loop.
            offset += 2 + length
        }
        return null
    }

    companion object {
        const val MIN_PAYLOAD = 7
    }
}
