/*
 * Decides whether the bundled earphone data must be imported and, if so, runs the whole import. It
 * compares the version code stored in preferences with the manifest's. When the stored code is not
 * lower and no reimport is forced, verifyImportIntegrity chooses between Skipped and a fresh
 * import. The import clears old data, extracts images, stores the manifest and brands, and then
 * records the version in preferences.
 */
package earphone.importer

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import earphone.importer.EarphoneImportService.Companion.TAG
import earphone.importer.EarphoneImportService.ImportResult
import logging.Logger

/**
 * Runs a full import unless the installed version is current and passes the integrity check. Any
 * exception becomes Error, so callers never see a throw from this body.
 */
internal suspend fun EarphoneImportService.importDataBody(
    forceReimport: Boolean,
    progressCallback: ((current: Int, total: Int, message: String) -> Unit)?,
): ImportResult {
    return try {
        Logger.d(TAG, "Start import earphone data, forceReimport=$forceReimport")

        // 1. 读取 manifest
        progressCallback?.invoke(0, 100, "读取资源包信息...")
        // A null manifest ends the run with Error before any data is touched. This return leaves
        // the whole function, not only the try.
        val manifest = readManifest()
            ?: return ImportResult.Error(IOException("Failed to read manifest"))

        val versionCode = manifest.versionCode

        Logger.i(TAG, "manifest 版本: ${manifest.version} (code: $versionCode)")

        // 2. 检查版本
        val installedVersionCode = localStore.prefs.getInt("version_code", 0)
        val installedVersionName = localStore.prefs.getString("version", null)
        // A missing stored code reads as 0, so on a first run any positive manifest code, such as
        // 3, gives needUpdate true and goes straight to the import. A stored 3 against a manifest
        // 3 gives false.
        val needUpdate = (localStore.prefs.getInt("version_code", 0) < versionCode)

        Logger.i(TAG, "已安装版本: $installedVersionName (code: $installedVersionCode), 需要更新: $needUpdate")

        // 3. 如果不需要更新，执行完整性校验
        if (!forceReimport && !needUpdate) {
            Logger.i(TAG, "版本已安装，开始完整性校验...")

            // The check counts image files on disk and queries the database, so it runs on the IO
            // dispatcher.
            val integrityValid = withContext(Dispatchers.IO) {
                verifyImportIntegrity(manifest)
            }

            if (integrityValid) {
                Logger.d(TAG, "Version $versionCode already installed and integrity verified, skip import")
                return ImportResult.Skipped("Already installed version ${manifest.version}")
            } else {
                Logger.w(TAG, "Version $versionCode installed but integrity check failed, re-importing...")
                // 不要 return，继续执行导入流程
            }
        }

        // 4. 开始导入流程
        Logger.d(TAG, "Start importing version ${manifest.version} (code: $versionCode)")

        // 5. 清理旧数据和旧图片
        progressCallback?.invoke(5, 100, "清理旧数据...")
        runImport()

        // Old images are removed before extraction, so files from an earlier version cannot add to
        // the count that the integrity check compares.
        clearDirectory()
        Logger.i(TAG, "已清理旧数据和旧图片")

        // 6. 解压图片资源
        Logger.i(TAG, "========== 开始解压图片 ==========")
        progressCallback?.invoke(8, 100, "解压图片资源...")
        extractAssets()
        Logger.i(TAG, "========== 解压完成 ==========")


        // 6. 保存 manifest
        progressCallback?.invoke(10, 100, "保存版本信息...")
        importManifest(manifest)

        // 7. 导入品牌、型号、产品和图片信息
        val importStats = importBrands(manifest.brands, progressCallback)

        // 8. 更新安装状态
        progressCallback?.invoke(95, 100, "更新安装状态...")
        val now = System.currentTimeMillis()
        // This runs only after importBrands returns; an exception before it goes to the catch and
        // leaves this step undone.
        database.manifestVersionDao().updateInstallation(now)

        // 9. 保存版本记录
        progressCallback?.invoke(98, 100, "保存版本记录...")

        localStore.prefs.edit().putString("version", manifest.version).apply()
        localStore.prefs.edit().putInt("version_code", versionCode).apply()
        // Each key is written with its own apply. The completion flag for this versionCode is
        // written after them, and it is the first thing verifyImportIntegrity checks.
        localStore.prefs.edit().putLong("installed_time", System.currentTimeMillis()).apply()

        // 10. 标记导入完成
        localStore.prefs.edit().putBoolean("import_complete_$versionCode", true).apply()

        Logger.i(TAG, "✅ 已标记导入完成")

        progressCallback?.invoke(100, 100, "导入完成！")
        Logger.d(
            TAG,
            "Import completed: brands=${importStats.brandsCount}, models=${importStats.modelsCount}, " +
                "products=${importStats.productsCount}, images=${importStats.imagesCount}"
        )
        ImportResult.Success(
            brandsCount = importStats.brandsCount,
            modelsCount = importStats.modelsCount,
            productsCount = importStats.productsCount,
            imagesCount = importStats.imagesCount
        )
    } catch (e: Exception) {
        Logger.e(TAG, "Import failed", e)
        ImportResult.Error(e)
    }
}
