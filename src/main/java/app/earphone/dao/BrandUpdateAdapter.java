/*
 * Room update adapter for brands. It rewrites every column of the row whose id matches the entity.
 * UPDATE OR ABORT stops the statement on a constraint conflict instead of replacing another row.
 */
package app.earphone.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.BrandEntity;
import com.ap.common.database.BrandEarphoneDatabase;

public final class BrandUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `brands` SET `id` = ?,`brandId` = ?,`brandName` = ?,`brandNameCn` = ?,`logoPath` = ?,`modelCount` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
    }

    public BrandUpdateAdapter(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        BrandEntity brandEntity = (BrandEntity) obj;
        // rowId fills both the SET id placeholder at index 1 and the WHERE placeholder at index 9,
        // so the id is rewritten to itself. For example, an entity with rowId 5 updates row 5 and
        // keeps id 5.
        supportSQLiteStatement.bindLong(1, brandEntity.rowId);
        String str = brandEntity.brandId;
        // A null string is bound as SQL NULL, so the update clears that column rather than keeping
        // its old value.
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        String str2 = brandEntity.brandName;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
        String str3 = brandEntity.brandNameCn;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str3);
        }
        String str4 = brandEntity.logoPath;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str4);
        }
        supportSQLiteStatement.bindLong(6, brandEntity.modelCount);
        supportSQLiteStatement.bindLong(7, brandEntity.createdAt);
        supportSQLiteStatement.bindLong(8, brandEntity.updatedAt);
        // If no row has this id, the statement changes nothing.
        supportSQLiteStatement.bindLong(9, brandEntity.rowId);
    }
}
