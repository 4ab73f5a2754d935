/*
 * Represents a two-bud Apple device whose levels come from the system-reported battery fraction,
 * while the proximity message still supplies the raw bytes and flags. Both buds report the same
 * level. Charging and in-ear states are always false, and the case level is reported only while a
 * system level exists.
 */
package device

import apple.DualApplePods
import beacon.AppleBeacon
import app.bluetooth.model.BleParams
import com.ap.common.bluetooth.BleScanResult
import app.earbud.PodDevice
import java.util.UUID

data class SystemBatteryDualApplePods(
    override val proximityMessage: AppleBeacon.Message,
    override val model: PodDevice.AirPodsModel,
    override val systemBatteryPercent: Float?,
    val lastCaseBatteryPercent: Float?,
    override val bleParams: BleParams = BleParams(),
) : DualApplePods {
    /**
     * These are initialized in the class body, so every instance, including each copy(), gets a
     * new identifier and current timestamps.
     */
    override val identifier: UUID = PodDevice.newIdentifier()
    override val seenLastAt: Long = System.currentTimeMillis()
    override val seenFirstAt: Long = System.currentTimeMillis()
    override val seenCounter: Int = 1
    /**
     * No real scan backs this device, so the scan result is a placeholder with -1 numeric fields
     * and an empty map.
     */
    override val scanResult: BleScanResult = BleScanResult(-1L, "", -1, -1L, HashMap())
    override val reliability: Float
        get() = 0f

    /**
     * This reports no battery even when system levels are present.
     */
    override val hasBattery: Boolean
        get() = false

    override val isStatusBitSet: Boolean
        get() = statusFlags and 0x40 != 0
    /**
     * The bytes are read from fixed payload offsets 6 and 7; a payload shorter than 8 bytes
     * throws.
     */
    override val batteryByte: Byte
        get() = proximityMessage.payload[6]
    override val chargeByte: Byte
        get() = proximityMessage.payload[7]

    override val leftBattery: Float?
        get() = systemBatteryPercent
    override val rightBattery: Float?
        get() = systemBatteryPercent

    // The case level is only reported while the system battery level is known
    override val caseBattery: Float?
        get() = if (systemBatteryPercent != null) lastCaseBatteryPercent else null

    override val hasLeftBattery: Boolean
        get() = leftBattery != null
    override val hasRightBattery: Boolean
        get() = rightBattery != null
    override val hasCaseBattery: Boolean
        get() = caseBattery != null

    /**
     * The fraction becomes a truncated whole percent, so 0.875 gives 87; an unknown level gives
     * -1.
     */
    override val leftBatteryPercent: Int
        get() = systemBatteryPercent?.let { (it * 100).toInt() } ?: -1
    override val rightBatteryPercent: Int
        get() = systemBatteryPercent?.let { (it * 100).toInt() } ?: -1
    override val caseBatteryPercent: Int
        get() = caseBattery?.let { (it * 100).toInt() } ?: -1

    override val isLidOpen: Boolean
        get() = isCaseOpen
    override val isLeftCharging: Boolean
        get() = false
    override val isRightCharging: Boolean
        get() = false
    override val isCaseCharging: Boolean
        get() = false
    override val isLeftInEar: Boolean
        get() = false
    override val isRightInEar: Boolean
        get() = false
}
