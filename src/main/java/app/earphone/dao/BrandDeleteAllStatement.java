/*
 * Shared prepared statement that removes every row of brands. Room compiles it once and lends it
 * out through acquire and release.
 */
package app.earphone.dao;

import androidx.room.SharedSQLiteStatement;

import com.ap.common.database.BrandEarphoneDatabase;

public final class BrandDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM brands";
    }

    public BrandDeleteAllStatement(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }
}
