/*
 * Shared prepared statement that deletes every row of earphone_products. Room compiles it once and
 * lends it out through acquire and release.
 */
package app.earphone.dao;

import androidx.room.SharedSQLiteStatement;

import com.ap.common.database.BrandEarphoneDatabase;

public final class EarphoneProductDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM earphone_products";
    }

    public EarphoneProductDeleteAllStatement(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }
}
