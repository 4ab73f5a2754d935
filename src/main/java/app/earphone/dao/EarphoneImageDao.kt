/*
 * Room access to the earphone_images table: insert overwrites a row with a clashing primary key
 * instead of failing and returns its row id, and a product's images come back primary first
 * (isPrimary DESC), then by ascending sortOrder.
 */
package app.earphone.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.EarphoneImageEntity

@Dao
interface EarphoneImageDao {
    // --- 影像基本操作 ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(earphoneImageEntity: EarphoneImageEntity): Long

    @Query("DELETE FROM earphone_images")
    suspend fun deleteAll()

    // --- 依據商品 ID 查詢所有影像 ---
    @Query("\n        SELECT * FROM earphone_images \n        WHERE productId = :productId \n        ORDER BY isPrimary DESC, sortOrder ASC\n    ")
    suspend fun getByProductId(productId: Long): List<EarphoneImageEntity>

    @Query("SELECT COUNT(*) FROM earphone_images")
    suspend fun count(): Int
}
