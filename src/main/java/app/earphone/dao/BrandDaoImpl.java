/*
 * Implements the brand DAO on Room. Each method wraps its SQL in a Callable and passes it to
 * CoroutinesRoom.execute, which runs it and resumes the given continuation with the result. The
 * constructor builds the write helpers once and keeps the insert adapter and the shared delete-all
 * statement in public fields. The helper callables read those fields, and the database, back from
 * this instance when they run. Reads take a pooled query, map cursor rows into BrandEntity objects
 * column by column, then close the cursor and return the query to the pool.
 */
package app.earphone.dao;

import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.BrandEntity;
import com.ap.common.database.BrandEarphoneDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BrandDaoImpl implements BrandDao {
    /**
     * Shared prepared DELETE FROM brands. BrandDeleteAllCallable acquires and releases it around
     * each clear.
     */
    public final BrandDeleteAllStatement deleteAllStatement;
    /**
     * The Room database that every query, transaction and helper in this class runs against. It is
     * set from the constructor argument.
     */
    public final RoomDatabase database;

    /**
     * Binds a BrandEntity into the INSERT OR REPLACE statement. BrandInsertCallable uses it.
     */
    public final BrandInsertAdapter brandInsertionAdapter;

    @Override
    public final Object deleteAll(Continuation<? super kotlin.Unit> continuation) {
        // Passing true asks Room to run the callable in its transaction context. The callable also
        // opens its own transaction around the delete.
        BrandDeleteAllCallable brandDeleteAllCallable = new BrandDeleteAllCallable(this);
        return androidx.room.CoroutinesRoom.execute(this.database, true, brandDeleteAllCallable, continuation);
    }

    public BrandDaoImpl(BrandEarphoneDatabase brandEarphoneDatabase) {
        // The callables read these fields when they run, not when they are built, so they see the
        // values assigned here.
        this.database = brandEarphoneDatabase;
        this.brandInsertionAdapter = new BrandInsertAdapter(brandEarphoneDatabase);
        // the delete and update adapters are built but not kept
        new BrandDeleteAdapter(brandEarphoneDatabase);
        new BrandUpdateAdapter(brandEarphoneDatabase);
        this.deleteAllStatement = new BrandDeleteAllStatement(brandEarphoneDatabase);
    }

    @Override
    public final Object insert(BrandEntity brandEntity, Continuation<? super Long> continuation) {
        // The continuation receives the database's id for the written row, boxed as a Long.
        BrandInsertCallable brandInsertCallable = new BrandInsertCallable(this, brandEntity);
        return androidx.room.CoroutinesRoom.execute(this.database, true, brandInsertCallable, continuation);
    }

    @Override
    public final Object getById(long id, Continuation<? super BrandEntity> continuation) {
        // Takes a query from Room's pool with room for one argument. The finally block returns it.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM brands WHERE id = ?", 1);
        // Argument indexes start at 1, so the id fills the single placeholder.
        roomSQLiteQueryAcquire.bindLong(1, id);
        // false means this single read runs without a transaction wrapper.
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public final Object call() {
                Cursor cursorQuery = DBUtil.query(BrandDaoImpl.this.database, roomSQLiteQueryAcquire, false, (CancellationSignal) null);
                try {
                    // Column positions are looked up by name once, before any row is read. A
                    // missing column throws, so the brands table and these names must stay in
                    // step.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "brandId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "brandName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "brandNameCn");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "logoPath");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "modelCount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "createdAt");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updatedAt");
                    BrandEntity brandEntity = null;
                    // Only the first row is read. With no matching row brandEntity stays null, and
                    // the caller receives null.
                    if (cursorQuery.moveToFirst()) {
                        // Text columns are checked with isNull so SQL NULL becomes Java null,
                        // while the id, count and time columns are read directly. Argument order
                        // follows the BrandEntity constructor: id, brandId, brandName,
                        // brandNameCn, logoPath, modelCount, createdAt, updatedAt.
                        brandEntity = new BrandEntity(cursorQuery.getLong(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5), cursorQuery.getInt(columnIndexOrThrow6), cursorQuery.getLong(columnIndexOrThrow7), cursorQuery.getLong(columnIndexOrThrow8));
                    }
                    return brandEntity;
                } finally {
                    // Runs whether mapping succeeds or throws, so the cursor is closed and the
                    // pooled query goes back to the pool exactly once.
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<BrandEntity>> continuation) {
        // Zero arguments because the query has no placeholders. Ascending order by brandName puts
        // rows with a NULL brandName first in SQLite.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM brands ORDER BY brandName ASC", 0);
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public final Object call() {
                Cursor cursorQuery = DBUtil.query(BrandDaoImpl.this.database, roomSQLiteQueryAcquire, false, (CancellationSignal) null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "brandId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "brandName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "brandNameCn");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "logoPath");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "modelCount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "createdAt");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updatedAt");
                    // Presized to the row count. With no rows the result is an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    // The cursor starts before the first row, so the loop visits each row once, in
                    // query order.
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new BrandEntity(cursorQuery.getLong(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5), cursorQuery.getInt(columnIndexOrThrow6), cursorQuery.getLong(columnIndexOrThrow7), cursorQuery.getLong(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }
}
