/*
 * Clears the image table for EarphoneImageDaoImpl. It runs the DAO's shared statement
 * __preparedStmtOfDeleteAll against __db, reading both from the DAO when call runs.
 */
package app.earphone.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Clears all image rows inside one transaction and returns Unit.
 */
public final class EarphoneImageDeleteAllCallable implements Callable<kotlin.Unit> {
    public final EarphoneImageDaoImpl dao;

    public EarphoneImageDeleteAllCallable(EarphoneImageDaoImpl earphoneImageDaoImpl) {
        this.dao = earphoneImageDaoImpl;
    }

    @Override
    public kotlin.Unit call() {
        // The statement is taken before the transaction begins and released after it closes, so no
        // other caller gets it mid-delete.
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.__preparedStmtOfDeleteAll.acquire();
        this.dao.__db.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            // Marking success lets endTransaction commit. A throw from the delete skips this line,
            // and the change is rolled back.
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteAll.release(supportSQLiteStatementAcquire);
        }
    }
}
