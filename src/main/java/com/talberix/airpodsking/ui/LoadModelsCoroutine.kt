/*
 * Loads one brand's earphone models into the view model's state and runs as a suspend block with a
 * CoroutineScope receiver. The loading flag is set before the query and cleared in finally, so it
 * resets on both success and failure.
 */
package com.talberix.airpodsking.ui

import app.data.EarphoneModelEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

class LoadModelsCoroutine(
    private val viewModel: BrandModelsViewModel,
    private val brandId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel._isLoading.value = true
            // The repository call runs on the IO dispatcher, and the result is sorted by model
            // name before it is published.
            val data: List<EarphoneModelEntity> = withContext(Dispatchers.IO) {
                viewModel.earphoneRepository.getModelsByBrand(brandId)
            }
            viewModel._brands.value = data.sortedWith(ModelNameComparator())
            Logger.e(viewModel.logTag, "加载型号成功: ${data.size} 个型号")
        } catch (e: Exception) {
            Logger.d(viewModel.logTag, "加载型号失败", e)
            // On any exception the list is replaced with an empty one rather than keeping earlier
            // values.
            viewModel._brands.value = emptyList()
        } finally {
            viewModel._isLoading.value = false
        }
    }
}
