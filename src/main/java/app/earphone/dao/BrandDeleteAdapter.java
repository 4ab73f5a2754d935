/*
 * Room delete adapter for brands. bind puts the entity's rowId into the single placeholder, so
 * only the row whose id equals it is removed.
 */
package app.earphone.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.BrandEntity;
import com.ap.common.database.BrandEarphoneDatabase;

public final class BrandDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `brands` WHERE `id` = ?";
    }

    public BrandDeleteAdapter(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The entity's rowId field carries the id column's value.
        supportSQLiteStatement.bindLong(1, ((BrandEntity) obj).rowId);
    }
}
