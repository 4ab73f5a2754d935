/*
 * Room update adapter for earphone_products. It overwrites all ten columns of the row whose id
 * matches the entity's rowId. UPDATE OR ABORT makes a constraint conflict abort the statement
 * instead of resolving it.
 */
package app.earphone.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EarphoneProductEntity;
import com.ap.common.database.BrandEarphoneDatabase;

public final class EarphoneProductUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `earphone_products` SET `id` = ?,`modelId` = ?,`colorId` = ?,`colorName` = ?,`colorHex` = ?,`primaryImagePath` = ?,`imageCount` = ?,`totalSizeBytes` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
    }

    public EarphoneProductUpdateAdapter(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        EarphoneProductEntity earphoneProductEntity = (EarphoneProductEntity) obj;
        // rowId goes to index 1 for SET id and to index 11 for the WHERE clause, so the key stays
        // unchanged. For example, an entity with rowId 3 rewrites row 3 in place.
        supportSQLiteStatement.bindLong(1, earphoneProductEntity.rowId);
        supportSQLiteStatement.bindLong(2, earphoneProductEntity.modelId);
        String str = earphoneProductEntity.colorId;
        // Null text fields bind SQL NULL, so an update clears those columns rather than keeping
        // their old values.
        if (str == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str);
        }
        String str2 = earphoneProductEntity.colorName;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str2);
        }
        String str3 = earphoneProductEntity.colorHex;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str3);
        }
        String str4 = earphoneProductEntity.primaryImagePath;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str4);
        }
        // Numeric fields are always written, so a 0 in the entity overwrites the stored value.
        supportSQLiteStatement.bindLong(7, earphoneProductEntity.imageCount);
        supportSQLiteStatement.bindLong(8, earphoneProductEntity.totalSizeBytes);
        supportSQLiteStatement.bindLong(9, earphoneProductEntity.createdAt);
        supportSQLiteStatement.bindLong(10, earphoneProductEntity.updatedAt);
        // When no row has this id nothing changes, and Room's affected-row count is 0.
        supportSQLiteStatement.bindLong(11, earphoneProductEntity.rowId);
    }
}
