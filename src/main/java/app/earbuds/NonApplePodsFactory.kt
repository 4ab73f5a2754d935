/*
 * Turns a BLE scan result from one of five non-Apple routes into a GenericNonApplePods. The
 * route's parser decodes battery, charging, in-ear and case state, and the identity resolver
 * supplies the model and display name. A history cache, looked up by address, carries the
 * identifier, first-seen time, counter, reliability and RSSI average across repeated sightings. A
 * mutex serializes create, so eviction, lookup and store on that cache run as one step. A missing
 * parser, a failed parse or an unresolved identity yields null.
 */
package app.earbuds

import logging.Logger
import app.earbud.PodDevice
import app.earbud.DeviceFactory
import app.earbud.PodFactory
import app.earbud.ScanCache
import com.ap.common.bluetooth.BleScanResult
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NonApplePodsFactory(
    private val identityResolver: RouteIdentityResolver,
    private val parserRegistry: ParserRegistry,
) : DeviceFactory {
    override val supportedTypes: Set<PodFactory.PodSelectionMode> = setOf(
        PodFactory.PodSelectionMode.NON_APPLE_OPLUS,
        PodFactory.PodSelectionMode.NON_APPLE_XIAOMI,
        PodFactory.PodSelectionMode.NON_APPLE_SAMSUNG,
        PodFactory.PodSelectionMode.NON_APPLE_VIVO,
        PodFactory.PodSelectionMode.NON_APPLE_FDEE,
    )

    /**
     * Held for all of create, so concurrent scans cannot interleave between the cache lookup and
     * the store.
     */
    private val mutex: Mutex = Mutex()
    /**
     * Sighting history built with a 20 000 ms window; the Unit value shows that only the stored
     * entries matter.
     */
    private val historyCache = ScanCache<GenericNonApplePods, Unit>(
        TimeUnit.SECONDS.toMillis(20)
    )

    override suspend fun create(
        scanResult: BleScanResult,
        route: PodFactory.PodSelectionMode,
    ): PodDevice? = mutex.withLock {
        // Eviction runs before the lookup at the find call below, so stale entries are pruned
        // before they can be matched.
        ScanCache.evictExpired(historyCache)

        val parser = parserRegistry.parsersByRoute[route] ?: return@withLock null
        val parsed = parser.parse(scanResult) ?: return@withLock null

        val identity = identityResolver.resolveIdentity(
            address = scanResult.address,
            selectionMode = route,
            model = parsed.suggestedModel,
            displayName = parsed.displayName,
            deviceName = scanResult.name,
        )
        // The candidate is logged and dropped here, so no history is recorded for it.
        if (identity == null) {
            Logger.e(
                TAG,
                "skip non-apple main-flow candidate: unresolved identity, route=$route, address=${scanResult.address}, name=${scanResult.name}"
            )
            return@withLock null
        }

        val normalized = GenericNonApplePods(
            scanResult = scanResult,
            model = identity.model,
            decodedLeftBatteryPercent = parsed.leftBatteryPercent,
            decodedRightBatteryPercent = parsed.rightBatteryPercent,
            decodedCaseBatteryPercent = parsed.caseBatteryPercent,
            decodedLeftCharging = parsed.leftCharging,
            decodedRightCharging = parsed.rightCharging,
            decodedCaseCharging = parsed.caseCharging,
            decodedLeftInEar = parsed.leftInEar,
            decodedRightInEar = parsed.rightInEar,
            decodedCaseOpen = parsed.caseOpen,
            displayName = identity.displayName,
            reliability = parsed.evidenceConfidence,
        )

        val existing = historyCache.find(scanResult.address)
        val finalPods = if (existing != null) {
            // On a repeat sighting, this keeps the earlier id, first-seen time and counter, and
            // stamps the new receive time. It keeps the larger of the old weight and the new
            // confidence (old 3, new 2 gives 3), and lets the earlier entry fold the new RSSI into
            // its average.
            normalized.copy(
                identifier = existing.id,
                seenLastAt = scanResult.receivedAt,
                seenFirstAt = existing.seenFirstAt,
                seenCounter = existing.seenCounter,
                reliability = maxOf(existing.weight, parsed.evidenceConfidence),
                rssiAverage = existing.estimateRssi(normalized.rssi),
            )
        } else {
            normalized
        }

        recordHistory(finalPods)
        finalPods
    }

    /**
     * Stores the entry and logs only when the address has no entry yet. It takes no lock itself;
     * create calls it while holding the mutex.
     */
    fun recordHistory(entry: GenericNonApplePods) {
        val address = entry.scanResult.address
        if (historyCache.find(address) == null) {
            Logger.e(
                TAG,
                "create history for non-apple device: ${entry.scanResult.address}, name=${entry.scanResult.name}"
            )
        }
        historyCache.put(entry, Unit)
    }

    companion object {
        val TAG = "Pod" + "NonApple" + "Factory"
    }
}
