/*
 * Loads a bundled earphone catalog into a Room database and unpacks its bundled images into
 * app-private storage. readManifest parses the JSON asset with Moshi, importManifest stores its
 * version and statistics, and importBrands walks brands, then models, then colors, then images.
 * Each insert's generated row id becomes the parent key for the next level, and every level adds
 * to one shared ImportStats. extractAssets unzips earphones.zip into getImageDir, and the image
 * rows store absolute paths under that same directory, so extraction and import must agree on it.
 * runImport only deletes rows.
 */
package earphone.importer

import android.content.Context
import app.data.BrandEntity
import app.data.EarphoneImageEntity
import app.data.EarphoneModelEntity
import app.data.EarphoneProductEntity
import app.data.ManifestVersionEntity
import com.ap.common.database.BrandEarphoneDatabase
import com.ap.common.database.model.BrandJson
import com.ap.common.database.model.ColorJson
import com.ap.common.database.model.EarphonesManifest
import com.ap.common.database.model.ModelJson
import com.squareup.moshi.Moshi
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import prefs.PreferenceStore
import logging.Logger

class EarphoneImportService(private val context: Context) {

    /**
     * One database handle per service instance; every DAO call below goes through it.
     */
    internal val database = BrandEarphoneDatabase.getDatabase(context)
    internal val localStore = PreferenceStore(context)
    /**
     * Built with no extra adapters and used only by readManifest.
     */
    private val json = Moshi.Builder().build()

    suspend fun runImport() {
        // 只清空 Room 数据库，不清空图片目录
        database.earphoneImageDao().deleteAll()
        database.earphoneProductDao().deleteAll()
        database.earphoneModelDao().deleteAll()
        database.brandDao().deleteAll()
        database.manifestVersionDao().deleteAll()
    }
    internal fun clearDirectory() {
        val dir = getImageDir()
        if (dir.exists()) {
            // walkBottomUp visits children before their parent, so each directory is already empty
            // when its own delete runs; delete results are not checked.
            dir.walkBottomUp().forEach { file ->
                file.delete()
            }
        }
        // The walk above also deletes the root itself, and this getImageDir call recreates it
        // before mkdirs.
        getImageDir().mkdirs()
    }
    internal fun extractAssets() {
        try {
            Logger.debug("EarphoneImportService", "开始解压图片，目标目录: ${getImageDir().absolutePath}")


            // Entries are read in sequence from one stream, so each entry's bytes must be copied
            // out before nextEntry is called.
            context.assets.open("earphones.zip").use { input ->
                ZipInputStream(input).use { zipIn ->
                    var entry = zipIn.nextEntry
                    var extractedCount = 0

                    while (entry != null) {

                        // 跳过 macOS 系统文件和 manifest
                        val shouldSkip = entry.name.endsWith("earphones_manifest.json") ||
                                entry.name.startsWith("__MACOSX") ||
                                entry.name.contains(".DS_Store")

                        if (!shouldSkip) {
                            // 剥离 ZIP 压缩包内部的顶层文件夹名（如 "earphones/"）
                            // 这样会把 "earphones/brand1/image.webp" 变成 "brand1/image.webp"
                            val relativePath = entry.name.removePrefix("earphones/")

                            // 防止解压完全是 earphones/ 文件夹本身
                            if (relativePath.isNotEmpty() && relativePath != "/") {
                                val file = File(getImageDir(), relativePath)

                                // A directory entry writes nothing; its folders come from
                                // parentFile.mkdirs when a file inside it is written.
                                if (!entry.isDirectory) {
                                    // 确保文件所在文件夹一定存在（递归创建）
                                    file.parentFile?.mkdirs()
                                    // FileOutputStream truncates an existing file, so extracting
                                    // again without clearDirectory replaces files in place.
                                    FileOutputStream(file).use { out ->
                                        zipIn.copyTo(out)
                                    }
                                }

                                // 计数并每100个打印一次进度
                                if (!entry.isDirectory) {
                                    extractedCount++
                                    if (extractedCount % 100 == 0) {
                                        Logger.debug(
                                            "EarphoneImportService",
                                            "已解压 $extractedCount 个文件..."
                                        )
                                    }
                                }
                            }
                        }
                        // Finishes the current entry before the next one is fetched.
                        zipIn.closeEntry()
                        entry = zipIn.nextEntry
                    }

                    Logger.info("EarphoneImportService", "✅ 解压完成！共 $extractedCount 个图片文件")
                }
            }
        } catch (e: Exception) {
            Logger.error("EarphoneImportService", "❌ 解压图片失败", e)
            // The exception is rethrown after logging, and files written before the failure stay
            // in place.
            throw e
        }
    }

    internal suspend fun importBrands(
        brands: List<BrandJson>,
        onProgress: ((Int, Int, String) -> Unit)?
    ): ImportStats {
        val stats = ImportStats()
        val totalBrands = brands.size

        brands.forEachIndexed { brandIndex, brand ->
            val progress = ((brandIndex + 1) * 80 / totalBrands) + 10
            onProgress?.invoke(progress, 100, "导入品牌 ${brandIndex + 1}/$totalBrands: ${brand.brandName}")

            // Each brand's models, colors and images are all inserted before the next progress
            // call.
            importBrand(brand, stats)
        }
        return stats
    }

    internal suspend fun importManifest(manifest: EarphonesManifest) {
        val stats = manifest.statistics
        val versionEntity = ManifestVersionEntity(
            version = manifest.version,
            versionCode = manifest.versionCode,
            lastUpdated = manifest.lastUpdated,
            description = manifest.description,
            totalBrands = stats.totalBrands,
            totalModels = stats.totalModels,
            totalColors = stats.totalColors,
            totalImages = stats.totalImages,
            totalSizeBytes = stats.totalSizeBytes
        )
            // The totals are copied from the manifest, not counted from the imported rows.
            database.manifestVersionDao().insert(versionEntity)

    }

    internal fun readManifest(): EarphonesManifest? {
        return try {
            // Yields null when the asset is missing or parsing throws; Moshi also returns null for
            // a JSON null document.
            context.assets.open("earphones_manifest.json").bufferedReader().use { it.readText() }
                .let { json.adapter(EarphonesManifest::class.java).fromJson(it) }
        } catch (e: Exception) {
            Logger.error("EarphoneImportService", "Read manifest failed", e)
            null
        }
    }

    /**
     * Recursively counts files with a webp, jpg, jpeg or png extension, ignoring case, so "A.PNG"
     * counts and "a.gif" does not. Hidden files, names ending in summary.txt and __MACOSX folders
     * are skipped, and a directory that cannot be listed adds 0.
     */
    internal fun countImages(directory: File): Int {
        // 如果目录不存在，直接返回 0
        if (!directory.exists() || !directory.isDirectory) return 0

        var count = 0
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                // 递归统计子文件夹
                if (!file.name.startsWith("__MACOSX")) {
                    count += countImages(file)
                }
            } else if (file.isFile) {
                // 过滤掉系统垃圾文件，只统计常见图片格式
                if (!file.name.startsWith(".") && !file.name.endsWith("summary.txt")) {
                    val ext = file.extension.lowercase()
                    if (ext in listOf("webp","jpg", "jpeg", "png")) {
                        count++
                    }
                }
            }
        }
        return count
    }

    private suspend fun importBrand(brand: BrandJson, stats: ImportStats) {
        val brandEntity = BrandEntity(
            brandId = brand.brandId,
            brandName = brand.brandName,
            modelCount = brand.models.size
        )
        // Models are linked by this generated row id, not by the brand's JSON brandId.
        val brandIdDb = database.brandDao().insert(brandEntity)
        stats.brandsCount++

        brand.models.forEach { model ->
            importModel(brandIdDb, model, brand.brandName, stats)
        }
    }

    private suspend fun importModel(
        brandIdDb: Long,
        model: ModelJson,
        brandName: String,
        stats: ImportStats
    ) {
        // For example, brand "Sony", model "WF  1000" and display "WF-1000XM5" give "sony wf 1000
        // wf-1000xm5". Whitespace runs collapse to one space and the ends are trimmed.
        val searchKeywords = "${brandName.lowercase()} ${model.modelName.lowercase()} ${model.displayName.lowercase()}"
            .replace("\\s+".toRegex(), " ")
            .trim()

        val modelEntity = EarphoneModelEntity(
            brandId = brandIdDb,
            modelId = model.modelId,
            modelName = model.modelName,
            displayName = model.displayName,
            searchKeywords = searchKeywords,
            earphoneType = if (model.isSingleUnit) 2 else 1,
            isSingleUnit = model.isSingleUnit,
            colorCount = model.colors.size
        )
        val modelIdDb = database.earphoneModelDao().insert(modelEntity)
        stats.modelsCount++

        model.colors.forEach { color ->
            importProduct(modelIdDb, color, stats)
        }
    }

    private suspend fun importProduct(
        modelIdDb: Long,
        color: ColorJson,
        stats: ImportStats
    ) {
        val images = color.images
        // The first image in manifest order is the thumbnail; a color with no images gets a blank
        // path and no image rows.
        val thumbnailPath = if (images.isNotEmpty()) {
            File(getImageDir(), images.first().path).absolutePath
        } else {
            ""
        }
        val productEntity = EarphoneProductEntity(
            modelId = modelIdDb,
            colorId = color.colorId,
            colorName = color.colorName,
            primaryImagePath = thumbnailPath,
            imageCount = images.size,
            totalSizeBytes = images.sumOf { it.size }
        )
        val productIdDb = database.earphoneProductDao().insertProduct(productEntity)
        stats.productsCount++

        images.forEachIndexed { index, image ->
            val imageEntity = EarphoneImageEntity(
                productId = productIdDb,
                imagePath = File(getImageDir(), image.path).absolutePath,
                sizeBytes = image.size,
                isPrimary = index == 0,
                sortOrder = index,
                createdAt = System.currentTimeMillis()
            )
            database.earphoneImageDao().insert(imageEntity)
            stats.imagesCount++
        }
    }

    /**
     * Mutable counters shared by one importBrands call across all of its nested brand, model and
     * product inserts.
     */
    internal data class ImportStats(
        var brandsCount: Int = 0,
        var modelsCount: Int = 0,
        var productsCount: Int = 0,
        var imagesCount: Int = 0
    )
    /**
     * Every extraction target and stored image path is resolved against this folder, which is
     * created on any call that finds it missing.
     */
    fun getImageDir(): File {
        val dir = File(context.filesDir, "earphones")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
    companion object {
        internal const val TAG = "EarphoneImportService"
    }

    /**
     * An import outcome holding either the four row counts, the thrown exception, or a reason the
     * import was skipped.
     */
    sealed class ImportResult {
        data class Success(
            val brandsCount: Int,
            val modelsCount: Int,
            val productsCount: Int,
            val imagesCount: Int
        ) : ImportResult()

        data class Error(val error: Exception) : ImportResult()
        data class Skipped(val reason: String) : ImportResult()
    }
}
