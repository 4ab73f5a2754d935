package app.earphone.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Clears all image rows inside one transaction and returns mb.q_2.a.
 */
public final class EarphoneImageDeleteAllCallable implements Callable<Object> {
    public final EarphoneImageDaoImpl dao;

    public EarphoneImageDeleteAllCallable(EarphoneImageDaoImpl earphoneImageDaoImpl) {
        this.dao = earphoneImageDaoImpl;
    }

    @Override
    public Object call() {
        // The shared statement is acquired first and released in finally, even if the delete
        // throws.
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.deleteAllStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            // Unmarked transactions roll back in endTransaction.
            this.dao.database.setTransactionSuccessful();
            return mb.q_2.a;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
