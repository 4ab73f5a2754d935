/*
 * Runs the shared delete-all statement inside a database transaction and yields Unit, so the DAO
 * can hand it to Room's coroutine executor; the borrowed statement is given back whether the
 * delete succeeds or throws.
 */
package app.earphone.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllEarphoneModelsCallable implements Callable<Unit> {
    public final EarphoneModelDaoImpl dao;

    public DeleteAllEarphoneModelsCallable(EarphoneModelDaoImpl earphoneModelDaoImpl) {
        this.dao = earphoneModelDaoImpl;
    }

    @Override
    public final Unit call() {
        EarphoneModelDaoImpl earphoneModelDaoImpl = this.dao;
        SharedSQLiteStatement deleteAllEarphoneModelsStatement = earphoneModelDaoImpl.deleteAllStatement;
        // Borrows the DAO's compiled statement; it must be released on every path so later
        // delete-all calls can reuse it.
        SupportSQLiteStatement acquire = deleteAllEarphoneModelsStatement.acquire();
        RoomDatabase roomDatabase = earphoneModelDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            roomDatabase.endTransaction();
            deleteAllEarphoneModelsStatement.release(acquire);
            return unit;
        } catch (Throwable th) {
            // Ending without setTransactionSuccessful rolls the delete back before the error is
            // rethrown.
            roomDatabase.endTransaction();
            deleteAllEarphoneModelsStatement.release(acquire);
            throw th;
        }
    }
}
