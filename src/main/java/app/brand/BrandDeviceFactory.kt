/*
 * Turns a BLE scan result into a BrandDevice when the address maps to a known branded earphone
 * model, and returns null otherwise. Each call runs under one mutex. It evicts stale cache
 * entries, checks the model and loads brand info on the IO dispatcher. It then looks the address
 * up in a short-lived scan cache, so a returning device keeps its identifier and sighting history.
 */
package app.brand

import app.bluetooth.model.DeviceModelManager
import app.earbud.DeviceFactory
import app.earbud.PodDevice
import app.earbud.PodFactory
import app.earbud.ScanCache
import logging.Logger
import logging.LogTags
import com.ap.common.bluetooth.BleScanResult
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 品牌设备创建工厂
 * 用于创建品牌耳机设备
 */
class BrandDeviceFactory(
    private val deviceModelManager: DeviceModelManager,
    private val brandInfoLoader: BrandEarphoneInfoLoader,
) : DeviceFactory {

    companion object {
        private val TAG = LogTags.create("Pod", "Brand", "Factory")
    }

    override val supportedTypes: Set<PodFactory.PodSelectionMode> =
        setOf(PodFactory.PodSelectionMode.TARGET_BRAND)

    private val mutex = Mutex()
    /**
     * Holds recent devices keyed by address, with 20 seconds passed as the cache's time window.
     */
    private val historyCache = ScanCache<PodDevice, Unit>(TimeUnit.SECONDS.toMillis(20))

    override suspend fun create(scanResult: BleScanResult, mode: PodFactory.PodSelectionMode): PodDevice? {
        // The lock makes the cache lookup and put one step, so two concurrent scans of the same
        // address cannot both miss and create two identifiers.
        return mutex.withLock {
            // 清理过期缓存
            ScanCache.evictExpired(historyCache)

            // 检查设备型号是否为品牌耳机
            val address = scanResult.address
            val modelInfo = deviceModelManager.findDeviceInfo(address)
            
            if (modelInfo == null || !modelInfo.hasBrandEarphoneModel()) {
                Logger.info(TAG, "设备不是品牌耳机: $address")
                return@withLock null
            }

            // 获取品牌信息
            val productId = modelInfo.brandEarphoneProductId ?: return@withLock null
            val brandInfo = withContext(Dispatchers.IO) {
                brandInfoLoader.loadForDevice(modelInfo)
            }

            if (brandInfo == null) {
                Logger.warn(TAG, "无法获取品牌耳机信息: productId=$productId")
                return@withLock null
            }

            Logger.info(TAG, "创建品牌设备: $address, brandInfo=${brandInfo.describe()}")

            val device = BrandDevice(
                scanResult = scanResult,
                brandInfo = brandInfo,
            )

            val identifier = historyCache.find(device.address)
            // On a cache hit, the cached identifier replaces the fresh one the constructor made.
            val result = if (identifier != null) {
                device.copy(identifier = identifier.id)
            } else device

            if (historyCache.find(result.address) == null) {
                Logger.info(TAG, "searchHistory: Creating new history for $result")
            }

            historyCache.put(result, Unit)

            if (identifier != null) {
                // Merges history: first-seen time, counter and weight come from the cached entry,
                // last-seen comes from this scan, and RSSI is estimated from the cached data plus
                // the new reading.
                result.copy(
                    identifier = identifier.id,
                    seenLastAt = scanResult.receivedAt,
                    seenFirstAt = identifier.seenFirstAt,
                    seenCounter = identifier.seenCounter.toInt(),
                    reliability = identifier.weight,
                    rssiAverage = identifier.estimateRssi(result.rssi),
                )
            } else result
        }
    }
}
