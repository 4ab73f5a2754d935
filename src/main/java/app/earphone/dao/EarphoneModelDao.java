package app.earphone.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.EarphoneModelEntity;
import earphone.importer.DeleteContinuation;
import rb.Continuation;

import java.util.List;

@Dao
public interface EarphoneModelDao {
    /**
     * REPLACE means a model whose key already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(EarphoneModelEntity model, InsertModelContinuation $completion);

    /**
     * Returns the brand's models sorted by name; a brand with none yields an empty list.
     */
    @Query("SELECT * FROM earphone_models WHERE brandId = :brandId ORDER BY modelName ASC")
    Object getModelsByBrandId(long brandId, Continuation<? super List<EarphoneModelEntity>> $completion);

    /**
     * When no model has this id, the result carries no entity.
     */
    @Query("SELECT * FROM earphone_models WHERE id = :id")
    Object getModelById(long id, Continuation<? super EarphoneModelEntity> $completion);

    @Query("DELETE FROM earphone_models")
    Object deleteAll(DeleteContinuation $completion);
}
