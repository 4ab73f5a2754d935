/*
 * Mirrors each repository sync state into the view model's import progress and starts brand
 * loading once syncing ends. Idle, Ready and Error clear the progress to null. Checking shows a
 * fixed value, and Importing copies the repository's own counts and message. Ready and Error both
 * start brand loading, but only while categoriesLoaded is still false.
 */
package app.selectmodel.ui

import app.earphone.EarphoneRepository
import logging.Logger
import com.ap.ui.selectmodel.SelectModelViewModel
import kotlinx.coroutines.flow.FlowCollector

class ImportStateCollector(
    private val model: SelectModelViewModel,
) : FlowCollector<EarphoneRepository.SyncState> {
    override suspend fun emit(value: EarphoneRepository.SyncState) {
                Logger.e(model.TAG, "========== 状态变化: $value ==========")
                when (value) {
                    is EarphoneRepository.SyncState.Idle -> {
                        Logger.d(model.TAG, "状态: 空闲 - 等待后台初始化")
                        model._importProgress.value = null
                    }
                    is EarphoneRepository.SyncState.Checking -> {
                        Logger.d(model.TAG, "状态: 检查中")
                        // Checking carries no counts of its own, so it always shows 0 out of 100.
                        model._importProgress.value = ImportProgress(0, 100, "正在检查数据...")
                    }
                    is EarphoneRepository.SyncState.Importing -> {
                        Logger.d(model.TAG, "状态: 导入中 ${value.progress}/${value.total}")
                        model._importProgress.value =
                                ImportProgress(value.progress, value.total, value.message)
                    }
                    is EarphoneRepository.SyncState.Ready -> {
                        Logger.e(model.TAG, "状态: 已完成 ✓")
                        model._importProgress.value = null
                        // 初始化完成后加载品牌列表
                        if (!model.categoriesLoaded) {
                            Logger.e(model.TAG, "→ 加载品牌分类")
                            // The top-level loadBrandCategories function sets categoriesLoaded to
                            // true on both success and failure. After that, later Ready or Error
                            // states skip this call.
                            model.loadBrandCategories()
                        } else {
                            Logger.d(model.TAG, "→ 品牌已加载，跳过")
                        }
                    }
                    is EarphoneRepository.SyncState.Error -> {
                        Logger.e(model.TAG, "状态: 错误 ✗ - ${value.message}")
                        // Error clears the progress just as Ready does. Unlike Ready, it logs
                        // nothing when the brands are already loaded.
                        model._importProgress.value = null
                        // 即使出错也要加载品牌列表（使用内置品牌）
                        if (!model.categoriesLoaded) {
                            Logger.e(model.TAG, "→ 加载内置品牌")
                            model.loadBrandCategories()
                        }
                    }
                }
            }
        }
