package bean.mtk

import beacon.AppleBeacon
import app.bluetooth.model.BleParams
import com.ap.common.bluetooth.BleScanResult
import t1.EarbudDevice
import java.util.UUID
import app.earbud.PodDevice

/**
 * Represents a Beats earbud snapshot decoded from the FE2C service data of an MTK based device.
 *
 * ## Wire Format
 *   byte[8]:   left earbud  (bits 0-6 = level 0-100, bit 7 = charging)
 *   byte[9]:   right earbud (bits 0-6 = level 0-100, bit 7 = charging)
 *   byte[10]:  case         (bits 0-6 = level 0-100, bit 7 = charging)
 *
 * Uses [BatteryDecoder.decode] for parsing.
 */
data class MtkBeatsPod(
    override val identifier: UUID,
    override val seenLastAt: Long,
    override val seenFirstAt: Long,
    override val seenCounter: Int,
    override val scanResult: BleScanResult,

    override val model: PodDevice.AirPodsModel,

    /** Left earbud battery as a fraction 0.0-1.0 (null if unobservable). */
    val decodedLeftBatteryPercent: Float?,

    /** Right earbud battery as a fraction 0.0-1.0 (null if unobservable). */
    val decodedRightBatteryPercent: Float?,

    /** Case battery as a fraction 0.0-1.0 (null if unobservable). */
    val decodedCaseBatteryPercent: Float?,

    /** Whether the left earbud is currently charging. */
    val decodedLeftCharging: Boolean,

    /** Whether the right earbud is currently charging. */
    val decodedRightCharging: Boolean,

    /** Whether the case is currently charging. */
    val decodedCaseCharging: Boolean,

    /** Detection reliability taken from the scan history. */
    override val reliability: Float,

    /** Averaged RSSI taken from the scan history. */
    val rssiAverage: Int?,

    override val bleParams: BleParams = BleParams()
) : EarbudDevice {

    /**
     * Reads bit 6 of the synthetic message's status, which this class never sets.
     */
    val hasFlag6: Boolean
        get() = (advertisement.status shr 6) and 1 == 1

    /**
     * Index 6 of the synthetic payload is always 0xFF, since the payload is built below with fixed
     * bytes.
     */
    val advertisementByte6: Byte
        get() = advertisement.payload[6]

    /**
     * Index 7 of the synthetic payload is always 0.
     */
    val advertisementByte7: Byte
        get() = advertisement.payload[7]

    /**
     * Built once at construction from the model alone, so a copy with a different model gets a new
     * message, but battery fields never reach this payload.
     */
    val advertisement: AppleBeacon.Message = run {
        // Models other than the two Beats Studio variants get type 0x0000.
        val typeBytes = when (model) {
            PodDevice.AirPodsModel.BEATS_STUDIO_BUDS -> 0x1120
            PodDevice.AirPodsModel.BEATS_STUDIO_BUDS_PLUS -> 0x1620
            else -> 0x0000
        }
        // High byte first: 0x1620 gives hi = 0x16 and lo = 0x20.
        val hi = ((typeBytes shr 8) and 0xFF).toByte()
        val lo = (typeBytes and 0xFF).toByte()
        // Synthetic advertisement carrying only the model id
        AppleBeacon.Message(7.toByte(), 0x19, byteArrayOf(
            0x01.toByte(), hi, lo, 0, 0, 0, 0xFF.toByte(), 0, 0
        ))
    }

    // ── EarbudDevice ────────────────────────────────────────────────────

    override val isRightCharging: Boolean
        get() = decodedRightCharging

    override val isLeftCharging: Boolean
        get() = decodedLeftCharging

    override val isCaseCharging: Boolean
        get() = decodedCaseCharging


    /**
     * An active battery override replaces the decoded left level and hides it.
     */
    override val leftBatteryPercent: Float?
        get() = if (hasBatteryOverride) batteryOverridePercent else decodedLeftBatteryPercent

    /**
     * Same override as the left earbud, so both earbuds report one value while it is set.
     */
    override val rightBatteryPercent: Float?
        get() = if (hasBatteryOverride) batteryOverridePercent else decodedRightBatteryPercent

    /**
     * The case has no override and always shows the decoded level.
     */
    override val caseBatteryPercent: Float?
        get() = decodedCaseBatteryPercent

    /**
     * Falls back to the single-scan RSSI until the history supplies an average.
     */
    override val rssi: Int
        get() = rssiAverage ?: scanResult.rssi

    /**
     * This service data holds no charge state, so it is always UNKNOWN.
     */
    override val chargeState: EarbudDevice.ChargeState
        get() = EarbudDevice.ChargeState.UNKNOWN

    /**
     * Fixed to false because these bytes carry no in-ear or lid information.
     */
    override val isLeftPodInEar: Boolean
        get() = false

    override val isRightPodInEar: Boolean
        get() = false

    override val isCaseLidOpen: Boolean
        get() = false

    override val isBothPodsInCase: Boolean
        get() = false


    /**
     * Follows the override, so an override can report a battery when none was decoded.
     */
    override fun hasLeftBattery(): Boolean {
        return leftBatteryPercent != null
    }

    override fun hasRightBattery(): Boolean {
        return rightBatteryPercent != null
    }

    override fun hasCaseBattery(): Boolean {
        return caseBatteryPercent != null
    }
}
