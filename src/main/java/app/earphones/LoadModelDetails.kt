/*
 * Loads one model's details into the view model's flows, choosing the source by the sign of the
 * id. Negative ids are looked up in memory, first in the current model list and then through
 * findModelById, and the product list is cleared. Other ids are read from the repository in this
 * order: the model, then its brand, then its products with images, and each product's images are
 * logged. Any exception becomes a message in _errorMessage, and the finally block turns
 * _loadingFlow off on every path.
 */
package app.earphones

import android.util.Log
import logging.Logger
import com.ap.ui.compose.earphones.EarphonesViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EarphonesViewModel.loadModelDetails(modelId: Long) {
    _loadingFlow.value = true
    try {
        Logger.e("EarphonesViewModel", "Loading model details for modelId=$modelId")
        
        // 检查是否是静态模型（ID < 0）
        if (modelId < 0) {
            // Negative ids mark static models: -3 takes this branch, while 0 and 5 go to the
            // repository.
            Logger.e("EarphonesViewModel", "Static model detected (ID < 0)")
            
            // 先从当前型号列表中查找
            var model = _modelList.value?.find { it.rowId == modelId }
            Logger.e("EarphonesViewModel", "Found in _models: ${model != null}")
            
            // 如果找不到，从所有静态数据源查找
            if (model == null) {
                Logger.e("EarphonesViewModel", "Searching in all static categories...")
                // This runs only when the current list lacks the id, and model may still be null,
                // in which case null is written to _selectedModel.
                model = findModelById(modelId)
                Logger.e("EarphonesViewModel", "Found in categories: ${model != null}")
            }
            
            _selectedModel.value = model
            Logger.e("EarphonesViewModel", "Selected model: ${model?.displayName}")
            
            // Static models carry no product rows, so products are emptied to keep a previously
            // shown model's products from lingering.
            _products.value = emptyList()
        } else {
            Logger.e("EarphonesViewModel", "Database model detected (ID >= 0)")
            
            Log.i("zpb", "========== 数据库型号加载 ==========")
            
            // 从数据库加载
            Log.i("zpb", "modelId: $modelId")
            // The lookup runs on the IO dispatcher, and a null result is still assigned as the
            // selected model.
            val model = withContext(Dispatchers.IO) {
                repository.getModelById(modelId)
            }
            _selectedModel.value = model
            Logger.e("EarphonesViewModel", "Loaded database model: ${model?.displayName}")
            Log.i("zpb", "型号名称: ${model?.displayName}")
            Log.i("zpb", "品牌ID: ${model?.brandId}")
            
            // 获取品牌信息
            model?.let {
                // This runs only for a non-null model and outside the IO dispatcher. When the
                // model is null, _brand keeps whatever value it held before.
                val brand = repository.getBrandById(it.brandId)
                _brand.value = brand
                Log.i("zpb", "品牌名称: ${brand?.brandName}")
            }
            
            // 从数据库获取产品列表（包含图片）
            val products = withContext(Dispatchers.IO) {
                // Products are fetched by modelId even if the model lookup returned null.
                repository.getProductsWithImages(modelId)
            }
            _products.value = products
            Logger.e("EarphonesViewModel", "Loaded ${products.size} products")
            Log.i("zpb", "商品数量: ${products.size}")
            
            // 遍历每个商品，输出图片信息
            products.forEachIndexed { index, productWithImages ->
                val product = productWithImages.product
                val images = productWithImages.images
                
                Log.i("zpb", "商品 #$index:")
                Log.i("zpb", "  - 颜色: ${product.colorName}")
                Log.i("zpb", "  - 主图路径: ${product.primaryImagePath}")
                Log.i("zpb", "  - 图片数量: ${images.size}")
                
                // Only the first three images of each product are logged, with each file's
                // existence and size; a missing file is reported as 0 bytes.
                images.take(3).forEachIndexed { imgIndex, image ->
                    Log.i("zpb", "    图片 #$imgIndex: ${image.imagePath}")
                    val file = File(image.imagePath)
                    Log.i("zpb", "    存在: ${file.exists()}, 大小: ${if (file.exists()) file.length() else 0L} bytes")
                }
            }
            
            Log.i("zpb", "====================================")
        }
    } catch (e: Exception) {
        Logger.d("EarphonesViewModel", "Failed to load model details", e)
        // The message text embeds e.message, which may be null.
        _errorMessage.value = "加载详情失败: ${e.message}"
    } finally {
        _loadingFlow.value = false
    }
}
