/*
 * Decides whether an installed import version can be trusted, for the skip path in importDataBody.
 * It returns false at the first failed check: the completion flag for the manifest's versionCode,
 * then the image files in the image directory, then the image rows in the database. Both counts
 * are compared with manifest.statistics.totalImages, and any exception also yields false.
 */
package earphone.importer

import com.ap.common.database.model.EarphonesManifest
import earphone.importer.EarphoneImportService.Companion.TAG
import logging.Logger

internal suspend fun EarphoneImportService.verifyImportIntegrity(manifest: EarphonesManifest): Boolean {
    return try {
        val versionCode = manifest.versionCode

        Logger.i(TAG, "========== 完整性校验 ==========")

        // 1. 检查完成标志
        val completeTag = localStore.prefs.getBoolean("import_complete_$versionCode", false)
        if (!completeTag) {
            Logger.w(TAG, "❌ 未找到完成标志")
            return false
        }
        Logger.i(TAG, "✅ 完成标志存在")

        // 2. 检查图片文件数量
        val expectedImages = manifest.statistics.totalImages
        val actualImages = countImages(getImageDir())

        Logger.i(TAG, "图片数量检查: 预期=$expectedImages, 实际=$actualImages")

        // Only a shortfall fails the check: 120 files on disk against 100 expected still passes.
        if (actualImages < expectedImages) {
            Logger.w(TAG, "❌ 图片数量不足（缺少 ${expectedImages - actualImages} 张）")
            return false
        }
        Logger.i(TAG, "✅ 图片数量正确")

        // 3. 检查数据库记录数
        val dbImageCount = database.earphoneImageDao().count()

        Logger.i(TAG, "数据库记录检查: 预期=$expectedImages, 实际=$dbImageCount")

        if (dbImageCount < expectedImages) {
            Logger.w(TAG, "❌ 数据库记录不足（缺少 ${expectedImages - dbImageCount} 条）")
            return false
        }
        Logger.i(TAG, "✅ 数据库记录正确")

        Logger.i(TAG, "========== ✅ 完整性校验通过 ==========")
        true
    } catch (e: Exception) {
        Logger.e(TAG, "完整性校验失败", e)
        false
    }
}
