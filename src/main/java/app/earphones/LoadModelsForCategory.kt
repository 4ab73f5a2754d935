/*
 * Fills the model list for a category key and sets importProgress to a label for it. Keys prefixed
 * "db_" carry a brand id: the brand and its models come from the repository, and a thumbnail is
 * then fetched for each model into brandList. The fixed keys map to DeviceCategory values built in
 * memory, and any other key gives an empty list. The loading flag is cleared in finally, and a
 * failure sets _errorMessage.
 */
package app.earphones

import android.util.Log
import app.privacy.DeviceCategory
import com.ap.ui.compose.earphones.EarphonesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EarphonesViewModel.loadModelsForCategory(category: String) {
    _loadingFlow.value = true
    try {
        if (category.startsWith("db_")) {
            // "db_12" gives brand id 12, while "db_x" fails to parse and falls back to 0.
            val brandId = category.removePrefix("db_").toLongOrNull() ?: 0L
            val brand = repository.getBrandById(brandId)
            importProgress.value = brand?.brandName

            val models = withContext(Dispatchers.IO) {
                repository.getModelsByBrand(brandId)
            }
            _modelList.value = models
            
            // 加载各型号的缩略图
            val thumbnails = mutableMapOf<Long, String?>()
            // Thumbnails are fetched one model at a time, each with its own IO switch. Models with
            // a null thumbnail are left out of the map, which is keyed by rowId.
            models.forEach { model ->
                val thumbnail = withContext(Dispatchers.IO) {
                    repository.getModelThumbnail(model.rowId)
                }
                if (thumbnail != null) {
                    thumbnails[model.rowId] = thumbnail
                    Log.d("zpb", "型号 ${model.displayName} 缩略图: $thumbnail")
                }
            }
            brandList.value = thumbnails
        } else {
            when (category) {
                "airpods" -> {
                    importProgress.value = "AirPods"
                    _modelList.value = EarphonesViewModel.buildModelsForBrand(DeviceCategory.AIRPODS)
                }
                "beats" -> {
                    importProgress.value = "Beats"
                    _modelList.value = EarphonesViewModel.buildModelsForBrand(DeviceCategory.BEATS)
                }
                "hqb" -> {
                    importProgress.value = "华强北"
                    _modelList.value = EarphonesViewModel.buildModelsForBrand(DeviceCategory.HQB)
                }
                "other" -> {
                    importProgress.value = "其他"
                    _modelList.value = EarphonesViewModel.buildModelsForBrand(DeviceCategory.OTHER)
                }
                else -> {
                    importProgress.value = "未知分类"
                    _modelList.value = emptyList()
                }
            }
            // This clears thumbnails left from an earlier "db_" category.
            brandList.value = emptyMap()
        }
    } catch (e: Exception) {
        // If a thumbnail fetch throws, _modelList has already been replaced while brandList keeps
        // its old map.
        _errorMessage.value = "加载型号失败: ${e.message}"
    } finally {
        _loadingFlow.value = false
    }
}
