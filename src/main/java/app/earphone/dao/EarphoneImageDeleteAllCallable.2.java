package app.earphone.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EarphoneImageDeleteAllCallable implements Callable<Unit> {
  public final EarphoneImageDaoImpl dao;

  public EarphoneImageDeleteAllCallable(final EarphoneImageDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    // The shared statement is taken before the transaction begins and handed back in the finally
    // block, whether the delete succeeds or fails.
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAll.acquire();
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
