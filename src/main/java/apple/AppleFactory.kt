/*
 * Turns one BLE scan result into a PodDevice for both Apple selection modes. It extracts the
 * beacon message, builds the bound-device context for the selected address, gathers parser
 * candidates, lets the selector choose, logs an unknown-model result, and folds dual-earbud
 * results into a short scan history. When no message can be extracted, it returns null before any
 * candidates are built. The whole sequence runs under one mutex, so concurrent scans are processed
 * one at a time.
 */
package apple

import com.ap.common.bluetooth.BleScanResult
import kotlinx.coroutines.sync.Mutex
import app.earbud.BoundDeviceContextProvider
import app.earbud.DeviceFactory
import app.earbud.PodDevice
import app.earbud.PodFactory
import app.earbud.ScanCache
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.withLock
import app.bluetooth.model.SelectedDevice

/**
 * Apple 设备工厂。编排消息提取、parser 匹配和候选选择三层。
 * - 消息提取：见 [MessageExtractor]
 * - 候选注册：所有能解析的 parser 创建候选（见 [CandidateRegistry]）
 * - 候选选择：按 pinned/歧义/默认逻辑出结论（见 [CandidateSelector]）
 */
class AppleFactory(
    private val messageExtractor: MessageExtractor,
    private val boundDeviceContextProvider: BoundDeviceContextProvider,
    private val candidateRegistry: CandidateRegistry,
    private val candidateSelector: CandidateSelector,
    ) : DeviceFactory {
    private val mutex = Mutex()

    override val supportedTypes = setOf(
        PodFactory.PodSelectionMode.TARGET_APPLE,
        PodFactory.PodSelectionMode.GENERIC_APPLE,
    )

    override suspend fun create(result: BleScanResult, mode: PodFactory.PodSelectionMode): PodDevice? {
        mutex.withLock {
            val beaconPayload = messageExtractor.extract(result)
                ?: return null

            val providerContext = boundDeviceContextProvider.createContext(SelectedDevice.selectedAddress)

            val candidates = candidateRegistry.findCandidates(result, beaconPayload)
            
            val device = candidateSelector.select(result, beaconPayload, providerContext, candidates)
            CandidateSelector.checkFallback(device, result, providerContext)

            // Only AppleDualPods results are merged with history; fallback and other device types
            // pass through unchanged.
            return (device as? AppleDualPods)?.let(::merge) ?: device
        }
    }

    /**
     * Entries are looked up by device address, and 20 seconds converted to milliseconds is the age
     * limit applied by evictExpired.
     */
    private val history = ScanCache<PodDevice, Unit>(TimeUnit.SECONDS.toMillis(20))

    /**
     * Later sightings of the same earbuds keep their identifier, and count and weigh the earlier
     * ones, as the other factories merge theirs.
     */
    private fun merge(pod: AppleDualPods): AppleDualPods {
        // Evicting before the lookup stops an earbud last seen past the age limit from inheriting
        // the old identifier and counters.
        ScanCache.evictExpired(history)
        val entry = history.find(pod.address)
        val kept = if (entry != null) pod.copy(identifier = entry.id) else pod
        history.put(kept, Unit)
        // A first sighting is stored and returned as parsed. A repeat sighting keeps the stored
        // identifier and takes its first-seen time, counter, weight and RSSI estimate from the
        // earlier entry.
        if (entry == null) return kept
        return kept.copy(
            seenLastAt = pod.scanResult.receivedAt,
            seenFirstAt = entry.seenFirstAt,
            seenCounter = entry.seenCounter,
            reliability = entry.weight,
            rssiAverage = entry.estimateRssi(kept.rssiOrDefault),
        )
    }
}
