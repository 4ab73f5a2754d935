/*
 * Wraps the insert of a single entity in a Room transaction so that CoroutinesRoom can run it for
 * EarphoneImageDaoImpl. It reads the DAO's database and insertion adapter directly and returns the
 * new row id.
 */
package app.earphone.dao;

import androidx.annotation.NonNull;

import app.data.EarphoneImageEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EarphoneImageInsertCallable implements Callable<Long> {
  public final EarphoneImageDaoImpl dao;

  public final EarphoneImageEntity entity;

  public EarphoneImageInsertCallable(final EarphoneImageDaoImpl dao,
      final EarphoneImageEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  @NonNull
  public Long call() throws Exception {
    dao.__db.beginTransaction();
    try {
      final Long _result = dao.__insertionAdapterOfEarphoneImageEntity.insertAndReturnId(entity);
      dao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction in finally rolls it back whenever setTransactionSuccessful was not
      // reached, for example when the insert throws.
      dao.__db.endTransaction();
    }
  }
}
