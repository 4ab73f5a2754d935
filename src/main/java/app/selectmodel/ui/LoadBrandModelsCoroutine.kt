/*
 * Loads one brand's models and publishes them sorted by name. It then looks up a thumbnail path
 * for each model and publishes a map from model rowId to that path. If any step throws, both the
 * models and the map are reset to empty.
 */
package app.selectmodel.ui

import logging.Logger
import com.ap.ui.selectmodel.SelectModelViewModel

/** 加载品牌型号及其缩略图 */
internal suspend fun loadBrandModels(viewModel: SelectModelViewModel, brandId: Long) {
        // The models have their own loading flag, apart from the brand list's.
        viewModel._modelsLoading.value = true
        try {
            Logger.e(viewModel.TAG, "开始加载品牌型号: brandId=$brandId")

            // 从数据库获取型号列表
            val modelEntities = viewModel.earphoneRepository.getModelsByBrand(brandId)

            Logger.e(viewModel.TAG, "查询到 ${modelEntities.size} 个型号")

            // 更新模型列表（按名称排序）
            viewModel._models.value = modelEntities.sortedWith(ModelSortComparator())

            // 加载每个型号的缩略图
            val importStatusMap = mutableMapOf<Long, String>()
            // Order does not matter here because the result is keyed by rowId. Models with no
            // thumbnail are left out of the map rather than mapped to null.
            for (modelEntity in modelEntities) {
                val modelId = modelEntity.rowId
                val thumbnailPath = viewModel.earphoneRepository.getModelThumbnail(modelId)
                if (thumbnailPath != null) {
                    importStatusMap[modelId] = thumbnailPath
                }
            }

            viewModel._importStatus.value = importStatusMap

            Logger.e(
                    viewModel.TAG,
                    "加载品牌型号成功: ${modelEntities.size} 个型号, ${importStatusMap.size} 个缩略图"
            )
        } catch (e: Exception) {
            Logger.d(viewModel.TAG, "加载品牌型号失败: brandId=$brandId", e)
            // The models were published before the thumbnail lookups ran. A thumbnail failure
            // therefore also replaces the visible model list with an empty one.
            viewModel._models.value = emptyList()
            viewModel._importStatus.value = emptyMap()
        } finally {
            viewModel._modelsLoading.value = false
            Logger.e(viewModel.TAG, "完成加载，isLoading=false")
        }
    }
