/*
 * Builds NormalDevice objects for the two normal selection modes and keeps a short scan cache, so
 * repeated sightings of one address share identity and accumulated statistics. Each create call
 * runs under a mutex. It evicts stale entries, picks the device type from the selected device's
 * model, looks the address up, stores the pod, and returns either the fresh pod or a copy merged
 * with the cached record.
 */
package device

import app.bluetooth.model.DeviceModelManager
import app.bluetooth.model.SelectedDevice
import com.ap.common.bluetooth.BleScanResult
import app.earbud.PodDevice
import app.earbud.DeviceFactory
import app.earbud.PodFactory
import app.earbud.ScanCache
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import logging.LogTags
import java.util.concurrent.TimeUnit

class NormalDeviceFactory(
    private val bleDeviceModelManager: DeviceModelManager,
) : DeviceFactory {
    override val supportedTypes: Set<PodFactory.PodSelectionMode> = setOf(
        PodFactory.PodSelectionMode.TARGET_NORMAL,
        PodFactory.PodSelectionMode.GENERIC_NORMAL,
    )

    private val mutex = Mutex()
    /**
     * The cache is built with a 20-second window (20000 ms) and is read by pod address.
     */
    private val searchHistory = ScanCache<PodDevice, Unit>(TimeUnit.SECONDS.toMillis(20))

    override suspend fun create(scanResult: BleScanResult, mode: PodFactory.PodSelectionMode): PodDevice = mutex.withLock {
        searchHistory.evictExpired()

        val selectedAddress = SelectedDevice.address
        val model = bleDeviceModelManager.findModel(selectedAddress)

        // The type comes from the model recorded for SelectedDevice.address, not from the scan
        // itself; any value other than the two mapped models yields TWS.
        val extraMode = when (model) {
            PodDevice.AirPodsModel.NORMAL_OVER_EAR -> NormalDeviceType.OVER_EAR
            PodDevice.AirPodsModel.NORMAL_EAR_HOOK -> NormalDeviceType.EAR_HOOK
            else -> NormalDeviceType.TWS
        }
        Logger.e(
            TAG,
            "创建通用设备: $selectedAddress, model=$model, deviceType=$extraMode"
        )

        var pod = NormalDevice(scanResult = scanResult, deviceType = extraMode)
        val history = searchHistory[pod.address]

        // A device seen before at the same address keeps its identifier
        if (history != null) {
            pod = pod.copy(identifier = history.id)
        }

        val priorHistory = searchHistory[pod.address]
        if (priorHistory == null) {
            Logger.e(TAG, "searchHistory: Creating new history for $pod")
        }

        searchHistory.put(pod, Unit)

        // On a repeat sighting, the result takes its identity, first-seen time, counter and
        // reliability weight from the cached record. It is stamped with this scan's receive time,
        // and its RSSI is the cache's estimate fed with this scan's raw RSSI.
        if (history == null) {
            pod
        } else {
            pod.copy(
                identifier = history.id,
                seenLastAt = scanResult.receivedAt,
                seenFirstAt = history.seenFirstAt,
                seenCounter = history.seenCounter,
                reliability = history.weight,
                rssiAverage = when {
                    else -> history.estimateRssi(pod.rssi)
                },
            )
        }
    }

    companion object {
        private val TAG = LogTags.create("Pod", "Unknown", "Factory")
    }
}
