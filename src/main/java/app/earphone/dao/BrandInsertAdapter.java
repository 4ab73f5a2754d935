/*
 * Room insert adapter for brands. createQuery supplies an INSERT OR REPLACE over all eight
 * columns, and bind fills the placeholders from a BrandEntity in the same order. A row with a
 * conflicting key is therefore replaced instead of making the insert fail.
 */
package app.earphone.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.BrandEntity;
import com.ap.common.database.BrandEarphoneDatabase;

public final class BrandInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so a new entity with rowId 0 never writes id
        // 0. A rowId of 12 is stored as 12 and replaces any existing row 12.
        return "INSERT OR REPLACE INTO `brands` (`id`,`brandId`,`brandName`,`brandNameCn`,`logoPath`,`modelCount`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    public BrandInsertAdapter(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        BrandEntity brandEntity = (BrandEntity) obj;
        supportSQLiteStatement.bindLong(1, brandEntity.rowId);
        String str = brandEntity.brandId;
        // Each string field may be null. A null field is stored as SQL NULL through bindNull, and
        // any other value is bound as text.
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
        // The count and both timestamps are always bound as numbers, so these columns never
        // receive NULL from this adapter.
        supportSQLiteStatement.bindLong(6, brandEntity.modelCount);
        supportSQLiteStatement.bindLong(7, brandEntity.createdAt);
        supportSQLiteStatement.bindLong(8, brandEntity.updatedAt);
    }
}
