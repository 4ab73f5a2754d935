/*
 * Binds every column of an EarphoneModelEntity to an insert-or-replace statement for
 * earphone_models, in the order the SQL lists them. Nullable text fields become SQL NULL, and the
 * type int is written as its name through the DAO's converter.
 */
package app.earphone.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EarphoneModelEntity;

import com.ap.common.database.BrandEarphoneDatabase;

public final class EarphoneModelInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Kept only to reach earphoneTypeToString.
     */
    public final EarphoneModelDaoImpl dao;

    public EarphoneModelInsertionAdapter(EarphoneModelDaoImpl earphoneModelDaoImpl, BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
        this.dao = earphoneModelDaoImpl;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL for id when rowId is 0; OR REPLACE makes a clash on a unique or
        // primary key delete the old row and insert this one instead of failing.
        return "INSERT OR REPLACE INTO `earphone_models` (`id`,`brandId`,`modelId`,`modelName`,`displayName`,`searchKeywords`,`aliasNames`,`earphoneType`,`isSingleUnit`,`colorCount`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        EarphoneModelEntity earphoneModelEntity = (EarphoneModelEntity) obj;
        // Slot numbers must follow the column list in the SQL: 1 is id and 12 is updatedAt.
        supportSQLiteStatement.bindLong(1, earphoneModelEntity.rowId);
        supportSQLiteStatement.bindLong(2, earphoneModelEntity.brandId);
        String str = earphoneModelEntity.modelId;
        if (str == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str);
        }
        String str2 = earphoneModelEntity.modelName;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str2);
        }
        String str3 = earphoneModelEntity.displayName;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str3);
        }
        String str4 = earphoneModelEntity.searchKeywords;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str4);
        }
        String str5 = earphoneModelEntity.aliasNames;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str5);
        }
        int i = earphoneModelEntity.earphoneType;
        // Type 0 is written as NULL instead of going to the converter, so the column reads back as
        // 0; any other type is stored by name, e.g. 4 as NECKBAND.
        if (i == 0) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, EarphoneModelDaoImpl.earphoneTypeToString(this.dao, i));
        }
        // Booleans are stored as 1 or 0.
        supportSQLiteStatement.bindLong(9, earphoneModelEntity.isSingleUnit ? 1 : 0);
        supportSQLiteStatement.bindLong(10, (long) earphoneModelEntity.colorCount);
        supportSQLiteStatement.bindLong(11, earphoneModelEntity.createdAt);
        supportSQLiteStatement.bindLong(12, earphoneModelEntity.updatedAt);
    }
}
