/*
 * Room delete adapter for earphone_products that removes the row whose id equals the entity's
 * rowId. Room reports how many rows were removed, which is 0 when none match.
 */
package app.earphone.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EarphoneProductEntity;
import com.ap.common.database.BrandEarphoneDatabase;

public final class EarphoneProductDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `earphone_products` WHERE `id` = ?";
    }

    public EarphoneProductDeleteAdapter(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The entity's rowId field holds the id column's value.
        supportSQLiteStatement.bindLong(1, ((EarphoneProductEntity) obj).rowId);
    }
}
