package app.earphone.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.BrandEntity;
import earphone.importer.DeleteContinuation;

import java.util.List;

/**
 * Coroutine-style DAO: each method takes a continuation and returns an Object, either the result
 * or a suspension marker.
 */
@Dao
public interface BrandDao {
    // --- 品牌基本查詢操作 ---

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(BrandEntity brandEntity, BrandInsertContinuation continuation);

    /**
     * Rows come back sorted by brandName ascending; SQLite places NULL names first.
     */
    @Query("SELECT * FROM brands ORDER BY brandName ASC")
    Object getAll(rb.d<? super List<BrandEntity>> continuation);

    /**
     * Removes every brand row and leaves other tables untouched.
     */
    @Query("DELETE FROM brands")
    Object deleteAll(DeleteContinuation continuation);

    // --- 根據 ID 查詢單一品牌資料 ---
    @Query("SELECT * FROM brands WHERE id = :id")
    public Object getById(long id, rb.d<? super BrandEntity> continuation);
}
