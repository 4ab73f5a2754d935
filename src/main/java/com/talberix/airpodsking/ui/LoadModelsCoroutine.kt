package com.talberix.airpodsking.ui

import app.data.EarphoneModelEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.earphone.GetModelsByBrandContinuation

/**
 * Loads the models for one brand on the IO dispatcher and publishes them sorted by name.
 */
class LoadModelsCoroutine(
    private val viewModel: BrandModelsViewModel,
    private val brandId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.loadingState.value = true
            val data: List<EarphoneModelEntity> = withContext(
                Dispatchers.IO,
                GetModelsByBrandContinuation(viewModel.earphoneRepository, brandId, null)
            )
            viewModel.brandsState.value = data.sortedWith(ModelNameComparator())
            Logger.e(viewModel.logTag, "加载型号成功: ${data.size} 个型号")
        } catch (e: Exception) {
            Logger.d(viewModel.logTag, "加载型号失败", e)
            // On failure the list is cleared, so the screen shows no models instead of stale ones.
            viewModel.brandsState.value = emptyList()
        } finally {
            // The loading flag is cleared in finally, so it resets on success and on failure
            // alike.
            viewModel.loadingState.value = false
        }
    }
}
