/*
 * Builds the brand list for model selection: database brands sorted by name, then three fixed
 * built-in entries, then an "other" entry. It publishes the list to _brands, marks
 * categoriesLoaded and asks the view model to load models for the list's first entry. If anything
 * in that sequence throws, it publishes a fixed four-entry list and loads models for "airpods"
 * instead. _brandsLoading stays true for the whole run and is cleared in finally.
 */
package app.selectmodel.ui

import logging.Logger
import com.ap.ui.selectmodel.SelectModelViewModel

internal suspend fun loadBrandCategories(viewModel: SelectModelViewModel) {
        viewModel._brandsLoading.value = true
        try {
            Logger.e(viewModel.TAG, "========== 开始加载品牌分类 ==========")

            // 1. 内置品牌
            val builtInBrands =
                    listOf(
                            BrandCategory("airpods", "AirPods", true, null),
                            BrandCategory("beats", "Beats", true, null),
                            BrandCategory("hqb", "华强北", true, null)
                    )
            Logger.e(viewModel.TAG, "内置品牌: ${builtInBrands.size}")

            // 2. 其他分类（排在列表最后）
            val otherBrand = BrandCategory("other", "其他", true, null)

            // 3. 在线品牌（从数据库动态获取）
            Logger.e(viewModel.TAG, "查询数据库品牌...")
            // Database ids are prefixed, so rowId 7 becomes "brand_7". None of them can match a
            // built-in id such as "airpods".
            val onlineBrands =
                    viewModel.earphoneRepository.getAllBrands().sortedWith(BrandSortComparator()).map { brand ->
                BrandCategory(
                                id = "brand_${brand.rowId}",
                                displayName = brand.brandName,
                                isBuiltIn = false,
                                brand = brand
                        )
            }
            Logger.e(viewModel.TAG, "查询到 ${onlineBrands.size} 个数据库品牌")

            // 4. 合并列表
            val finalBrands = onlineBrands + builtInBrands + otherBrand

            // 5. 更新UI
            viewModel._brands.value = finalBrands
            viewModel.categoriesLoaded = true

            Logger.e(viewModel.TAG, "========== 品牌分类加载成功 ==========")
            // The built-in count adds 1 for "other". With 5 database brands, the total is 9,
            // logged as 4 built-in plus 5 database.
            Logger.e(
                    viewModel.TAG,
                    "总计: ${finalBrands.size} 个品牌 (${builtInBrands.size + 1} 内置 + ${onlineBrands.size} 数据库)"
            )

            // 自动加载第一个品牌的型号
            if (finalBrands.isNotEmpty()) {
                // The list always holds at least the four fixed entries, so this branch always
                // runs. The first entry is the first database brand by name, or "airpods" when the
                // database has none.
                val firstBrand = finalBrands.first()
                Logger.d(viewModel.TAG, "自动加载第一个品牌的型号: ${firstBrand.id}")
                // 加载第一个品牌的型号
                viewModel.loadModelsForCategory(firstBrand.id)
            }
        } catch (e: Exception) {
            // Any exception from the query, the list building or loadModelsForCategory ends up
            // here.
            Logger.d(viewModel.TAG, "加载品牌分类失败", e)
            // 失败时加载内置品牌
            val fallbackBrands =
                    listOf(
                            BrandCategory("airpods", "AirPods", true, null),
                            BrandCategory("beats", "Beats", true, null),
                            BrandCategory("hqb", "华强北", true, null),
                            BrandCategory("other", "其他", true, null)
                    )
            // The fallback list matches the normal list without its database entries, in the same
            // order.
            viewModel._brands.value = fallbackBrands
            viewModel.categoriesLoaded = true

            // 自动加载第一个品牌的型号
            viewModel.loadModelsForCategory("airpods")
        } finally {
            // Runs after both the normal path and the fallback, so the loading flag never stays
            // set.
            viewModel._brandsLoading.value = false
            Logger.e(viewModel.TAG, "loadBrandCategories 完成，isLoading=false")
        }
    }
