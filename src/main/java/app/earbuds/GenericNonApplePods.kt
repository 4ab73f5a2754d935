package app.earbuds

import android.app.Application
import app.bluetooth.model.BleParams
import app.earbud.PodDevice
import app.earbud.PodIdGenerator
import app.util.AppUtils
import beacon.AppleBeacon
import com.ap.common.bluetooth.BleScanResult
import t1.EarbudDevice
import java.util.UUID

/**
 * Model for non-Apple earbuds whose state was decoded from a BLE advertisement.
 */
data class GenericNonApplePods(
    override val identifier: UUID = PodIdGenerator.create(),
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
     * Presence follows the resolved value, so an override also makes the battery count as present.
     */
    override val hasLeftBattery: Boolean
        get() = leftBatteryPercentValue != null

    override val hasRightBattery: Boolean
        get() = rightBatteryPercentValue != null

    override val hasCaseBattery: Boolean
        get() = caseBatteryPercentValue != null

    override fun getDisplayName(application: Application): String {
        // Prefers an explicit name, then the advertised name, then the model's generic name.
        return displayName ?: scanResult.name ?: model.displayName()
    }

    override val caseOpenState: EarbudDevice.CaseState
        get() = when (decodedCaseOpen) {
            true -> EarbudDevice.CaseState.OPEN
            false -> EarbudDevice.CaseState.CLOSED
            // A null flag means the advertisement did not report the lid, so the state is unknown
            // rather than closed.
            null -> EarbudDevice.CaseState.UNKNOWN
        }

    /**
     * Fixed placeholder payload; it is built once per instance and carries none of the decoded
     * battery or case state.
     */
    override val payload: AppleBeacon.Payload =
        AppleBeacon.Payload(
            7.toByte(),
            25,
            byteArrayOf(1, 0, 0, 0, 0, 0, -1, 0, 0)
        )

    override val isDecodedSwap: Boolean
        get() = decodedSwap

    override val isUnswapped: Boolean
        get() = !decodedSwap

    // An overridden battery value takes precedence over the decoded one.
    override val leftBatteryPercentValue: Float?
        get() = if (isBatteryOverridden) overriddenBattery else decodedLeftBatteryPercent

    override val rightBatteryPercentValue: Float?
        get() = if (isBatteryOverridden) overriddenBattery else decodedRightBatteryPercent

    /**
     * The case has no override path; it always reports the decoded value.
     */
    override val caseBatteryPercentValue: Float?
        get() = decodedCaseBatteryPercent

    override val isLeftCharging: Boolean
        get() = decodedLeftCharging

    override val isRightCharging: Boolean
        get() = decodedRightCharging

    override val isSwapDetected: Boolean
        get() = decodedSwap

    override val isLeftInEar: Boolean
        get() = decodedLeftInEar

    /**
     * Reads the fixed payload below, so this value is the same for every instance and never
     * reflects the scanned advertisement.
     */
    override val rawByte6: Byte
        get() = payload.data[6]

    override val rawByte7: Byte
        get() = payload.data[7]

    override fun hasStatusBit6(): Boolean = AppUtils.isBitSet(statusByte, 6)

    override val isVisible: Boolean
        get() = isAvailable()

    override val isRightInEar: Boolean
        get() = decodedRightInEar

    /**
     * Falls back to the single RSSI of the latest scan result when no averaged value was supplied.
     */
    override val rssiAverageValue: Int
        get() = rssiAverage ?: scanResult.rssi

    override val isDecodedCaseCharging: Boolean
        get() = decodedCaseCharging
}
