/*
 * Implements the manifest version DAO over Room, running each suspend operation through
 * CoroutinesRoom with the transaction flag set. Insert uses an inline callable that wraps the
 * insertion adapter in a transaction. Delete-all and the installed-flag update are handed to
 * separate Callable classes that read this object's public fields. The adapters and shared
 * statements are all created once in the constructor against the same database.
 */
package app.earphone.dao;

import kotlin.coroutines.Continuation;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.ap.common.database.BrandEarphoneDatabase;

import app.data.ManifestVersionEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManifestVersionDaoImpl implements ManifestVersionDao {
  public final RoomDatabase __db;

  public final ManifestVersionInsertAdapter __insertionAdapterOfManifestVersionEntity;

  // Read by ManifestInstalledCallable, which acquires and releases this statement around each
  // update.
  public final ManifestInstalledUpdateStatement __preparedStmtOfSetInstalled;

  public final ManifestDeleteStatement __preparedStmtOfDeleteAll;

  public ManifestVersionDaoImpl(@NonNull final BrandEarphoneDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManifestVersionEntity = new ManifestVersionInsertAdapter(__db);
    new ManifestVersionDeleteAdapter(__db);
    new ManifestVersionUpdateAdapter(__db);
    this.__preparedStmtOfSetInstalled = new ManifestInstalledUpdateStatement(__db);
    this.__preparedStmtOfDeleteAll = new ManifestDeleteStatement(__db);
  }

  @Override
  public Object insert(final ManifestVersionEntity version,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfManifestVersionEntity.insertAndReturnId(version);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ending the transaction in finally rolls the insert back when an exception skips
          // setTransactionSuccessful.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new ManifestDeleteAllCallable(this), $completion);
  }

  @Override
  public Object updateInstallation(final Long installedAt, final Continuation<? super kotlin.Unit> $completion) {
    // The installedAt value may be null, and it is then stored as NULL.
    return CoroutinesRoom.execute(__db, true, new ManifestInstalledCallable(this, installedAt), $completion);
  }
}
