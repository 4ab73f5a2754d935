/*
 * Runs the shared clear-brands statement for BrandDaoImpl.deleteAll, using the DAO's database and
 * prepared statement.
 */
package app.earphone.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Clears all brand rows inside one transaction and returns Unit.
 */
public final class BrandDeleteAllCallable implements Callable<kotlin.Unit> {
    public final BrandDaoImpl dao;

    public BrandDeleteAllCallable(BrandDaoImpl brandDaoImpl) {
        this.dao = brandDaoImpl;
    }

    @Override
    public kotlin.Unit call() {
        // Acquired before the transaction opens and released only after it ends, so the shared
        // statement stays with this call throughout.
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.deleteAllStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            // This mark makes endTransaction commit. An exception from the delete skips it, and
            // the delete is rolled back.
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
