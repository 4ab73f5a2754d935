/*
 * Supplies the SQL that removes every row from earphone_models, compiled once and shared by the
 * delete-all callable.
 */
package app.earphone.dao;

import androidx.room.SharedSQLiteStatement;

import com.ap.common.database.BrandEarphoneDatabase;

public final class DeleteAllEarphoneModelsStatement extends SharedSQLiteStatement {
    public DeleteAllEarphoneModelsStatement(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM earphone_models";
    }
}
