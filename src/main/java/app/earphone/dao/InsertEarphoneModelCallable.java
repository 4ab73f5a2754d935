/*
 * Inserts one entity through the DAO's insertion adapter inside a transaction and returns the new
 * row id boxed as a Long.
 */
package app.earphone.dao;

import androidx.room.RoomDatabase;

import app.data.EarphoneModelEntity;

import java.util.concurrent.Callable;

public final class InsertEarphoneModelCallable implements Callable<Long> {
    public final EarphoneModelDaoImpl dao;
    public final EarphoneModelEntity entity;

    public InsertEarphoneModelCallable(EarphoneModelDaoImpl earphoneModelDaoImpl, EarphoneModelEntity earphoneModelEntity) {
        this.dao = earphoneModelDaoImpl;
        this.entity = earphoneModelEntity;
    }

    @Override
    public final Long call() {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // insertAndReturnId gives the SQLite row id of the row just inserted.
            Long valueOf = Long.valueOf(this.dao.insertionAdapter.insertAndReturnId(this.entity));
            roomDatabase.setTransactionSuccessful();
            return valueOf;
        } finally {
            // Runs on success and on failure; when setTransactionSuccessful was not reached, the
            // insert is rolled back.
            roomDatabase.endTransaction();
        }
    }
}
