/*
 * Room delete adapter for manifest_version that removes the row whose id equals the entity's id
 * field. An id with no matching row removes nothing.
 */
package app.earphone.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ManifestVersionEntity;
import com.ap.common.database.BrandEarphoneDatabase;

public final class ManifestVersionDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `manifest_version` WHERE `id` = ?";
    }

    public ManifestVersionDeleteAdapter(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // This entity's key field is named id, unlike the rowId field of the brand and product
        // entities.
        supportSQLiteStatement.bindLong(1, ((ManifestVersionEntity) obj).id);
    }
}
