/*
 * Room generates the implementation of these suspend queries on the brands table. insert replaces
 * any row with the same key and returns the row id, and getById gives null when no row has that
 * id.
 */
package app.earphone.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.BrandEntity

@Dao
interface BrandDao {
    // --- 品牌基本查詢操作 ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(brandEntity: BrandEntity): Long

    /**
     * Rows come back sorted by brandName ascending; SQLite places NULL names first.
     */
    @Query("SELECT * FROM brands ORDER BY brandName ASC")
    suspend fun getAll(): List<BrandEntity>

    /**
     * Removes every brand row and leaves other tables untouched.
     */
    @Query("DELETE FROM brands")
    suspend fun deleteAll()

    // --- 根據 ID 查詢單一品牌資料 ---
    @Query("SELECT * FROM brands WHERE id = :id")
    suspend fun getById(id: Long): BrandEntity?
}
