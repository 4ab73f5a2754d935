package apple

import app.bluetooth.model.BleParams
import app.earbud.PodDevice
import app.earbud.PodDevice.AirPodsModel
import beacon.AppleBeacon
import com.ap.common.bluetooth.BleScanResult
import t1.EarbudDevice
import java.util.UUID

/** A battery nibble of the proximity message: 0–10 in tenths, anything else unknown. */
internal fun nibbleLevel(nibble: Int): Float? = if (nibble in 0..10) nibble / 10f else null

/** Two earbuds and a case, read from their proximity message. */
interface DualApplePods : EarbudDevice {
    val proximityMessage: AppleBeacon.Message

    /**
     * The message speaks for the earbud that sends it; with status bit 5 clear that is the left
     * one, whose values then come first.
     */
    val isFlipped: Boolean get() = proximityMessage.status and 0x20 == 0

    override val leftBatteryPercent: Float?
        get() = nibbleLevel(if (isFlipped) proximityMessage.podsBattery shr 4 else proximityMessage.podsBattery and 0x0F)
    override val rightBatteryPercent: Float?
        get() = nibbleLevel(if (isFlipped) proximityMessage.podsBattery and 0x0F else proximityMessage.podsBattery shr 4)
    override val caseBatteryPercent: Float?
        get() = nibbleLevel(proximityMessage.chargeAndCase and 0x0F)

    private val chargingBits: Int get() = proximityMessage.chargeAndCase shr 4
    override val isLeftCharging: Boolean get() = chargingBits and (if (isFlipped) 0x02 else 0x01) != 0
    override val isRightCharging: Boolean get() = chargingBits and (if (isFlipped) 0x01 else 0x02) != 0
    override val isCaseCharging: Boolean get() = chargingBits and 0x04 != 0

    override val isLeftPodInEar: Boolean get() = proximityMessage.status and (if (isFlipped) 0x08 else 0x02) != 0
    override val isRightPodInEar: Boolean get() = proximityMessage.status and (if (isFlipped) 0x02 else 0x08) != 0

    /** Lid bit 3 is set while the lid is closed. */
    override val isCaseLidOpen: Boolean get() = proximityMessage.lid and 0x08 == 0

    /** Status bit 2: both earbuds sit in the case. */
    override val isBothPodsInCase: Boolean get() = proximityMessage.status and 0x04 != 0
}

/** Headphones or a single earpiece, read from their proximity message. */
interface SingleApplePods : PodDevice {
    val proximityMessage: AppleBeacon.Message

    val isCharging: Boolean get() = (proximityMessage.chargeAndCase shr 4) and 0x01 != 0

    override val batteryFraction: Float? get() = nibbleLevel(proximityMessage.podsBattery shr 4)
}

data class AppleDualPods(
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
) : DualApplePods {
    override val rssi: Int get() = rssiAverage ?: scanResult.rssi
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
    override val rssi: Int get() = rssiAverage ?: scanResult.rssi
}

/** Reads the proximity message of one model, by its model code. */
class AppleModelParser(private val model: AirPodsModel) : PodParser {
    override val priority: Int get() = model.ordinal
    override val isFake: Boolean get() = model.isFake

    override fun canParse(payload: AppleBeacon.Message) =
        payload.modelCode == model.appleModelCode && AppleBeacon.isValidStatus(payload.status)

    override fun parse(result: BleScanResult, payload: AppleBeacon.Message): PodDevice =
        if (model.isSingleUnit) AppleSinglePod(scanResult = result, proximityMessage = payload, model = model)
        else AppleDualPods(scanResult = result, proximityMessage = payload, model = model)

    companion object {
        /** A parser for each model that sends a proximity message of its own. */
        @JvmStatic
        fun all(): Set<PodParser> =
            AirPodsModel.entries.filter { it.vendor == vendor.Vendor.APPLE }.map { AppleModelParser(it) }.toSet()
    }
}
