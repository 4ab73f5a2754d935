/*
 * Holds the state for the brand earphone screens as StateFlows, each exposed read-only beside its
 * mutable backing field. On creation it starts an import-state observer and loads the brand
 * category list. That list merges three fixed categories, one entry per database brand from the
 * repository and a final catch-all, ordered by sortOrder. The companion builds in-memory model
 * entities from the PodDevice.AirPodsModel enum, grouped by DeviceCategory, and findModelById
 * searches those lists by their negative row ids. The loading and error flows are set around the
 * category load, and Factory creates the ViewModel from its two constructor arguments.
 */
package com.ap.ui.compose.earphones

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.bluetooth.model.DeviceModelManager
import app.data.BrandEntity
import app.data.EarphoneModelEntity
import app.device.model.DeviceEntry
import app.earbud.PodDevice
import app.earphone.EarphoneRepository
import logging.Logger
import app.privacy.DeviceCategory
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import product.ModelItem

/**
 * 品牌耳机视图模型
 */
class EarphonesViewModel(
    application: Application,
    bleDeviceModelManager: DeviceModelManager
) : AndroidViewModel(application) {

    internal val TAG = "EarphonesViewModel"

    /**
     * Instance obtained through getInstance with the application; init reads its sync state and
     * loadBrandCategories reads the database brands from it.
     */
    internal val repository = EarphoneRepository.getInstance(application)

    // 类别列表（顶层）
    internal val _categories = MutableStateFlow<List<DeviceEntry>>(emptyList())
    /**
     * In this class only loadBrandCategories writes the backing flow, so this stays empty until
     * the first load finishes or fails.
     */
    val categoryFlow: StateFlow<List<DeviceEntry>> = _categories.asStateFlow()

    // 品牌列表
    private val _brands = MutableStateFlow<List<DeviceEntry>?>(null)
    val brandsFlow: StateFlow<List<DeviceEntry>?> = _brands.asStateFlow()

    companion object {
        /**
         * 根据类别构建型号列表
         */
        internal fun buildModelsForBrand(brand: DeviceCategory): List<EarphoneModelEntity> {
            // Takes every enum value except NO_SAVE_MODEL in declaration order, so the returned
            // list follows enum order.
            val allModels = PodDevice.AirPodsModel.values().toList()
                .filter { it != PodDevice.AirPodsModel.NO_SAVE_MODEL }
            val modelsForBrand = allModels.filter { model ->
                getBrandForModel(model) == brand
            }
            // rowId is minus the ordinal minus 1000, so ordinal 0 gives -1000 and ordinal 7 gives
            // -1007; each model gets a distinct id that findModelById can match. brandId is fixed
            // at -1, and searchKeywords is the lowercased display name.
            return modelsForBrand.map { model ->
                EarphoneModelEntity(
                    rowId = -model.ordinal.toLong() - 1000,
                    brandId = -1,
                    modelName = model.name,
                    displayName = model.displayName,
                    modelId = model.name,
                    searchKeywords = model.displayName.lowercase(),
                    isSingleUnit = model.isSingleUnit,
                )
            }
        }

        /**
         * 根据模型获取所属品牌
         */
        private fun getBrandForModel(model: PodDevice.AirPodsModel): DeviceCategory {
            // Checked before the when, so a model whose isBrandModel() is true goes to
            // BRAND_EARPHONE even if it also appears in a list below.
            if (model.isBrandModel()) {
                return DeviceCategory.BRAND_EARPHONE
            }
            // A model that is neither a brand model nor named in one of these three lists falls
            // through to OTHER.
            return when (model) {
                PodDevice.AirPodsModel.AIRPODS_GEN4,
                PodDevice.AirPodsModel.AIRPODS_GEN1,
                PodDevice.AirPodsModel.AIRPODS_PRO3,
                PodDevice.AirPodsModel.AIRPODS_GEN3,
                PodDevice.AirPodsModel.AIRPODS_PRO2,
                PodDevice.AirPodsModel.AIRPODS_MAX,
                PodDevice.AirPodsModel.AIRPODS_GEN2,
                PodDevice.AirPodsModel.AIRPODS_PRO -> DeviceCategory.AIRPODS
                PodDevice.AirPodsModel.BEATS_SOLO_BUDS,
                PodDevice.AirPodsModel.BEATS_FIT_PRO,
                PodDevice.AirPodsModel.BEATS_SOLO_3,
                PodDevice.AirPodsModel.BEATS_SOLO_PRO,
                PodDevice.AirPodsModel.BEATS_STUDIO_BUDS,
                PodDevice.AirPodsModel.BEATS_FLEX,
                PodDevice.AirPodsModel.BEATS_STUDIO_3,
                PodDevice.AirPodsModel.BEATS_STUDIO_BUDS_PLUS,
                PodDevice.AirPodsModel.BEATS_X,
                PodDevice.AirPodsModel.BEATS_STUDIO_PRO,
                PodDevice.AirPodsModel.POWERBEATS_PRO,
                PodDevice.AirPodsModel.POWERBEATS_3,
                PodDevice.AirPodsModel.BEATS_SOLO_4,
                PodDevice.AirPodsModel.POWERBEATS_4 -> DeviceCategory.BEATS
                PodDevice.AirPodsModel.FAKE_AIRPODS_GEN1,
                PodDevice.AirPodsModel.FAKE_AIRPODS_GEN2,
                PodDevice.AirPodsModel.FAKE_AIRPODS_GEN3,
                PodDevice.AirPodsModel.FAKE_AIRPODS_GEN4,
                PodDevice.AirPodsModel.FAKE_AIRPODS_PRO,
                PodDevice.AirPodsModel.FAKE_AIRPODS_PRO2,
                PodDevice.AirPodsModel.FAKE_AIRPODS_PRO3 -> DeviceCategory.HQB
                else -> DeviceCategory.OTHER
            }
        }
    }

    // ==================== 品牌相关 StateFlow ====================

    private val _brandCategory = MutableStateFlow<List<DeviceEntry>>(emptyList())
    val brandCategoryFlow: StateFlow<List<DeviceEntry>> = _brandCategory.asStateFlow()

    private val _brandList = MutableStateFlow<Map<DeviceCategory, List<EarphoneModelEntity>>>(emptyMap())
    val brandListFlow: StateFlow<Map<DeviceCategory, List<EarphoneModelEntity>>> = _brandList.asStateFlow()

    internal val _selectedModel = MutableStateFlow<EarphoneModelEntity?>(null)
    val selectedModelFlow: StateFlow<EarphoneModelEntity?> = _selectedModel.asStateFlow()

    internal val _modelList = MutableStateFlow<List<EarphoneModelEntity>?>(null)
    val modelListFlow: StateFlow<List<EarphoneModelEntity>?> = _modelList.asStateFlow()

    private val _selectedBrand = MutableStateFlow<List<DeviceEntry>>(emptyList())
    val selectedBrandFlow: StateFlow<List<DeviceEntry>> = _selectedBrand.asStateFlow()

    internal val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()

    internal val _errorMessage = MutableStateFlow<String?>(null)
    val errorState: StateFlow<String?> = _errorMessage.asStateFlow()

    /** The detail page's model: its brand, and its products (one per colour) with their images. */
    internal val _brand = MutableStateFlow<BrandEntity?>(null)
    val brand: StateFlow<BrandEntity?> = _brand.asStateFlow()
    internal val _products = MutableStateFlow<List<ModelItem>>(emptyList())
    val products: StateFlow<List<ModelItem>> = _products.asStateFlow()

    /** The title of the models shown, and their thumbnails by model row. */
    internal val importProgress = MutableStateFlow<String?>(null)
    internal val brandList = MutableStateFlow<Map<Long, String?>>(emptyMap())

    // ==================== 数据导入进度 ====================

    data class ImportProgress(val current: Int, val total: Int, val message: String)

    /**
     * Carries current and total counts plus a message, unlike the String-typed importProgress
     * declared above.
     */
    internal val _importProgress = MutableStateFlow<ImportProgress?>(null)
    val importProgressFlow: StateFlow<ImportProgress?> = _importProgress.asStateFlow()

    init {
        // Runs concurrently with the second coroutine below and receives this ViewModel as its
        // argument.
        viewModelScope.launch {
            observeImportState(this@EarphonesViewModel)
        }
        viewModelScope.launch {
            // Reads the current value once. Both branches only log, and loadBrandCategories runs
            // whether or not the state is Ready.
            val currentState = repository.state.value
            Logger.log(TAG, "init - 当前导入状态: $currentState")
            if (currentState is EarphoneRepository.SyncState.Ready) {
                Logger.log(TAG, "init - 数据已完成，直接加载品牌")
            } else {
                Logger.log(TAG, "init - 数据未完成，先加载静态品牌")
            }
            loadBrandCategories()
        }
    }

    /**
     * 在各品牌的内置型号中按 rowId 查找型号
     */
    internal fun findModelById(modelId: Long): EarphoneModelEntity? {
        // Searches these four categories in order and rebuilds each list on every call. Models
        // classified as BRAND_EARPHONE are not searched, so their ids return null. For example,
        // -1003 finds the model with ordinal 3 when that model falls into one of these categories.
        for (brand in listOf(DeviceCategory.AIRPODS, DeviceCategory.BEATS, DeviceCategory.HQB, DeviceCategory.OTHER)) {
            val found = buildModelsForBrand(brand).firstOrNull { it.rowId == modelId }
            if (found != null) {
                return found
            }
        }
        return null
    }

    /**
     * 加载品牌类别列表
     */
    fun loadBrandCategories() {
        viewModelScope.launch {
            // Raised before any work; the finally block lowers it whether the load succeeds or
            // throws.
            _loadingFlow.value = true
            try {
                // The fixed entries take sortOrder 1 to 3 so they lead the sorted list.
                val entries = mutableListOf<DeviceEntry>(
                    DeviceEntry.StaticEntry("airpods", "AirPods", 1, DeviceCategory.AIRPODS),
                    DeviceEntry.StaticEntry("beats", "Beats", 2, DeviceCategory.BEATS),
                    DeviceEntry.StaticEntry("hqb", "华强北", 3, DeviceCategory.HQB)
                )
                val dbBrands = repository.getAllBrands()
                dbBrands.forEach { brand ->
                    entries.add(
                        DeviceEntry.DatabaseEntry(
                            brandId = brand.rowId,
                            itemId = "db_${brand.rowId}",
                            displayName = brand.brandName,
                            sortOrder = brand.rowId.toInt() + 4,
                            count = brand.modelCount
                        )
                    )
                }
                // Added last with sortOrder 10000 so it ends the list unless a database brand
                // reaches that value.
                entries.add(DeviceEntry.StaticEntry("other", "其他", 10000, DeviceCategory.OTHER))
                // Ordering uses sortOrder alone, through ModelNameComparator.
                _categories.value = entries.sortedWith(ModelNameComparator())
            } catch (e: Exception) {
                // Any failure, including one from getAllBrands, drops the partly built list. The
                // fallback holds only the four fixed entries, with the catch-all at sortOrder 4
                // instead of 10000.
                _errorMessage.value = "加载品牌失败: ${e.message}"
                _categories.value = listOf(
                    DeviceEntry.StaticEntry("airpods", "AirPods", 1, DeviceCategory.AIRPODS),
                    DeviceEntry.StaticEntry("beats", "Beats", 2, DeviceCategory.BEATS),
                    DeviceEntry.StaticEntry("hqb", "华强北", 3, DeviceCategory.HQB),
                    DeviceEntry.StaticEntry("other", "其他", 4, DeviceCategory.OTHER)
                )
            } finally {
                _loadingFlow.value = false
            }
        }
    }

    /**
     * ViewModel Factory
     */
    class Factory(
        private val application: Application,
        private val bleDeviceModelManager: DeviceModelManager
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom is true when modelClass is EarphonesViewModel or one of its
            // supertypes; any other requested class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(EarphonesViewModel::class.java)) {
                return EarphonesViewModel(application, bleDeviceModelManager) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
