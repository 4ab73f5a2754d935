/*
 * Implements the earphone model DAO on a Room database. Writes go through Callable objects that
 * CoroutinesRoom runs in a transaction, while reads bind a pooled query, map cursor rows into
 * EarphoneModelEntity objects and release the query when done. Two static helpers translate the
 * entity's integer earphone type to the stored text and back, and the insertion and update
 * adapters call the first of them through this DAO. The constructor builds the insertion adapter
 * and the delete-all statement that the callables later read from its fields, so it must finish
 * before insert or deleteAll runs.
 */
package app.earphone.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ap.common.database.BrandEarphoneDatabase;

import app.data.EarphoneModelEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class EarphoneModelDaoImpl implements EarphoneModelDao {
    /**
     * Compiled DELETE shared by every deleteAll call; DeleteAllEarphoneModelsCallable acquires it
     * and releases it after each use.
     */
    public final DeleteAllEarphoneModelsStatement deleteAllStatement;
    /**
     * Database that every query, transaction and adapter in this DAO runs against.
     */
    public final RoomDatabase database;
    /**
     * Binds and runs the INSERT OR REPLACE used by InsertEarphoneModelCallable.
     */
    public final EarphoneModelInsertionAdapter insertionAdapter;

    // Earphone type values are 1-based; 0 stands for no type and maps to null.
    public static String earphoneTypeToString(EarphoneModelDaoImpl earphoneModelDaoImpl, int i) {
        // getClass() here throws NullPointerException when the DAO is null; beyond that, the
        // result depends on i alone.
        earphoneModelDaoImpl.getClass();
        String name;
        if (i == 0) {
            name = null;
        } else if (i == 0) {
            throw null;
        } else {
            // Shift to 0-based before picking a name, e.g. i = 3 gives i2 = 2 and the string
            // IN_EAR_WIRED.
            int i2 = i - 1;
            if (i2 == 0) {
                name = "TWS";
            } else if (i2 == 1) {
                name = "OVER_EAR";
            } else if (i2 == 2) {
                name = "IN_EAR_WIRED";
            } else if (i2 == 3) {
                name = "NECKBAND";
            } else if (i2 == 4) {
                name = "UNKNOWN";
            } else {
                // Any value above 5 or below 0 ends here, e.g. i = 6 gives i2 = 5 and throws, and
                // i = -1 gives i2 = -2 and throws.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: ".concat(String.valueOf(i)));
            }
        }
        return name;
    }

    /**
     * Inverse of earphoneTypeToString: returns the 1-based type for a stored name, or 0 for null,
     * so each of the five names round-trips, e.g. OVER_EAR maps to 2 and 2 maps back to OVER_EAR.
     */
    public static int earphoneTypeFromString(EarphoneModelDaoImpl earphoneModelDaoImpl, String str) {
        earphoneModelDaoImpl.getClass();
        int hashCode;
        // A NULL column value reads back as the no-type value 0.
        if (str == null) {
            hashCode = 0;
        } else {
            // The first switch only gives each name a case label and the second turns that label
            // into the 1-based type, so the two must be edited together; e.g. UNKNOWN gets label
            // 1, which becomes 5.
            switch (str) {
                case "IN_EAR_WIRED":
                    hashCode = 2;
                    break;
                case "NECKBAND":
                    hashCode = 4;
                    break;
                case "OVER_EAR":
                    hashCode = 3;
                    break;
                case "TWS":
                    hashCode = 0;
                    break;
                case "UNKNOWN":
                    hashCode = 1;
                    break;
                default:
                    // Any other text, including a name in different letter case, lands on -1 and
                    // throws in the second switch.
                    hashCode = -1;
                    break;
            }

            switch (hashCode) {
                case 0:
                    hashCode = 1;
                    break;
                case 1:
                    hashCode = 5;
                    break;
                case 2:
                    hashCode = 3;
                    break;
                case 3:
                    hashCode = 2;
                    break;
                case 4:
                    hashCode = 4;
                    break;
                default:
                    // An unknown stored name fails the whole read rather than being turned into 0.
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
            }
        }
        return hashCode;
    }

    public EarphoneModelDaoImpl(BrandEarphoneDatabase brandEarphoneDatabase) {
        this.database = brandEarphoneDatabase;
        // The insertion adapter gets this DAO so its bind can call earphoneTypeToString.
        this.insertionAdapter = new EarphoneModelInsertionAdapter(this, brandEarphoneDatabase);
        new EarphoneModelDeletionAdapter(brandEarphoneDatabase);
        new EarphoneModelUpdateAdapter(this, brandEarphoneDatabase);
        this.deleteAllStatement = new DeleteAllEarphoneModelsStatement(brandEarphoneDatabase);
    }

    @Override
    public final Object insert(EarphoneModelEntity earphoneModelEntity, Continuation<? super Long> insertEarphoneModelContinuation) {
        // Runs the insert in a transaction on Room's coroutine path and resumes the caller with
        // the new row id; the Object return is the suspend-call result, either that value or the
        // coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, true, new InsertEarphoneModelCallable(this, earphoneModelEntity), insertEarphoneModelContinuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super kotlin.Unit> deleteContinuation) {
        // Same transactional path as insert, resuming with Unit once every earphone model row has
        // been deleted.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllEarphoneModelsCallable(this), deleteContinuation);
    }

    @Override
    public final Object getModelById(long id, Continuation<? super EarphoneModelEntity> continuation) {
        // One bind slot for the id; the query object is pooled, so it is released in the
        // callable's finally and must not be used after that.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM earphone_models WHERE id = ?", 1);
        acquire.bindLong(1, id);
        Callable<EarphoneModelEntity> callable = new Callable<EarphoneModelEntity>() {
            @Override
            public EarphoneModelEntity call() {
                // Queries without copying the cursor; each column index is then looked up by name,
                // and a missing column makes CursorUtil throw.
                Cursor cursor = DBUtil.query(EarphoneModelDaoImpl.this.database, acquire, false, null);
                EarphoneModelEntity entity;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int brandIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brandId");
                    int modelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modelId");
                    int modelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modelName");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int searchKeywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searchKeywords");
                    int aliasNamesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aliasNames");
                    int earphoneTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "earphoneType");
                    int isSingleUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSingleUnit");
                    int colorCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorCount");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // Only the first row is mapped; when no row has this id the result is null.
                    if (cursor.moveToFirst()) {
                        long modelRowId = cursor.getLong(idIndex);
                        long brandId = cursor.getLong(brandIdIndex);
                        // Text columns are checked with isNull so that SQL NULL stays a Java null.
                        String modelId = cursor.isNull(modelIdIndex) ? null : cursor.getString(modelIdIndex);
                        String modelName = cursor.isNull(modelNameIndex) ? null : cursor.getString(modelNameIndex);
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        String searchKeywords = cursor.isNull(searchKeywordsIndex) ? null : cursor.getString(searchKeywordsIndex);
                        String aliasNames = cursor.isNull(aliasNamesIndex) ? null : cursor.getString(aliasNamesIndex);
                        // The type text is converted back to its 1-based int; a name the converter
                        // does not know throws and fails the read.
                        int earphoneType = earphoneTypeFromString(EarphoneModelDaoImpl.this, cursor.getString(earphoneTypeIndex));
                        // The adapters store 1 or 0; any nonzero value reads as true.
                        boolean isSingleUnit = cursor.getInt(isSingleUnitIndex) != 0;
                        int colorCount = cursor.getInt(colorCountIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        entity = new EarphoneModelEntity(modelRowId, brandId, modelId, modelName, displayName, searchKeywords, aliasNames, earphoneType, isSingleUnit, colorCount, createdAt, updatedAt);
                    } else {
                        entity = null;
                    }
                } finally {
                    // The cursor is closed before the pooled query is released, on success and on
                    // any exception.
                    cursor.close();
                    acquire.release();
                }
                return entity;
            }
        };
        // false means no transaction is opened around this read; the callable runs once per call
        // because it releases its query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), callable, continuation);
    }

    @Override
    public final Object getModelsByBrandId(long brandId, Continuation<? super List<EarphoneModelEntity>> continuation) {
        // Rows for one brand, sorted by modelName ascending; SQLite orders NULL names before any
        // text.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM earphone_models WHERE brandId = ? ORDER BY modelName ASC", 1);
        acquire.bindLong(1, brandId);
        Callable<List<EarphoneModelEntity>> callable = new Callable<List<EarphoneModelEntity>>() {
            @Override
            public List<EarphoneModelEntity> call() {
                Cursor cursor = DBUtil.query(EarphoneModelDaoImpl.this.database, acquire, false, null);
                List<EarphoneModelEntity> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int brandIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brandId");
                    int modelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modelId");
                    int modelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modelName");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int searchKeywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searchKeywords");
                    int aliasNamesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aliasNames");
                    int earphoneTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "earphoneType");
                    int isSingleUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSingleUnit");
                    int colorCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorCount");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // Sized from the row count; an unknown brand yields an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long modelRowId = cursor.getLong(idIndex);
                        // Named apart from the method's brandId parameter, which the inner class
                        // captures for the bind above.
                        long rowBrandId = cursor.getLong(brandIdIndex);
                        String modelId = cursor.isNull(modelIdIndex) ? null : cursor.getString(modelIdIndex);
                        String modelName = cursor.isNull(modelNameIndex) ? null : cursor.getString(modelNameIndex);
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        String searchKeywords = cursor.isNull(searchKeywordsIndex) ? null : cursor.getString(searchKeywordsIndex);
                        String aliasNames = cursor.isNull(aliasNamesIndex) ? null : cursor.getString(aliasNamesIndex);
                        int earphoneType = earphoneTypeFromString(EarphoneModelDaoImpl.this, cursor.getString(earphoneTypeIndex));
                        boolean isSingleUnit = cursor.getInt(isSingleUnitIndex) != 0;
                        int colorCount = cursor.getInt(colorCountIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        // Same column mapping as getModelById, applied to every row in query
                        // order.
                        list.add(new EarphoneModelEntity(modelRowId, rowBrandId, modelId, modelName, displayName, searchKeywords, aliasNames, earphoneType, isSingleUnit, colorCount, createdAt, updatedAt));
                    }
                } finally {
                    cursor.close();
                    acquire.release();
                }
                return list;
            }
        };
        // Same non-transactional read path as getModelById.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), callable, continuation);
    }
}
