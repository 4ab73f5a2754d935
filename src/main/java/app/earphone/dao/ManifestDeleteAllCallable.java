/*
 * Deletes through the DAO's prepared statement inside a transaction of its own, then hands the
 * statement back to the DAO.
 */
package app.earphone.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Clears the manifest row inside one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ManifestDeleteAllCallable implements Callable<Unit> {
  public final ManifestVersionDaoImpl dao;

  public ManifestDeleteAllCallable(final ManifestVersionDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAll.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back. In every case the statement is released after the transaction ends.
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
