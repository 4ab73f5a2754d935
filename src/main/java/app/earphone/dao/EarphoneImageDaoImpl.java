/*
 * Implements the earphone image DAO on top of Room by turning each suspend call into work that
 * CoroutinesRoom runs against one shared RoomDatabase. The two writes, insert and deleteAll, pass
 * the transaction flag and hand off to separate Callable classes that read this object's public
 * fields. The two reads, count and getByProductId, build pooled RoomSQLiteQuery objects and map
 * cursor rows inline. The insertion adapter and the delete-all statement are created once in the
 * constructor and reused on every call.
 */
package app.earphone.dao;

import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ap.common.database.BrandEarphoneDatabase;

import app.data.EarphoneImageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EarphoneImageDaoImpl implements EarphoneImageDao {
  // Read directly by EarphoneImageInsertCallable, which begins and ends its transaction on this
  // database.
  public final RoomDatabase __db;

  // Read by EarphoneImageInsertCallable to run the INSERT OR REPLACE and return the row id.
  public final EarphoneImageInsertAdapter __insertionAdapterOfEarphoneImageEntity;

  // Holds one shared DELETE for the whole table, so its compiled statement can be acquired and
  // released across calls.
  public final EarphoneImageDeleteAllStatement __preparedStmtOfDeleteAll;

  public EarphoneImageDaoImpl(@NonNull final BrandEarphoneDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEarphoneImageEntity = new EarphoneImageInsertAdapter(__db);
    new EarphoneImageDeleteAdapter(__db);
    new EarphoneImageUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new EarphoneImageDeleteAllStatement(__db);
  }

  @Override
  public Object insert(final EarphoneImageEntity image,
      final Continuation<? super Long> $completion) {
    // The true flag makes CoroutinesRoom run the callable on the database's transaction executor,
    // and the callable opens the transaction itself.
    return CoroutinesRoom.execute(__db, true, new EarphoneImageInsertCallable(this, image), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new EarphoneImageDeleteAllCallable(this), $completion);
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one row, so an empty table reads back as 0 from that row and
    // the else branch is only a fallback.
    final String _sql = "SELECT COUNT(*) FROM earphone_images";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is returned to Room's pool, and the statement
          // must not be touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByProductId(final long productId,
      final Continuation<? super List<EarphoneImageEntity>> $completion) {
    // Primary images come first because 1 sorts before 0 under DESC, then ascending sortOrder. For
    // example, rows (primary 0, order 1), (1, 5) and (0, 0) come back as (1, 5), (0, 0), (0, 1).
    final String _sql = "\n"
            + "        SELECT * FROM earphone_images \n"
            + "        WHERE productId = ? \n"
            + "        ORDER BY isPrimary DESC, sortOrder ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EarphoneImageEntity>>() {
      @Override
      @NonNull
      public List<EarphoneImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once before the loop, and getColumnIndexOrThrow throws if any
          // expected column is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeBytes");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is presized to the row count, and a product with no images yields an empty
          // list rather than null.
          final List<EarphoneImageEntity> _result = new ArrayList<EarphoneImageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EarphoneImageEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final String _tmpImagePath;
            // imagePath is the only field read with a null check, so a NULL column becomes a null
            // string.
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final long _tmpSizeBytes;
            _tmpSizeBytes = _cursor.getLong(_cursorIndexOfSizeBytes);
            final boolean _tmpIsPrimary;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrimary);
            // Any nonzero stored value reads back as true, not just 1.
            _tmpIsPrimary = _tmp != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new EarphoneImageEntity(_tmpId,_tmpProductId,_tmpImagePath,_tmpSizeBytes,_tmpIsPrimary,_tmpSortOrder,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
