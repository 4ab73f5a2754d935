/*
 * Declares the product queries answered by EarphoneProductDaoImpl: one product by id, the first
 * image path for a model, and a model's products together with their model, brand and images.
 */
package app.earphone.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.data.EarphoneProductEntity
import product.ModelItem

/**
 * Room-generated DAO for earphone_products. All methods complete through a coroutine continuation.
 */
@Dao
interface EarphoneProductDao {
    /**
     * Empties earphone_products alone; model, brand and image rows remain.
     */
    @Query("DELETE FROM earphone_products")
    suspend fun deleteAll()

    /**
     * Null when no product has that id.
     */
    @Query("SELECT * FROM earphone_products WHERE id = :id")
    suspend fun getProductById(id: Long): EarphoneProductEntity?

    /**
     * Returns the image path of just one product for the model. Because there is no ORDER BY,
     * which product is chosen is not defined when several match.
     */
    @Query("SELECT primaryImagePath FROM earphone_products WHERE modelId = :modelId LIMIT 1")
    suspend fun getPrimaryImagePath(modelId: Long): String?

    @Transaction
    @Query("SELECT * FROM earphone_products WHERE modelId = :modelId ORDER BY colorName ASC")
    suspend fun getProductsByModelId(modelId: Long): List<ModelItem>

    /**
     * The value 1 is OnConflictStrategy.REPLACE, so an existing row with the same key is
     * overwritten.
     */
    @Insert(onConflict = 1)
    suspend fun insertProduct(earphoneProductEntity: EarphoneProductEntity): Long
}
