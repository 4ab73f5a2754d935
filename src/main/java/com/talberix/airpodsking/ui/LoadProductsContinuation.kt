/*
 * Loads the product models for one earphone id into the view model, switching to the IO dispatcher
 * for the repository call. The loading flag is raised first and always cleared in finally, whether
 * the load succeeds or fails.
 */
package com.talberix.airpodsking.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import product.ModelItem

class LoadProductsContinuation(
    private val viewModel: ColorSelectionViewModel,
    private val earphoneId: Long
) {
    public final suspend operator fun invoke() {
        try {
            viewModel._isLoading.value = true
            // The repository call runs off the caller's dispatcher; the assignments after it run
            // back in the caller's context.
            val models = withContext<List<ModelItem>>(Dispatchers.IO) {
                viewModel.earphoneRepository.getProductsWithImages(earphoneId)
            }
            // Models are sorted by their model's displayName; compareValues puts null names first.
            viewModel._brands.value = models.sortedWith(LoadProductsContinuation.ByDisplayNameComparator())
            Logger.e(viewModel.logTag, "加载颜色成功: ${models.size} 种颜色")
        } catch (e: Exception) {
            Logger.d(viewModel.logTag, "加载颜色失败", e)
            viewModel._brands.value = emptyList()
        } finally {
            viewModel._isLoading.value = false
        }
    }

    /**
     * Ordering example: display names "Pro", null and "Max" sort as null, "Max", "Pro".
     */
    class ByDisplayNameComparator : Comparator<ModelItem> {
        override fun compare(o1: ModelItem, o2: ModelItem): Int {
            return compareValues(o1.modelWithBrand.model.displayName, o2.modelWithBrand.model.displayName)
        }
    }
}
