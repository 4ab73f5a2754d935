/*
 * Turns a BLE scan result into an HqbPod while holding a mutex. It reads manufacturer data with id
 * 8 and resolves the model from byte 3 through the identity resolver. It then decodes battery and
 * charge flags with PayloadDecoder and merges identity and sighting data from a history looked up
 * by address. The decoded charge state is written back to that history and passed into the next
 * decode for the same address, so the factory and decoder share state across calls.
 */
package app.pods

import app.bluetooth.model.BleParams
import com.ap.common.bluetooth.BleScanResult
import app.earbud.PodDevice
import app.earbud.PodFactory
import app.earbud.DeviceFactory
import app.earbud.ScanCache
import kotlinx.coroutines.sync.Mutex
import app.earbuds.RouteIdentityResolver
import kotlinx.coroutines.sync.withLock
import logging.Logger
import logging.LogTags
import java.util.concurrent.TimeUnit

// The mutex serializes createPod so history lookups and updates from concurrent scan callbacks
// do not interleave.
class HqbPodsFactory(
    private val identityResolver: RouteIdentityResolver,
    private val decoder: PayloadDecoder,
) : DeviceFactory {
    companion object {
        val TAG: String = LogTags.create("Pod", "HQB", "Factory")
    }

    /**
     * This factory declares support for the NON_APPLE_HQB selection mode alone.
     */
    override val supportedTypes: Set<PodFactory.PodSelectionMode> = setOf(PodFactory.PodSelectionMode.NON_APPLE_HQB)

    private val mutex = Mutex()
    /**
     * Holds each HqbPod with its last decoded charge state; the constructor argument is 20 seconds
     * expressed in milliseconds, i.e. 20000.
     */
    private val deviceHistory = ScanCache<HqbPod, PayloadDecoder.ChargeState?>(
        TimeUnit.SECONDS.toMillis(20),
    )

    override suspend fun create(config: BleScanResult, selectionMode: PodFactory.PodSelectionMode): PodDevice? {
        mutex.withLock {
            // Stale entries are evicted first, before the history lookup below reads them.
            ScanCache.evictExpired(deviceHistory)
            // Scans without manufacturer data for id 8, or with fewer than 10 bytes, yield no
            // device; the decoder later accepts only lengths 17, 21 or 27.
            val data = config.getManufacturerData(8) ?: return null
            val address = config.address
            if (data.size < 10) return null
            // Byte 3 is read as unsigned (0..255); the length check above guarantees it exists.
            val modelByte = data.getOrNull(3)?.let { it.toInt() and 0xFF }

            // With no resolved model the call returns null before any history is read or written.
            val modelType = identityResolver.resolveAirPodsModel(address, modelByte) ?: return null
            val historyEntry = deviceHistory.find(address)
            val cached = historyEntry?.extra
            // The previous charge state for this address is handed to the decoder, which may reuse
            // it; a rejected payload leaves history untouched.
            val decoded = decoder.decode(data, cached) ?: return null

            // A first sighting gets a fresh identifier, the current clock time for both
            // timestamps, a count of 1 and zero reliability.
            var device = HqbPod(
                identifier = PodDevice.newIdentifier(),
                seenLastAt = System.currentTimeMillis(),
                seenFirstAt = System.currentTimeMillis(),
                seenCounter = 1,
                scanResult = config,
                model = modelType.model,
                leftBatteryPercent = decoded.leftBatteryPercent,
                rightBatteryPercent = decoded.rightBatteryPercent,
                caseBatteryPercent = decoded.caseBatteryPercent,
                isLeftCharging = decoded.leftCharging,
                isRightCharging = decoded.rightCharging,
                isCaseCharging = decoded.caseCharging,
                isLeftPodInEar = decoded.leftInEar,
                isRightPodInEar = decoded.rightInEar,
                swap = decoded.swap,
                caseOpen = decoded.caseOpen,
                reliability = 0.0f,
                rssiAverage = null,
                BleParams(),
            )

            // For a known address the identifier, first-seen time, counter and reliability carry
            // over from history, so repeated scans map to the same device; last-seen then comes
            // from the scan's receivedAt rather than the clock.
            if (historyEntry != null) {
                device = device.copy(
                    identifier = historyEntry.id,
                    seenLastAt = config.receivedAt,
                    seenFirstAt = historyEntry.seenFirstAt,
                    seenCounter = historyEntry.seenCounter,
                    reliability = historyEntry.weight,
                    rssiAverage = historyEntry.estimateRssi(device.rssi),
                )
            }
            // The state is recorded after the merge, so the next create for this address decodes
            // against it.
            recordHistory(device, decoded.state)
            return device
        }
    }

    /**
     * Writes the device and its charge state into history; it runs only inside the mutex held by
     * create.
     */
    private fun recordHistory(device: HqbPod, cached: PayloadDecoder.ChargeState?) {
        val infoStr = device.scanResult.address
        val cache = deviceHistory.find(infoStr)
        if (cache == null) {
            // Logged only when the address has no history entry yet.
            Logger.e(TAG, "create history for HQB device: ${device.scanResult.address}, model=${device.model.displayName}")
        }
        deviceHistory.put(device, cached)
    }
}
