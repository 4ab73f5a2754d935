/*
 * Binds an EarphoneModelEntity to an update-by-id statement for earphone_models, writing all
 * twelve columns including id itself. The bindings mirror the insertion adapter slot for slot,
 * with one extra slot for the WHERE clause, and the type int is written as its name through the
 * DAO converter.
 */
package app.earphone.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EarphoneModelEntity;

import com.ap.common.database.BrandEarphoneDatabase;

public final class EarphoneModelUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Used only for the type-to-name conversion in bind.
     */
    public final EarphoneModelDaoImpl dao;

    public EarphoneModelUpdateAdapter(EarphoneModelDaoImpl earphoneModelDaoImpl, BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
        this.dao = earphoneModelDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and undo its change; when no
        // row has the id, nothing is updated.
        return "UPDATE OR ABORT `earphone_models` SET `id` = ?,`brandId` = ?,`modelId` = ?,`modelName` = ?,`displayName` = ?,`searchKeywords` = ?,`aliasNames` = ?,`earphoneType` = ?,`isSingleUnit` = ?,`colorCount` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        EarphoneModelEntity earphoneModelEntity = (EarphoneModelEntity) obj;
        // Slot 1 sets id to its current value, so the key stays the same; slot 13 picks the row.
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
        // Type 0 becomes NULL; any other type goes through the converter, e.g. 1 is stored as TWS.
        if (i == 0) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, EarphoneModelDaoImpl.earphoneTypeToString(this.dao, i));
        }
        // true is stored as 1, false as 0.
        supportSQLiteStatement.bindLong(9, earphoneModelEntity.isSingleUnit ? 1 : 0);
        supportSQLiteStatement.bindLong(10, (long) earphoneModelEntity.colorCount);
        supportSQLiteStatement.bindLong(11, earphoneModelEntity.createdAt);
        supportSQLiteStatement.bindLong(12, earphoneModelEntity.updatedAt);
        // Same rowId as slot 1: the entity's own id selects the row to overwrite.
        supportSQLiteStatement.bindLong(13, earphoneModelEntity.rowId);
    }
}
