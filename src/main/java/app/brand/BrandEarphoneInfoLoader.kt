/*
 * Turns a device's brand earphone product ID into a BrandEarphoneInfo, serving repeat requests
 * from an in-memory access-ordered cache. loadForDevice screens the DeviceInfo and checks the
 * cache. On a miss it calls loadFromDb, which reads product, model, brand and images in that
 * order, each step using an ID from the one before. Misses and failures return null and are never
 * cached, so they reach the database again on the next call. The map is the only shared state, and
 * each access to it is synchronized on the map.
 */
package app.brand

import com.ap.common.bluetooth.DeviceInfo
import app.earphone.EarphoneRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * 品牌耳机信息加载器（带内存缓存）
 *
 * 根据 DeviceInfo 中的 brandEarphoneProductId 从数据库加载完整的品牌耳机信息
 * 包括品牌、型号、商品颜色、图片等
 *
 * 内存缓存按访问顺序排列，最多保存 20 个商品，满时移除最久未使用的
 *
 * @param earphoneRepository 耳机数据仓库
 */
class BrandEarphoneInfoLoader(private val earphoneRepository: EarphoneRepository) {

    private val logTag = "BrandEarphoneInfoLoader"

    // 内存缓存：按访问顺序排列，首个键即最久未使用的
    private val cache = LinkedHashMap<Long, BrandEarphoneInfo>(20, 0.75f, true)

    /**
     * Checked before inserting, so the map never exceeds 20 entries: with 20 present, one is
     * evicted and then the new product is added, leaving 20.
     */
    private val maxCacheSize = 20

    /**
     * 根据 DeviceInfo 加载品牌耳机完整信息
     *
     * 优先从缓存读取，未命中时查询数据库并存入缓存
     *
     * @param deviceInfo 当前设备信息（需要包含 brandEarphoneProductId）
     * @return BrandEarphoneInfo 如果是品牌耳机，返回完整信息；否则返回 null
     */
    suspend fun loadForDevice(deviceInfo: DeviceInfo): BrandEarphoneInfo? {
        // 检查是否有品牌耳机商品ID
        if (!deviceInfo.hasBrandEarphoneModel()) {
            Logger.debug(logTag, "DeviceInfo 不是品牌耳机")
            return null
        }

        val productId = deviceInfo.brandEarphoneProductId ?: return null

        // The cache read and the insert are separate synchronized blocks, so two concurrent misses
        // for one productId can both query the database, and the later insert replaces the earlier
        // entry.
        return withContext(Dispatchers.IO) {
            // 先查缓存
            synchronized(cache) { cache[productId] }?.let { cachedInfo ->
                Logger.info(logTag, "从缓存获取品牌信息: productId=$productId")
                return@withContext cachedInfo
            }

            Logger.info(logTag, "缓存未命中，从数据库查询: productId=$productId")

            // 缓存未命中，从数据库查询
            val info = loadFromDb(productId) ?: return@withContext null

            // 缓存已满时移除最久未使用的
            synchronized(cache) {
                if (cache.size >= maxCacheSize) {
                    // With access ordering, every read moves its entry to the end, so the first
                    // key is the least recently used. After inserting A to T, reading A makes B
                    // the next entry evicted.
                    val oldestKey = cache.keys.first()
                    cache.remove(oldestKey)
                    Logger.info(logTag, "缓存已满，移除最老的: productId=$oldestKey")
                }

                // 存入缓存
                cache[productId] = info
                Logger.info(logTag, "品牌信息已缓存: productId=$productId, 缓存数量=${cache.size}")
            }

            info
        }
    }

    /**
     * 从数据库加载品牌耳机完整信息
     *
     * @return BrandEarphoneInfo 完整信息，如果任何数据不存在或查询失败则返回 null
     */
    private suspend fun loadFromDb(productId: Long): BrandEarphoneInfo? {
        try {
            // 1. 查询商品信息
            val product = withContext(Dispatchers.IO) {
                earphoneRepository.getProductById(productId)
            }
            if (product == null) {
                Logger.warn(logTag, "商品不存在: productId=$productId")
                return null
            }

            // 2. 查询型号信息（使用 product.modelId）
            val model = withContext(Dispatchers.IO) {
                earphoneRepository.getModelById(product.modelId)
            }
            if (model == null) {
                Logger.warn(logTag, "型号不存在: modelId=${product.modelId}")
                return null
            }

            // 3. 查询品牌信息
            val brand = earphoneRepository.getBrandById(model.brandId)
            if (brand == null) {
                Logger.warn(logTag, "品牌不存在: brandId=${model.brandId}")
                return null
            }

            // 4. 查询图片列表
            val images = withContext(Dispatchers.IO) {
                earphoneRepository.getImagesByProductId(productId)
            }
            // These are all the product's image paths in repository order; primaryImagePath is
            // kept separately and is not added here.
            val additionalImages = images.map { it.imagePath }

            Logger.info(logTag, "从数据库加载品牌信息成功: ${brand.brandName} ${model.displayName} ${product.colorName}, 图片数量=${images.size}")

            // 5. 组装 BrandEarphoneInfo 对象
            return BrandEarphoneInfo(
                brandId = brand.rowId,
                brandName = brand.brandName,
                brandNameCn = brand.brandNameCn,
                modelId = model.rowId,
                modelName = model.modelName,
                displayName = model.displayName,
                productId = product.rowId,
                colorId = product.colorId,
                colorName = product.colorName,
                colorHex = product.colorHex,
                primaryImagePath = product.primaryImagePath,
                allImagePaths = additionalImages,
                isSingleUnit = model.isSingleUnit
            )
        } catch (e: Exception) {
            // Any exception from a repository call ends in null, just like a missing row, so
            // callers cannot tell the two cases apart.
            Logger.error(logTag, "从数据库加载品牌信息失败: productId=$productId", e)
            return null
        }
    }
}
