/*
 * Quick checks that decide whether a BLE scan result looks like an earbud status frame of one
 * particular layout. Each check reads one payload: a manufacturer data block under a fixed ID, a
 * service data block, or the raw advertisement bytes. It rejects payloads of the wrong length,
 * then requires enough battery bytes in a plausible range, and for some layouts checks flag bits
 * or an address echo. The object holds no state, and missing data gives false.
 */
package app.earbuds

import com.ap.common.bluetooth.BleScanResult

/**
 * 扫描过滤器
 */
object ScanFilters {
    /**
     * Reads bytes 15–17 and counts two things: "valid" bytes have a nonzero high nibble, and
     * "positive" bytes are simply nonzero. Three positive bytes always pass. Otherwise two valid
     * bytes are needed, and the frame is rejected when bit 7 of byte 13 is clear while bits 1 and
     * 3 of byte 14 are both set. For example, 0x50, 0x60, 0x00 with byte 13 = 0x00 and byte 14 =
     * 0x0A gives false.
     */
    fun matchesBatteryFrame(scanResult: BleScanResult): Boolean {
        val data = scanResult.getManufacturerData(1946) ?: return false
        if (data.size < 18) return false

        val batteryValues = listOf(15, 16, 17)
            .mapNotNull { index -> data.getOrNull(index)?.toInt()?.and(0xFF) }
        val validBatteryCount = batteryValues.count { ((it ushr 4) and 0x0F) != 0 }
        val positiveBatteryCount = batteryValues.count { it != 0 }

        // The size check above guarantees bytes 13 and 14 exist, so these early returns do not
        // fire.
        val caseStateByte = data.getOrNull(13)?.toInt()?.and(0xFF) ?: return false
        val leftRightByte = data.getOrNull(14)?.toInt()?.and(0xFF) ?: return false

        val hasTwoValidBattery = validBatteryCount >= 2
        val flagsLookValid = !(
            (caseStateByte and 0x80) == 0 &&
            (leftRightByte and 0x0A) == 0x0A
        )

        return (hasTwoValidBattery && flagsLookValid) || positiveBatteryCount >= 3
    }

    /**
     * Bytes 11–16 become twelve hex characters, which are compared with the scanned address with
     * its colons removed and lowercased. With six bytes and a standard address, both branches
     * amount to equality: "AA:BB:CC:DD:EE:FF" matches only the bytes AA BB CC DD EE FF.
     */
    fun matchesAddressSuffix(scanResult: BleScanResult): Boolean {
        val data = scanResult.getManufacturerData(911) ?: return false
        if (data.size < 17) return false

        // 下标 11..16 的字节须与扫描到的设备地址对应
        val addressBytes = (11..16)
            .mapNotNull { index -> data.getOrNull(index)?.toInt()?.and(0xFF) }
        val manufacturerPrefix = addressBytes.joinToString(separator = "", transform = HexByteFormatter)
        val actualAddressSuffix = scanResult.address.lowercase().replace(":", "")
        val addressMatches = actualAddressSuffix.startsWith(manufacturerPrefix) ||
            manufacturerPrefix.startsWith(
                actualAddressSuffix.takeLast(manufacturerPrefix.length)
            )
        if (!addressMatches) return false

        val fieldValues = listOf(5, 6, 7)
            .mapNotNull { index -> data.getOrNull(index)?.toInt()?.and(0xFF) }
        // The top bit of each byte is ignored. For example, 0x85 counts as 5, so it passes, while
        // 0x70 (112) fails the range.
        val hasTwoValidBattery = fieldValues.count { (it and 0x7F) in 1..111 } >= 2

        return hasTwoValidBattery
    }

    /**
     * Uses raw advertisement bytes rather than a parsed block. At least two of bytes 16–18 must
     * have a low-7-bit value in 1..100. Mask 252 lets byte 15 use only bits 0–1, and mask 251 lets
     * byte 19 use only bit 2. For example, byte 19 = 0x04 passes and 0x01 fails.
     */
    fun matchesFrame20(scanResult: BleScanResult): Boolean {
        val rawBytes = scanResult.rawBytes
        if (rawBytes.size < 20) return false

        val batteryValues = listOf(16, 17, 18)
            .mapNotNull { index -> rawBytes.getOrNull(index)?.toInt()?.and(0xFF) }
        val positiveBatteryCount = batteryValues.count { (it and 0x7F) in 1..100 }
        if (positiveBatteryCount < 2) return false

        val flags15 = rawBytes.getOrNull(15)?.toInt()?.and(0xFF) ?: return false
        val flags19 = rawBytes.getOrNull(19)?.toInt()?.and(0xFF) ?: return false
        val flags15Disallowed = (flags15 and 252) != 0
        val flags19Disallowed = (flags19 and 251) != 0

        return !flags15Disallowed && !flags19Disallowed
    }

    /**
     * Service data is keyed by the 16-bit UUID FDEE in the Bluetooth base UUID and must hold at
     * least 16 bytes. Bit 0 of byte 2 picks the branch. When it is clear, the byte-13..15 battery
     * count decides. When it is set, bits 5–6 of byte 3 choose how many battery bytes are checked.
     */
    fun matchesServiceFdee(scanResult: BleScanResult): Boolean {
        val serviceData = scanResult.getServiceData("0000fdee-0000-1000-8000-00805f9b34fb") ?: return false
        if (serviceData.size < 16) return false

        val flagByte = serviceData.getOrNull(2)?.toInt()?.and(0xFF)
        val vendorRegistered = (flagByte != null && (flagByte and 1) != 0)
        if (!vendorRegistered) {
            // 未注册：下标 13, 14, 15 三个电量值，须 >= 2 个合法值（>0 且 <=100）
            val validBatteryCount = listOf(13, 14, 15)
                .mapNotNull { idx -> serviceData.getOrNull(idx)?.toInt()?.and(0x7F) }
                .count { it in 1..100 }
            if (validBatteryCount < 2) return false
        } else {
            // The result is always in 0..3. For example, byte 3 = 0x40 gives (0x40 and 0x60) ushr
            // 5 = 2, which is the two-value mode.
            val protocolType = ((serviceData.getOrNull(3)?.toInt() ?: 0) and 0x60) ushr 5
            when (protocolType) {
                0 -> {
                    // 单电量模式：下标 13 单一值，须在 (0, 100]
                    val caseBattery = serviceData.getOrNull(13)?.toInt()?.and(0x7F) ?: return false
                    if (caseBattery !in 1..100) return false
                }
                1, 2 -> {
                    // 双电量模式：下标 13, 14，须 >= 1 个合法值（>0 且 <=100）
                    val validBatteryCount = listOf(13, 14)
                        .mapNotNull { idx -> serviceData.getOrNull(idx)?.toInt()?.and(0x7F) }
                        .count { it in 1..100 }
                    if (validBatteryCount < 1) return false
                }
                3 -> {
                    // 三电量模式：下标 13, 14, 15，须 >= 2 个合法值（>0 且 <=100）
                    val validBatteryCount = listOf(13, 14, 15)
                        .mapNotNull { idx -> serviceData.getOrNull(idx)?.toInt()?.and(0x7F) }
                        .count { it in 1..100 }
                    if (validBatteryCount < 2) return false
                }
                else -> return false
            }
        }
        return true
    }

    /**
     * The block must be exactly 13 bytes. Bytes 7–9 have their top bit masked off, and at least
     * two must be in 1..100, so 0x81, 0x32, 0x00 passes as 1 and 50.
     */
    fun matchesFrame13(scanResult: BleScanResult): Boolean {
        val data = scanResult.getManufacturerData(117) ?: return false
        if (data.size != 13) return false

        val batteryValues = listOf(7, 8, 9)
            .mapNotNull { index -> data.getOrNull(index)?.toInt()?.and(0x7F) }
        // 至少 2 个有效电量值
        if (batteryValues.count { it in 1..100 } < 2) return false
        return true
    }
}
