package app.earphone.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import app.data.EarphoneProductEntity;
import earphone.importer.DeleteContinuation;
import relation.ModelItem;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room-generated DAO for earphone_products. All methods complete through a coroutine continuation.
 */
@Dao
public interface EarphoneProductDao {
    @Query("DELETE FROM earphone_products")
    Object deleteAll(DeleteContinuation deleteContinuation);

    @Query("SELECT * FROM earphone_products WHERE id = :id")
    Object getProductById(long id, Continuation<? super EarphoneProductEntity> continuation);

    /**
     * Returns the image path of just one product for the model. Because there is no ORDER BY,
     * which product is chosen is not defined when several match.
     */
    @Query("SELECT primaryImagePath FROM earphone_products WHERE modelId = :modelId LIMIT 1")
    Object getPrimaryImagePath(long modelId, Continuation<? super String> continuation);

    @Transaction
    @Query("SELECT * FROM earphone_products WHERE modelId = :modelId ORDER BY colorName ASC")
    Object getProductsByModelId(long modelId, Continuation<? super List<ModelItem>> continuation);

    /**
     * The value 1 is OnConflictStrategy.REPLACE, so an existing row with the same key is
     * overwritten.
     */
    @Insert(onConflict = 1)
    Object insertProduct(EarphoneProductEntity earphoneProductEntity, InsertImageContinuation insertImageContinuation);
}
