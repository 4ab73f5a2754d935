/*
 * Inserts one brand inside a transaction for BrandDaoImpl.insert and returns the id the database
 * reports for the written row.
 */
package app.earphone.dao;

import app.data.BrandEntity;

import java.util.concurrent.Callable;

public final class BrandInsertCallable implements Callable<Long> {
    public final BrandDaoImpl dao;

    public final BrandEntity brand;

    public BrandInsertCallable(BrandDaoImpl brandDaoImpl, BrandEntity brandEntity) {
        this.dao = brandDaoImpl;
        this.brand = brandEntity;
    }

    @Override
    public Long call() {
        this.dao.database.beginTransaction();
        try {
            // The adapter acquires its statement, binds the entity, runs the insert and releases
            // the statement. The value it returns is the row id SQLite gave the row.
            long insertAndReturnId = this.dao.brandInsertionAdapter.insertAndReturnId(this.brand);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
