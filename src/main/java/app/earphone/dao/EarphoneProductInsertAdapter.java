/*
 * Room insert adapter for earphone_products. createQuery gives an INSERT OR REPLACE over ten
 * columns, and bind fills them from an EarphoneProductEntity in the listed order. A row with a
 * conflicting key is therefore replaced rather than rejected.
 */
package app.earphone.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EarphoneProductEntity;
import com.ap.common.database.BrandEarphoneDatabase;

public final class EarphoneProductInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 in the id column, so a rowId of 0 never writes id
        // 0. A rowId of 7 writes or replaces row 7.
        return "INSERT OR REPLACE INTO `earphone_products` (`id`,`modelId`,`colorId`,`colorName`,`colorHex`,`primaryImagePath`,`imageCount`,`totalSizeBytes`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    public EarphoneProductInsertAdapter(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        EarphoneProductEntity earphoneProductEntity = (EarphoneProductEntity) obj;
        supportSQLiteStatement.bindLong(1, earphoneProductEntity.rowId);
        // modelId is a primitive bound directly, so this column never receives NULL here.
        supportSQLiteStatement.bindLong(2, earphoneProductEntity.modelId);
        String str = earphoneProductEntity.colorId;
        // Text columns receive SQL NULL when the entity field is null, and the string value
        // otherwise.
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
        // The image count, byte total and both timestamps are bound as longs at indexes 7 to 10,
        // matching the column order in createQuery.
        supportSQLiteStatement.bindLong(7, earphoneProductEntity.imageCount);
        supportSQLiteStatement.bindLong(8, earphoneProductEntity.totalSizeBytes);
        supportSQLiteStatement.bindLong(9, earphoneProductEntity.createdAt);
        supportSQLiteStatement.bindLong(10, earphoneProductEntity.updatedAt);
    }
}
