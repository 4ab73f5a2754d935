/*
 * Models Apple earbuds from the proximity message in their advertisement. AppleModelParser matches
 * a message by model code and builds either a single-unit record or a two-earbud record. Both
 * records keep the raw message and decode battery, charging, in-ear and lid state from it on every
 * read, so nothing is cached. Battery nibbles become fractions through nibbleLevel: a nibble of 7
 * gives 0.7, and 15 gives null. AppleSinglePod takes its derived values from SingleApplePods,
 * while AppleDualPods decodes its own values.
 */
package apple

import t1.SinglePodDevice
import app.bluetooth.model.BleParams
import app.earbud.PodDevice
import app.earbud.PodDevice.AirPodsModel
import beacon.AppleBeacon
import com.ap.common.bluetooth.BleScanResult
import java.util.UUID
import t1.EarbudDevice

/** A battery nibble of the proximity message: 0–10 in tenths, anything else unknown. */
internal fun nibbleLevel(nibble: Int): Float? = if (nibble in 0..10) nibble / 10f else null

/**
 * Two earbuds and a case known from the system's battery level rather than a scan. Levels are
 * fractions from 0 to 1, percents -1 where unknown.
 */
interface DualApplePods : PodDevice {
    val proximityMessage: AppleBeacon.Message

    val statusFlags: Int get() = proximityMessage.status
    val isStatusBitSet: Boolean
    val batteryByte: Byte
    val chargeByte: Byte

    val leftBattery: Float?
    val rightBattery: Float?
    val caseBattery: Float?
    val hasLeftBattery: Boolean
    val hasRightBattery: Boolean
    val hasCaseBattery: Boolean
    val leftBatteryPercent: Int
    val rightBatteryPercent: Int
    val caseBatteryPercent: Int

    /** Lid bit 3 is set while the lid is closed. */
    val isCaseOpen: Boolean get() = proximityMessage.lid and 0x08 == 0
    val isLidOpen: Boolean

    val isLeftCharging: Boolean
    val isRightCharging: Boolean
    val isCaseCharging: Boolean
    val isLeftInEar: Boolean
    val isRightInEar: Boolean

    /**
     * Takes the lower of the known earbud levels and falls back to the case only when neither
     * earbud is known. For example, left 0.8 and right 0.3 give 0.3, and two unknown earbuds with
     * the case at 0.5 give 0.5.
     */
    override val batteryFraction: Float? get() = listOfNotNull(leftBattery, rightBattery).minOrNull() ?: caseBattery
}

/** Headphones or a single earpiece, read from their proximity message. */
interface SingleApplePods : SinglePodDevice {
    val proximityMessage: AppleBeacon.Message

    val isOverEar: Boolean get() = true
    /**
     * Uses the upper nibble of the battery value; for example, 0x7F gives 7, which becomes 0.7.
     */
    override val batteryLevel: Float? get() = nibbleLevel(proximityMessage.podsBattery shr 4)
    val hasBatteryLevel: Boolean get() = batteryLevel != null
    /**
     * Truncates toward zero: 0.5 gives 50, and an unknown level gives -1.
     */
    val batteryLevelPercent: Int get() = batteryLevel?.let { (it * 100).toInt() } ?: -1
    /**
     * Bit 0 of the upper nibble of chargeAndCase; for example, 0x15 means charging.
     */
    val isCharging: Boolean get() = (proximityMessage.chargeAndCase shr 4) and 0x01 != 0

    override val batteryFraction: Float? get() = batteryLevel
}

data class AppleDualPods(
    override val identifier: UUID = PodDevice.newIdentifier(),
    override val seenLastAt: Long = System.currentTimeMillis(),
    override val seenFirstAt: Long = System.currentTimeMillis(),
    override val seenCounter: Int = 1,
    override val scanResult: BleScanResult,
    val proximityMessage: AppleBeacon.Message,
    override val model: AirPodsModel,
    override val reliability: Float = 0f,
    val rssiAverage: Int? = null,
    override val bleParams: BleParams = BleParams(),
) : EarbudDevice {
    /**
     * Prefers the averaged signal strength and falls back to the scan's own reading.
     */
    override val rssi: Int get() = rssiAverage ?: scanResult.rssi

    /** Status bit 6 clear: the message's values of the other earbud come first. */
    private val flipped: Boolean get() = proximityMessage.status and 0x40 == 0
    /**
     * Masking to the low 8 bits keeps a negative byte value from carrying sign bits into the
     * shifts below.
     */
    private val batteryBits: Int get() = proximityMessage.podsBattery and 0xFF
    /**
     * The upper nibble of chargeAndCase, shifted down: bits 0 and 1 belong to the two earbuds, and
     * bit 2 to the case.
     */
    private val chargeBits: Int get() = (proximityMessage.chargeAndCase and 0xFF) shr 4

    /**
     * When flipped, left comes from the upper nibble, otherwise from the lower one. For example,
     * battery byte 0x58 when not flipped gives left 8, so 0.8, and right 5, so 0.5.
     */
    override val leftBatteryPercent: Float? get() = nibbleLevel(if (flipped) batteryBits shr 4 else batteryBits and 0x0F)
    override val rightBatteryPercent: Float? get() = nibbleLevel(if (flipped) batteryBits and 0x0F else batteryBits shr 4)
    /**
     * The case level is the low nibble of chargeAndCase whatever flipped says, so the value 15
     * there reads as unknown.
     */
    override val caseBatteryPercent: Float? get() = nibbleLevel(proximityMessage.chargeAndCase and 0x0F)
    /**
     * The same swap as for the battery. When not flipped, bit 0 of chargeBits is left and bit 1 is
     * right. For example, chargeAndCase 0x35 gives chargeBits 3: both earbuds are charging and the
     * case is not.
     */
    override val isLeftCharging: Boolean get() = chargeBits and (if (flipped) 0x02 else 0x01) != 0
    override val isRightCharging: Boolean get() = chargeBits and (if (flipped) 0x01 else 0x02) != 0
    override val isCaseCharging: Boolean get() = chargeBits and 0x04 != 0
    /**
     * In-ear uses status bits 1 and 3, exchanged when flipped. For example, status 0x42 has bit 6
     * set, so it is not flipped, and it means only the left earbud is in an ear.
     */
    override val isLeftPodInEar: Boolean get() = proximityMessage.status and (if (flipped) 0x08 else 0x02) != 0
    override val isRightPodInEar: Boolean get() = proximityMessage.status and (if (flipped) 0x02 else 0x08) != 0

    /** Lid bit 3 is set while the lid is closed. */
    override val isCaseLidOpen: Boolean get() = proximityMessage.lid and 0x08 == 0
    /**
     * Also needs both charging bits, so earbuds that are merely out of the ears report false.
     */
    override val isBothPodsInCase: Boolean get() = !isLeftPodInEar && !isRightPodInEar && isLeftCharging && isRightCharging
}

data class AppleSinglePod(
    override val identifier: UUID = PodDevice.newIdentifier(),
    override val seenLastAt: Long = System.currentTimeMillis(),
    override val seenFirstAt: Long = System.currentTimeMillis(),
    override val seenCounter: Int = 1,
    override val scanResult: BleScanResult,
    override val proximityMessage: AppleBeacon.Message,
    override val model: AirPodsModel,
    override val reliability: Float = 0f,
    val rssiAverage: Int? = null,
    override val bleParams: BleParams = BleParams(),
) : SingleApplePods {
    /**
     * Prefers the averaged signal strength and falls back to the scan's own reading.
     */
    override val rssi: Int get() = rssiAverage ?: scanResult.rssi
}

/** Reads the proximity message of one model, by its model code. */
class AppleModelParser(private val model: AirPodsModel) : PodParser {
    /**
     * Priority is the model's position in AirPodsModel, so models declared later get higher
     * numbers.
     */
    override val priority: Int get() = model.ordinal
    override val isFake: Boolean get() = model.isFake

    /**
     * Accepts a message only when its model code equals this model's code and AppleBeacon accepts
     * its status.
     */
    override fun canParse(payload: AppleBeacon.Message) =
        payload.modelCode == model.appleModelCode && AppleBeacon.isValidStatus(payload.status)

    /**
     * Identifier, timestamps, counter and reliability take their default values, so each parse
     * yields a new record seen once.
     */
    override fun parse(result: BleScanResult, payload: AppleBeacon.Message): PodDevice =
        if (model.isSingleUnit) AppleSinglePod(scanResult = result, proximityMessage = payload, model = model)
        else AppleDualPods(scanResult = result, proximityMessage = payload, model = model)

    /**
     * Builds one parser per Apple-vendor model on every call; the set keeps all of them, since
     * each one is a separate instance.
     */
    companion object {
        /** A parser for each model that sends a proximity message of its own. */
        @JvmStatic
        fun all(): Set<PodParser> =
            AirPodsModel.entries.filter { it.vendor == vendor.Vendor.APPLE }.map { AppleModelParser(it) }.toSet()
    }
}
