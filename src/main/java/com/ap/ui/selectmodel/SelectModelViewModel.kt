/*
 * Holds the state behind a brand and model picker as read-only StateFlows, each backed by a
 * mutable flow that the imported helper functions receive through this view model. On creation it
 * starts observing the repository's import state and checks one snapshot of it, either loading
 * brand categories or showing import progress. Picking a brand fills models in one of two ways:
 * built-in brands get fixed enum lists right away, and database brands are loaded asynchronously
 * by row id. Brand ids can only be resolved once the brands list holds entries.
 */
package com.ap.ui.selectmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bluetooth.model.DeviceModelManager
import app.earbud.PodDevice
import app.earphone.EarphoneRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.selectmodel.ui.BrandCategory
import app.selectmodel.ui.ImportProgress
import app.selectmodel.ui.loadBrandCategories
import app.selectmodel.ui.loadBrandModels
import app.selectmodel.ui.observeImportState

/**
 * 品牌型号选择 ViewModel
 */
class SelectModelViewModel(
    val earphoneRepository: EarphoneRepository,
    private val bleDeviceModelManager: DeviceModelManager
) : ViewModel() {

    val TAG = "SelectModelViewModel"

    // 品牌列表（使用 BrandCategory 包装）
    internal val _brands = MutableStateFlow<List<BrandCategory>>(emptyList())
    /**
     * loadModelsForCategory looks up brand ids in this list, so a selection made while it is still
     * empty clears the models.
     */
    val brands: StateFlow<List<BrandCategory>> = _brands.asStateFlow()

    // 当前选中的品类
    internal val _selectedCategory = MutableStateFlow("airpods")
    /**
     * The starting value "airpods" is one of the built-in brand ids handled in
     * loadModelsForCategory.
     */
    val selectedCategory: StateFlow<String> = _selectedCategory.asStateFlow()

    // 当前选中品牌的型号列表（内置品牌使用枚举，数据库品牌使用型号实体）
    internal val _models = MutableStateFlow<List<Any>>(emptyList())
    /**
     * The element type is Any because built-in brands put PodDevice.AirPodsModel values here and
     * database brands put model entities here, so consumers must check each element's type.
     */
    val models: StateFlow<List<Any>> = _models.asStateFlow()

    // 当前选中的品牌名称（用于标题显示）
    private val _selectedBrand = MutableStateFlow<String?>(null)
    val selectedBrand: StateFlow<String?> = _selectedBrand.asStateFlow()

    // 品牌分类是否已加载
    var categoriesLoaded = false

    // 数据库品牌各型号的缩略图路径（按型号 rowId）
    internal val _importStatus = MutableStateFlow<Map<Long, String>>(emptyMap())
    /**
     * Keyed by model rowId, so only entries for database-brand models can match.
     */
    val importStatus = _importStatus.asStateFlow()

    // 品牌加载中状态
    internal val _brandsLoading = MutableStateFlow(false)
    val brandsLoading: StateFlow<Boolean> = _brandsLoading.asStateFlow()

    // 型号加载中状态
    internal val _modelsLoading = MutableStateFlow(false)
    val modelsLoading: StateFlow<Boolean> = _modelsLoading.asStateFlow()

    // 导入进度：当前/总数/消息
    internal val _importProgress = MutableStateFlow<ImportProgress?>(null)
    /**
     * Stays null until init sees an Importing state or another writer sets it.
     */
    val importProgress: StateFlow<ImportProgress?> = _importProgress.asStateFlow()

    // 提示已确认
    val modelFlag = MutableStateFlow(false)

    /**
     * Two independent coroutines are launched, one that keeps observing the import state and one
     * that acts once on the state as it is now.
     */
    init {
        Logger.d(TAG, "========== SelectModelViewModel init ==========")
        Logger.d(TAG, "Repository 实例: $earphoneRepository")

        // 观察导入进度
        viewModelScope.launch { observeImportState(this@SelectModelViewModel) }

        // 检查当前数据导入状态
        viewModelScope.launch {
            // Reading value takes a single snapshot, so this block never reacts to later state
            // changes.
            val state = earphoneRepository.state.value
            Logger.d(TAG, "当前导入状态: $state")
            // Error and Ready both load brand categories, Importing only seeds the progress, and
            // any other state does nothing here.
            when (state) {
                is EarphoneRepository.SyncState.Error -> {
                    Logger.w(TAG, "导入失败: ${state.message}，加载内置品牌")
                    loadBrandCategories()
                }

                is EarphoneRepository.SyncState.Ready -> {
                    Logger.i(TAG, "数据已就绪，直接加载品牌")
                    loadBrandCategories()
                }

                is EarphoneRepository.SyncState.Importing -> {
                    Logger.i(TAG, "正在导入，显示进度: ${state.progress}/${state.total}")
                    // 更新导入进度
                    _importProgress.value = ImportProgress(
                        current = state.progress,
                        total = state.total,
                        message = state.message
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * 加载品牌分类列表
     */
    fun loadBrandCategories() {
        // This class only reads categoriesLoaded and never sets it, so repeat calls from init and
        // from the UI keep reloading until some other code marks it true.
        if (categoriesLoaded) {
            Logger.i(TAG, "loadBrandCategories - 已加载过，跳过")
            return
        }
        // The call with the view model as argument resolves to the imported top-level
        // loadBrandCategories, not to this member, so it does not recurse.
        viewModelScope.launch { loadBrandCategories(this@SelectModelViewModel) }
    }

    /**
     * 选择品牌，加载对应型号列表
     */
    fun loadModelsForCategory(brandId: String) {
        // For an unknown id, models is cleared but selectedBrand keeps its previous value.
        val brand = _brands.value.find { it.id == brandId }
        if (brand == null) {
            Logger.e(
                TAG,
                "loadModelsForCategory - 找不到品牌: $brandId, 当前品牌数: ${_brands.value.size}"
            )
            _models.value = emptyList()
            return
        }

        // 标题显示品牌名称
        val displayName = brand.displayName
        _selectedBrand.value = displayName
        Logger.i(TAG, "loadModelsForCategory - 加载品牌: $displayName")

        // Built-in brands get a fixed list chosen by id, for example "beats" yields ten models,
        // and a built-in id outside the four listed yields an empty list. Other brands leave the
        // current models in place until the helper replaces them, and do nothing at all when
        // brand.brand is null.
        if (brand.isBuiltIn) {
            // 内置品牌：使用枚举型号
            _models.value = when (brandId) {
                "airpods" -> listOf(
                    PodDevice.AirPodsModel.AIRPODS_GEN1,
                    PodDevice.AirPodsModel.AIRPODS_GEN2,
                    PodDevice.AirPodsModel.AIRPODS_GEN3,
                    PodDevice.AirPodsModel.AIRPODS_GEN4,
                    PodDevice.AirPodsModel.AIRPODS_PRO,
                    PodDevice.AirPodsModel.AIRPODS_PRO2,
                    PodDevice.AirPodsModel.AIRPODS_PRO3,
                    PodDevice.AirPodsModel.AIRPODS_MAX,
                )

                "hqb" -> listOf(
                    PodDevice.AirPodsModel.FAKE_AIRPODS_GEN1,
                    PodDevice.AirPodsModel.FAKE_AIRPODS_GEN2,
                    PodDevice.AirPodsModel.FAKE_AIRPODS_PRO,
                    PodDevice.AirPodsModel.FAKE_AIRPODS_GEN3,
                    PodDevice.AirPodsModel.FAKE_AIRPODS_GEN4,
                    PodDevice.AirPodsModel.FAKE_AIRPODS_PRO2,
                    PodDevice.AirPodsModel.FAKE_AIRPODS_PRO3,
                )

                "beats" -> listOf(
                    PodDevice.AirPodsModel.BEATS_X,
                    PodDevice.AirPodsModel.BEATS_FIT_PRO,
                    PodDevice.AirPodsModel.BEATS_FLEX,
                    PodDevice.AirPodsModel.BEATS_SOLO_3,
                    PodDevice.AirPodsModel.BEATS_SOLO_PRO,
                    PodDevice.AirPodsModel.BEATS_STUDIO_3,
                    PodDevice.AirPodsModel.BEATS_STUDIO_BUDS,
                    PodDevice.AirPodsModel.POWERBEATS_3,
                    PodDevice.AirPodsModel.POWERBEATS_4,
                    PodDevice.AirPodsModel.POWERBEATS_PRO,
                )

                "other" -> listOf(
                    PodDevice.AirPodsModel.NORMAL_TWS,
                    PodDevice.AirPodsModel.NORMAL_OVER_EAR,
                    PodDevice.AirPodsModel.NORMAL_EAR_HOOK,
                    PodDevice.AirPodsModel.SAMSUNG_GALAXY_BUDS2,
                    PodDevice.AirPodsModel.HUAWEI_FREEBUDS_PRO,
                    PodDevice.AirPodsModel.REDMI_BUDS4_QCB,
                    PodDevice.AirPodsModel.VIVO_TWS2,
                    PodDevice.AirPodsModel.VIVO_TWS3,
                    PodDevice.AirPodsModel.IQOO_TWS1E,
                    PodDevice.AirPodsModel.OPPO_ENCO_X2,
                    PodDevice.AirPodsModel.ONEPLUS_BUDS_ACE,
                )

                else -> emptyList()
            }
        } else {
            // 远程品牌：按 rowId 加载型号
            brand.brand?.let { localBrand ->
                viewModelScope.launch { loadBrandModels(this@SelectModelViewModel, localBrand.rowId) }
            }
        }
    }

    /**
     * 保存内置型号的用户选择
     */
    fun saveBuiltInModel(model: PodDevice.AirPodsModel, deviceAddress: String, deviceName: String) {
        // Only enum models can be stored this way, keyed by the device address passed in.
        bleDeviceModelManager.storeUserModel(model, deviceAddress, deviceName)
        Logger.d(TAG, "存储内置型号选择: $deviceAddress -> ${model.displayName()}")
    }
}
