/*
 * Represents one sighting of non-Apple earbuds as an EarbudDevice. The decoded battery, charging,
 * in-ear, swap and lid values come in through the constructor, and most interface getters pass
 * them straight through. Left and right battery values yield to an override, and the has-battery
 * checks follow those override-aware values. Default arguments give each instance a new
 * identifier, a count of one, and the current time as both first and last sighting.
 */
package app.earbuds

import android.app.Application
import app.bluetooth.model.BleParams
import app.earbud.PodDevice
import beacon.AppleBeacon
import com.ap.common.bluetooth.BleScanResult
import t1.EarbudDevice
import java.util.UUID

/**
 * Model for non-Apple earbuds whose state was decoded from a BLE advertisement.
 */
data class GenericNonApplePods(
    override val identifier: UUID = PodDevice.newIdentifier(),
    override val seenLastAt: Long = System.currentTimeMillis(),
    override val seenFirstAt: Long = System.currentTimeMillis(),
    override val seenCounter: Int = 1,
    override val scanResult: BleScanResult,
    override val model: PodDevice.AirPodsModel = PodDevice.AirPodsModel.GENERIC_NON_APPLE_TWS,
    val decodedLeftBatteryPercent: Float?,
    val decodedRightBatteryPercent: Float?,
    val decodedCaseBatteryPercent: Float?,
    val decodedLeftCharging: Boolean,
    val decodedRightCharging: Boolean,
    val decodedCaseCharging: Boolean,
    val decodedLeftInEar: Boolean = false,
    val decodedRightInEar: Boolean = false,
    val decodedSwap: Boolean = false,
    val decodedCaseOpen: Boolean? = null,
    val displayName: String? = null,
    override val reliability: Float = 0.0f,
    val rssiAverage: Int? = null,
    override val bleParams: BleParams = BleParams()
) : EarbudDevice {
    /**
     * Reads the override-aware property, so an active override counts as a left battery even when
     * none was decoded; the right and case checks work the same way on their properties.
     */
    override fun hasLeftBattery(): Boolean = leftBatteryPercent != null

    override fun hasRightBattery(): Boolean = rightBatteryPercent != null

    override fun hasCaseBattery(): Boolean = caseBatteryPercent != null

    override fun getDisplayName(context: Application): String {
        // Falls back from the explicit name to the name in the scan result, then to the model's
        // name.
        return displayName ?: scanResult.name ?: model.displayName
    }

    /**
     * A null flag means the advertisement did not report the lid, which counts as not open.
     */
    override val isCaseLidOpen: Boolean
        get() = decodedCaseOpen == true

    /** These advertisements don't tell whether both earbuds are in the case. */
    override val isBothPodsInCase: Boolean
        get() = false

    /**
     * Built from constant arguments, so it is the same for every instance whatever the scan held.
     * rawByte6, rawByte7 and hasStatusBit6 read from it, and being declared in the body it is
     * outside equals and copy.
     */
    val payload: AppleBeacon.Message =
        AppleBeacon.Message(
            7.toByte(),
            25,
            byteArrayOf(1, 0, 0, 0, 0, 0, -1, 0, 0)
        )

    val isDecodedSwap: Boolean
        get() = decodedSwap

    val isUnswapped: Boolean
        get() = !decodedSwap

    // An overridden battery value takes precedence over the decoded one.
    override val leftBatteryPercent: Float?
        get() = if (hasBatteryOverride) batteryOverridePercent else decodedLeftBatteryPercent

    override val rightBatteryPercent: Float?
        get() = if (hasBatteryOverride) batteryOverridePercent else decodedRightBatteryPercent

    /**
     * Unlike left and right, the case level ignores the override.
     */
    override val caseBatteryPercent: Float?
        get() = decodedCaseBatteryPercent

    override val isLeftCharging: Boolean
        get() = decodedLeftCharging

    override val isRightCharging: Boolean
        get() = decodedRightCharging

    val isSwapDetected: Boolean
        get() = decodedSwap

    override val isLeftPodInEar: Boolean
        get() = decodedLeftInEar

    val rawByte6: Byte
        get() = payload.payload[6]

    val rawByte7: Byte
        get() = payload.payload[7]

    fun hasStatusBit6(): Boolean = (payload.status shr 6) and 1 == 1

    override val isRightPodInEar: Boolean
        get() = decodedRightInEar

    /**
     * Prefers the averaged signal strength and falls back to the single reading from this scan.
     */
    override val rssi: Int
        get() = rssiAverage ?: scanResult.rssi

    override val isCaseCharging: Boolean
        get() = decodedCaseCharging
}
