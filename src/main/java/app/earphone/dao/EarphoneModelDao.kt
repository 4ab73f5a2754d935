/*
 * Reads and writes the earphone_models table through Room suspend methods. Models are looked up
 * either by their brand's row id or by their own id, and deleteAll empties this table alone,
 * leaving brands and products in place.
 */
package app.earphone.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.EarphoneModelEntity

@Dao
interface EarphoneModelDao {
    /**
     * REPLACE means a model whose key already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(model: EarphoneModelEntity): Long

    /**
     * Returns the brand's models sorted by name; a brand with none yields an empty list.
     */
    @Query("SELECT * FROM earphone_models WHERE brandId = :brandId ORDER BY modelName ASC")
    suspend fun getModelsByBrandId(brandId: Long): List<EarphoneModelEntity>

    /**
     * When no model has this id, the result carries no entity.
     */
    @Query("SELECT * FROM earphone_models WHERE id = :id")
    suspend fun getModelById(id: Long): EarphoneModelEntity?

    @Query("DELETE FROM earphone_models")
    suspend fun deleteAll()
}
