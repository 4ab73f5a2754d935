/*
 * Inserts one product inside a transaction for EarphoneProductDaoImpl and returns the database's
 * id for the written row.
 */
package app.earphone.dao;

import app.data.EarphoneProductEntity;

import java.util.concurrent.Callable;

public final class EarphoneProductInsertCallable implements Callable<Long> {
    public final EarphoneProductDaoImpl dao;

    public final EarphoneProductEntity product;

    public EarphoneProductInsertCallable(EarphoneProductDaoImpl earphoneProductDaoImpl, EarphoneProductEntity earphoneProductEntity) {
        this.dao = earphoneProductDaoImpl;
        this.product = earphoneProductEntity;
    }

    @Override
    public Long call() {
        this.dao.database.beginTransaction();
        try {
            // Binds through productInsertionAdapter and runs the insert. Because the query is
            // INSERT OR REPLACE, a row that replaces an existing one still reports its id.
            long insertAndReturnId = this.dao.productInsertionAdapter.insertAndReturnId(this.product);
            this.dao.database.setTransactionSuccessful();
            // Reached only after a successful insert. A throw skips the mark, and endTransaction
            // then rolls back.
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
