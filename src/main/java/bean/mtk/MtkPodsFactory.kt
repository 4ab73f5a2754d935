/*
 * Turns FE2C scan results into MtkBeatsPod snapshots and merges each one with a short-lived
 * history kept per address. create runs under a mutex: it evicts stale history, checks the service
 * data, resolves the model by address, decodes the battery bytes, then looks the address up in
 * history. An existing entry's identifier is reused, the pod is stored through recordHistory, and
 * for a known address the returned copy takes its timing, count, weight and averaged RSSI from
 * that entry.
 */
package bean.mtk

import kotlinx.coroutines.sync.Mutex
import app.earbuds.RouteIdentityResolver
import com.ap.common.bluetooth.BleScanResult
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.withLock
import logging.Logger
import app.earbud.PodDevice
import app.earbud.PodFactory.PodSelectionMode
import app.earbud.DeviceFactory
import app.earbud.ScanCache
import logging.LogTags

class MtkPodsFactory(
    private val identityResolver: RouteIdentityResolver,
    private val decoder: BatteryDecoder
) : DeviceFactory {

    override val supportedTypes: Set<PodSelectionMode> = setOf(PodSelectionMode.NON_APPLE_FE2C)

    private val lock = Mutex()
    /**
     * The history window is TimeUnit.SECONDS.toMillis(20), which is 20 000 ms.
     */
    private val history = ScanCache<PodDevice, Unit>(TimeUnit.SECONDS.toMillis(20))

    /**
     * Parse an advertisement into an MTK Beats Earbud pod snapshot.
     */
    override suspend fun create(scanResult: BleScanResult, mode: PodSelectionMode): PodDevice? = lock.withLock {
        ScanCache.evictExpired(history)
        val serviceData = scanResult.getServiceData("0000fe2c-0000-1000-8000-00805f9b34fb")
        // The decoder reads indices 8 to 10, so at least 11 bytes are needed; for example, a
        // 10-byte payload is rejected here.
        if (serviceData == null || serviceData.size < 11) return@withLock null
        val identity = identityResolver.tryResolve(scanResult.address)
        // Without a resolved identity there is no model to assign, so the scan is dropped.
        if (identity == null) return@withLock null
        val decodedPayload = decoder.decode(serviceData)
        if (decodedPayload == null) return@withLock null
        val newPod = MtkBeatsPod(
            identifier = PodDevice.newIdentifier(),
            seenLastAt = System.currentTimeMillis(),
            seenFirstAt = System.currentTimeMillis(),
            seenCounter = 1,
            scanResult = scanResult,
            model = identity.model,
            decodedLeftBatteryPercent = decodedPayload.leftBatteryPercent,
            decodedRightBatteryPercent = decodedPayload.rightBatteryPercent,
            decodedCaseBatteryPercent = decodedPayload.caseBatteryPercent,
            decodedLeftCharging = decodedPayload.leftCharging,
            decodedRightCharging = decodedPayload.rightCharging,
            decodedCaseCharging = decodedPayload.caseCharging,
            reliability = 0.0f,
            rssiAverage = null
        )

        // Merge with the scan history
        val entry = history.find(newPod.scanResult.address)
        val pod = if (entry != null) newPod.copy(identifier = entry.id) else newPod
        recordHistory(pod)

        // The lookup ran before recordHistory, so a first sighting returns the freshly built pod
        // with counter 1, zero reliability and the raw scan RSSI.
        if (entry == null) return@withLock pod
        pod.copy(
            identifier = entry.id,
            seenLastAt = scanResult.receivedAt,
            seenFirstAt = entry.seenFirstAt,
            seenCounter = entry.seenCounter,
            reliability = entry.weight,
            rssiAverage = entry.estimateRssi(pod.rssiOrDefault)
        )
    }

    fun recordHistory(device: PodDevice) {
        // Callers must pass an MtkBeatsPod; any other PodDevice makes this cast throw.
        val pod = device as MtkBeatsPod
        val existing = history.find(pod.address)
        if (existing == null) {
            Logger.e(TAG, "create history for MTK device: ${pod.address}, model=${pod.model.displayName}")
        }
        history.put(device, Unit)
    }

    companion object {
        val TAG = LogTags.create("Pod", "MTK", "Factory")
    }
}
