/*
 * Binds an entity's rowId into a delete-by-id statement, so the row whose id matches is removed
 * and every other column of the entity is ignored.
 */
package app.earphone.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EarphoneModelEntity;

import com.ap.common.database.BrandEarphoneDatabase;

public final class EarphoneModelDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public EarphoneModelDeletionAdapter(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `earphone_models` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only slot 1 exists; the cast throws ClassCastException for anything but an
        // EarphoneModelEntity.
        supportSQLiteStatement.bindLong(1, ((EarphoneModelEntity) obj).rowId);
    }
}
