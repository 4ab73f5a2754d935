/*
 * Reads battery and charging state from service data under the FDEE UUID, returning null when the
 * scan fails the filter or the data lacks bytes 13 to 15. Bit 0 of byte 2 picks the layout. When
 * it is clear, those three bytes are case, left and right in fixed order; when it is set, bits 5
 * and 6 of byte 3 give a format that maps them onto slots through putBattery. The fixed layout
 * reports confidence 0.88, the other 0.84.
 */
package app.earbuds

import app.earbud.PodDevice
import app.earbud.PodFactory
import com.ap.common.bluetooth.BleScanResult

class HuaweiFdeeDecoder : BleScanParser {
    override val route: PodFactory.PodSelectionMode = PodFactory.PodSelectionMode.NON_APPLE_FDEE

    override fun parse(result: BleScanResult): NonAppleDecodedPayload? {
        if (!ScanFilters.matchesServiceFdee(result)) {
            return null
        }
        val serviceData = result.getServiceData("0000fdee-0000-1000-8000-00805f9b34fb")
            ?: return null
        val flags = serviceData.getOrNull(2)
        val hasFlag0 = (flags?.toInt()?.and(1) ?: 0) != 0
        // Masks bits 5 and 6 (96) and shifts them down, giving 0 to 3; a byte of 0x40 gives 2.
        val reportFormat = ((serviceData.getOrNull(3)?.toInt()?.and(96) ?: 0) ushr 5)
        // Masking with 255 turns the signed byte into 0 to 255.
        val first = (serviceData.getOrNull(13)?.toInt()?.and(255) ?: return null)
        val second = (serviceData.getOrNull(14)?.toInt()?.and(255) ?: return null)
        val third = (serviceData.getOrNull(15)?.toInt()?.and(255) ?: return null)

        if (!hasFlag0) {
            // The low seven bits are the percent and the top bit the charging flag: for second =
            // 0xD5 (213), left is 85, reported as 0.85, and charging is true. A value of zero or
            // above 100 becomes null.
            val left = second and 127
            val right = third and 127
            val case = first and 127
            return NonAppleDecodedPayload(
                leftBatteryPercent = left.takeIf { it != 0 && it in 0..100 }?.div(100f),
                rightBatteryPercent = right.takeIf { it != 0 && it in 0..100 }?.div(100f),
                caseBatteryPercent = case.takeIf { it != 0 && it in 0..100 }?.div(100f),
                leftCharging = (second and 128) != 0,
                rightCharging = (third and 128) != 0,
                caseCharging = (first and 128) != 0,
                caseOpen = null,
                evidenceConfidence = 0.88f,
                evidenceTag = "huawei-fdee-direct",
                suggestedModel = PodDevice.AirPodsModel.HUAWEI_FREEBUDS_PRO
            )
        }

        var left: Float? = null
        var right: Float? = null
        var case: Float? = null
        var leftCharging = false
        var rightCharging = false
        var caseCharging = false

        // Captures the locals above; only slots 0 (case), 1 (left) and 2 (right) are written.
        fun putBattery(slot: Int, rawValue: Int) {
            val value = if ((rawValue and 127) != 0 && (rawValue and 127) in 0..100) {
                (rawValue and 127) / 100f
            } else {
                null
            }
            val charging = (rawValue and 128) != 0
            when (slot) {
                0 -> {
                    case = value
                    caseCharging = charging
                }
                1 -> {
                    left = value
                    leftCharging = charging
                }
                2 -> {
                    right = value
                    rightCharging = charging
                }
            }
        }

        // Format 0 fills only right from byte 13, format 1 fills case and right, format 2 fills
        // left and right, and format 3 fills all three. Slots not filled stay null and not
        // charging.
        when (reportFormat) {
            0 -> {
                putBattery(2, first)
            }
            1 -> {
                putBattery(0, first)
                putBattery(2, second)
            }
            2 -> {
                putBattery(1, first)
                putBattery(2, second)
            }
            3 -> {
                putBattery(0, first)
                putBattery(1, second)
                putBattery(2, third)
            }
        }

        return NonAppleDecodedPayload(
            leftBatteryPercent = left,
            rightBatteryPercent = right,
            caseBatteryPercent = case,
            leftCharging = leftCharging,
            rightCharging = rightCharging,
            caseCharging = caseCharging,
            caseOpen = null,
            evidenceConfidence = 0.84f,
            evidenceTag = "huawei-fdee-sparse",
            suggestedModel = PodDevice.AirPodsModel.HUAWEI_FREEBUDS_PRO
        )
    }
}
