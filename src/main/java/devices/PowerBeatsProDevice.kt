/*
 * Models a PowerBeats Pro seen in Apple proximity beacons and builds it from scan results. The
 * nested factory accepts a beacon whose code, flag and status match, and creates a fresh device.
 * When a stored device matches, it carries over that device's identifier, history and caches.
 * Several properties fall back between the EarbudDevice defaults and the cached constructor
 * fields.
 */
package devices

import app.ble.apple.AppleBeacon
import app.bits.isBitSet
import app.bluetooth.model.BleParams
import app.earbud.PodDevice
import app.earbud.model.BleDevice
import app.earbud.model.DeviceFactory
import t1.EarbudDevice
import app.earbud.model.matches
import logging.LogTags
import com.ap.common.bluetooth.BleScanResult
import java.util.UUID

data class PowerBeatsProDevice(
    override val identifier: UUID,
    override val seenLastAt: Long,
    override val seenFirstAt: Long,
    override val seenCounter: Int,
    override val scanResult: BleScanResult,
    override val proximityMessage: AppleBeacon.Message,
    override val reliability: Float,
    val rssiAverage: Int?,
    val cachedBatteryPercentage: Float?,
    val cachedCaseState: EarbudDevice.Type?,
    override val bleParams: BleParams,
) : EarbudDevice {

    override val podType: PodDevice.AirPodsModel = PodDevice.AirPodsModel.POWERBEATS_PRO

    /**
     * The averaged RSSI wins, and the interface default is used only while no average exists, as
     * in a newly created device.
     */
    override val rssiOrDefault: Int
        get() = rssiAverage ?: super.rssiOrDefault

    /**
     * Here the live value wins and the cache is only a fallback. caseState below works the other
     * way round: the cached state wins.
     */
    override val batteryOrCached: Float?
        get() = super.batteryOrCached ?: cachedBatteryPercentage

    override val caseState: EarbudDevice.Type?
        get() = cachedCaseState ?: super.caseState

    // Raw bytes 6 and 7 of the proximity message payload
    override val payloadByte6: Byte
        get() = proximityMessage.payload[6]

    override val payloadByte7: Byte
        get() = proximityMessage.payload[7]

    override fun isStatusBit6Set(): Boolean = isBitSet(statusFlags, 6)

    override fun isFeatureSupported(): Boolean = isFeatureSupportedByDefault()

    // Uses the interface's default implementation
    fun isFeatureSupportedByDefault(): Boolean = super.isFeatureSupported()

    override fun hasBatteryOrCached(): Boolean = batteryOrCached != null

    override fun hasBatteryPercentage(): Boolean = batteryPercentage != null

    override fun hasCachedBattery(): Boolean = cachedBattery != null

    /**
     * Lists the constructor fields under the PowerBeatsPro name and leaves out podType.
     */
    override fun toString(): String {
        return "PowerBeatsPro(identifier=$identifier, seenLastAt=$seenLastAt, seenFirstAt=$seenFirstAt, " +
            "seenCounter=$seenCounter, scanResult=$scanResult, proximityMessage=$proximityMessage, " +
            "reliability=$reliability, rssiAverage=$rssiAverage, cachedBatteryPercentage=$cachedBatteryPercentage, " +
            "cachedCaseState=$cachedCaseState, bleParams=$bleParams)"
    }

    class PowerBeatsProFactory : DeviceFactory(Companion.TYPE_KEY) {
        override fun matches(message: AppleBeacon.Message): Boolean {
            // Both constants are positive, so the unsigned conversions keep their values. The
            // status must also pass AppleBeacon.isValidStatus.
            return message.matches(listOf(Companion.CODE.toUShort()), listOf(Companion.FLAG.toUByte())) &&
                AppleBeacon.isValidStatus(message.status)
        }

        override fun create(result: BleScanResult, message: AppleBeacon.Message): BleDevice? {
            val candidate = PowerBeatsProDevice(
                identifier = PodDevice.Factory.newIdentifier(),
                seenLastAt = System.currentTimeMillis(),
                seenFirstAt = System.currentTimeMillis(),
                seenCounter = 1,
                scanResult = result,
                proximityMessage = message,
                reliability = 0.0f,
                rssiAverage = null,
                cachedBatteryPercentage = null,
                cachedCaseState = null,
                bleParams = BleParams(0)
            )
            val existing = findStored(candidate)
            // A matched candidate takes the stored identifier first, so persist saves it under the
            // same identity. The persisted value still has counter 1 and reliability 0, and only
            // the copy returned below carries the merged history.
            val appliedId = if (existing == null) candidate else candidate.copy(identifier = existing.identifier)
            persist(appliedId)
            if (existing == null) {
                return appliedId
            }
            // The merged copy takes the counter, reliability and cached battery from the stored
            // device. It scores the default RSSI of the fresh reading, whose average is still
            // null, and lets resolveType choose the case state.
            return appliedId.copy(
                identifier = existing.identifier,
                seenLastAt = result.receivedAt,
                seenFirstAt = existing.seenLastAt,
                seenCounter = existing.seenCounter,
                reliability = existing.reliability(),
                rssiAverage = existing.scoreFor(appliedId.rssiOrDefault),
                cachedBatteryPercentage = existing.cachedBatteryPercentage,
                cachedCaseState = resolveType(existing, appliedId)
            )
        }
    }

    companion object {
        val TYPE_KEY: String = LogTags.create("PodDevice", "Beats_PowerBeatsPro")
        const val FLAG: Byte = 11
        const val CODE: Short = 7456
    }
}
