/*
 * Holds one shared repository that checks at startup whether earphone data must be imported and
 * publishes the outcome as a state flow. It also serves brand, model, product and image lookups
 * from the database. initializeOnAppStart runs on a background scope and first sets the state to
 * Checking. It then reads a manifest and verifies integrity, and either goes straight to Ready or
 * runs an import whose progress callback writes Importing values before a final Ready or Error.
 * The lookup methods never read the state, so callers that need imported data should wait for
 * Ready on state.
 */
package app.earphone

import android.content.Context
import com.ap.common.database.BrandEarphoneDatabase
import kotlinx.coroutines.SupervisorJob
import earphone.importer.EarphoneImportService
import earphone.importer.importDataBody
import earphone.importer.verifyImportIntegrity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

/**
 * 耳机图库数据仓库
 * 职责：
 * 1. 管理数据导入流程
 * 2. 提供统一的数据访问接口
 * 3. 管理同步状态
 */
class EarphoneRepository(
    context: Context
) {
    /**
     * The database and the import service are both built from the application context that
     * getInstance passes in.
     */
    private val database = BrandEarphoneDatabase.getDatabase(context)
    private val importRepository = EarphoneImportService(context)

    // 协程作用域
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    // ==================== 状态管理 ====================
    
    /** 数据同步状态 */
    sealed class SyncState {
        /** 空闲状态 */
        object Idle : SyncState()
        
        /** 检查中 */
        object Checking : SyncState()
        
        /** 导入中 */
        data class Importing(
            val progress: Int,
            val total: Int,
            val message: String
        ) : SyncState()
        
        /** 准备就绪 */
        object Ready : SyncState()
        
        /** 错误 */
        data class Error(val message: String) : SyncState()
    }
    
    /**
     * Only this class writes the mutable flow. Outside code sees the read-only state, which starts
     * at Idle and keeps only the latest value.
     */
    private val syncState = MutableStateFlow<SyncState>(SyncState.Idle)
    val state: StateFlow<SyncState> = syncState.asStateFlow()

    companion object {
        /** 单例实例 */
        @Volatile
        private var instance: EarphoneRepository? = null

        /** 获取单例实例（双重检查锁定） */
        fun getInstance(context: Context): EarphoneRepository {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two racing threads from each building
            // a repository.
            return instance ?: synchronized(this) {
                // The application context keeps this long-lived singleton from holding on to an
                // activity.
                instance ?: EarphoneRepository(context.applicationContext).also {
                    instance = it
                    Logger.info("EarphoneRepository", "创建 EarphoneRepository 单例: $it")
                }
            }
        }
    }

    /**
     * 在app启动时初始化
     */
    fun initializeOnAppStart() {
        // SupervisorJob means a failure in this launch does not cancel other jobs on the scope.
        // Calling this method twice starts two independent checks that write the same state.
        scope.launch {
            Logger.info("EarphoneRepository", "========== 协程已启动 ==========")
            
            try {
                // 1. 检查状态
                Logger.info("EarphoneRepository", "开始检查数据导入状态...")
                // Only this Checking write is switched to the main thread; every other state write
                // is made without switching context, which MutableStateFlow permits.
                withContext(Dispatchers.Main) {
                    syncState.value = SyncState.Checking
                    Logger.info("EarphoneRepository", "状态已更新为: Checking (${syncState.value})")
                }
                
                // A missing manifest (null) means import. With a manifest, import only if
                // verification fails; for example, a manifest that verifies true gives
                // needsImport=false.
                val needsImport = importRepository.readManifest()?.let { !importRepository.verifyImportIntegrity(it) } ?: true
                
                Logger.info("EarphoneRepository", "检查结果: needsImport=$needsImport")
                
                if (!needsImport) {
                    // 2a. 无需导入
                    Logger.info("EarphoneRepository", "数据已存在且为最新，无需导入 ✓")
                    syncState.value = SyncState.Ready
                } else {
                    // 2b. 需要导入
                    Logger.info("EarphoneRepository", "需要导入数据，开始导入...")
                    
                    // With forceReimport=false, each callback replaces the state with a fresh
                    // Importing value, for example Importing(3, 10, message).
                    val result = importRepository.importDataBody(
                        forceReimport = false,
                        progressCallback = { progress, total, message ->
                            syncState.value = SyncState.Importing(progress, total, message)
                        }
                    )
                    
                    Logger.info("EarphoneRepository", "导入完成，结果: $result")

                    // Success and Skipped both end in Ready, and Error carries the error message
                    // or fixed fallback text. Any other result leaves the last Importing or
                    // Checking state in place.
                    when (result) {
                        is EarphoneImportService.ImportResult.Success -> {
                            Logger.info("EarphoneRepository", "数据导入成功 ✓")
                            syncState.value = SyncState.Ready
                        }

                        is EarphoneImportService.ImportResult.Error -> {
                            Logger.warn("EarphoneRepository", "数据导入失败: ${result.error.message}")
                            syncState.value = SyncState.Error(result.error.message ?: "未知错误")
                        }

                        is EarphoneImportService.ImportResult.Skipped -> {
                            Logger.info("EarphoneRepository", "数据导入已跳过: ${result.reason}")
                            syncState.value = SyncState.Ready
                        }
                        
                        else -> {
                            // 其他结果不更新状态
                        }
                    }
                }
            } catch (e: Exception) {
                // 捕获异常并更新为错误状态
                Logger.error("EarphoneRepository", "初始化数据时发生异常 ✗", e)
                // Any exception from the check or the import ends as Error with its message, or
                // the fallback text when the message is null.
                syncState.value = SyncState.Error(e.message ?: "未知错误")
            }
            
            Logger.info("EarphoneRepository", "========== 协程执行完成 ==========")
        }
    }

    /**
     * 获取所有品牌
     */
    suspend fun getAllBrands() = withContext(Dispatchers.IO) {
        // Each lookup switches to the IO dispatcher itself, so callers may invoke it from the main
        // thread. The return type is whatever the DAO method returns.
        database.brandDao().getAll()
    }

    /**
     * 根据ID获取品牌
     */
    suspend fun getBrandById(brandId: Long) = withContext(Dispatchers.IO) {
        database.brandDao().getById(brandId)
    }

    /**
     * 根据品牌ID获取型号
     */
    suspend fun getModelsByBrand(brandId: Long) = withContext(Dispatchers.IO) {
        database.earphoneModelDao().getModelsByBrandId(brandId)
    }

    /**
     * 根据ID获取型号
     */
    suspend fun getModelById(modelId: Long) = withContext(Dispatchers.IO) {
        database.earphoneModelDao().getModelById(modelId)
    }

    /**
     * 根据型号ID获取产品
     */
    suspend fun getProductsWithImages(modelId: Long) = withContext(Dispatchers.IO) {
        database.earphoneProductDao().getProductsByModelId(modelId)
    }

    /**
     * 根据ID获取产品
     */
    suspend fun getProductById(productId: Long) = withContext(Dispatchers.IO) {
        database.earphoneProductDao().getProductById(productId)
    }

    /**
     * 根据产品ID获取图片
     */
    suspend fun getImagesByProductId(productId: Long) = withContext(Dispatchers.IO) {
        database.earphoneImageDao().getByProductId(productId)
    }

    /**
     * 获取型号的代表图片路径
     */
    suspend fun getModelThumbnail(modelId: Long) = withContext(Dispatchers.IO) {
        // The thumbnail path is looked up by model ID through the product DAO rather than the
        // image DAO.
        database.earphoneProductDao().getPrimaryImagePath(modelId)
    }
}
