package app.earphone.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.EarphoneImageEntity;
import earphone.importer.DeleteContinuation;

import java.util.List;

/**
 * Coroutine-style DAO for the earphone_images table.
 */
@Dao
public interface EarphoneImageDao {
    // --- 影像基本操作 ---

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(EarphoneImageEntity earphoneImageEntity, EarphoneImageInsertContinuation continuation);

    /**
     * Removes every image row regardless of product.
     */
    @Query("DELETE FROM earphone_images")
    Object deleteAll(DeleteContinuation continuation);

    // --- 依據商品 ID 查詢所有影像 ---
    @Query("\n        SELECT * FROM earphone_images \n        WHERE productId = :productId \n        ORDER BY isPrimary DESC, sortOrder ASC\n    ")
    public Object getByProductId(long productId, rb.d<? super List<EarphoneImageEntity>> continuation);

    /**
     * Counts all images across products; an empty table gives 0.
     */
    @Query("SELECT COUNT(*) FROM earphone_images")
    public Object count(rb.d<? super Integer> continuation);
}
