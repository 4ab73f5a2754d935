/*
 * Marks the manifest row as installed inside a transaction, for
 * ManifestVersionDaoImpl.updateInstallation to run through CoroutinesRoom. It acquires the DAO's
 * shared update statement, binds the installed flag and the timestamp, executes the update and
 * then releases the statement.
 */
package app.earphone.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManifestInstalledCallable implements Callable<Unit> {
  public final ManifestVersionDaoImpl dao;

  public final boolean isInstalled;

  public final Long installedAt;

  public ManifestInstalledCallable(final ManifestVersionDaoImpl dao, final Long installedAt) {
    this.dao = dao;
    // Only ever used to mark the manifest as installed.
    this.isInstalled = true;
    this.installedAt = installedAt;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfSetInstalled.acquire();
    int _argIndex = 1;
    final int _tmp = isInstalled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null installedAt is stored as NULL rather than as 0.
    if (installedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, installedAt);
    }
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the shared
      // statement is free for the next acquire.
      dao.__preparedStmtOfSetInstalled.release(_stmt);
    }
  }
}
