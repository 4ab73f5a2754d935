/*
 * Empties earphone_products for EarphoneProductDaoImpl, reading the DAO's database and
 * deleteAllStatement each time call runs.
 */
package app.earphone.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Clears all products inside one transaction and returns Unit as the result.
 */
public final class EarphoneProductDeleteAllCallable implements Callable<kotlin.Unit> {
    public final EarphoneProductDaoImpl dao;

    public EarphoneProductDeleteAllCallable(EarphoneProductDaoImpl earphoneProductDaoImpl) {
        this.dao = earphoneProductDaoImpl;
    }

    @Override
    public kotlin.Unit call() {
        // Acquired first and released last in the finally block, so the shared statement is
        // returned even when the delete throws.
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.deleteAllStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            // Only this mark makes endTransaction commit, and an exception skips it and rolls the
            // delete back. The row count from executeUpdateDelete is dropped.
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
