/*
 * Implements the product DAO on top of Room's runtime. Each suspend method acquires a pooled
 * RoomSQLiteQuery, binds its one argument and hands a Callable to CoroutinesRoom.execute, which
 * runs it and resumes the continuation with the result. getProductsByModelId builds each ModelItem
 * by chaining lookups: the product row, then its model and that model's brand, then its images,
 * all within the transaction execute opens. Every helper closes its cursor and releases its query
 * in a finally block, even when mapping a row throws.
 */
package app.earphone.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.BrandEntity;
import app.data.EarphoneImageEntity;
import app.data.EarphoneModelEntity;
import app.data.EarphoneProductEntity;
import com.ap.common.database.BrandEarphoneDatabase;
import product.ModelItem;
import product.ModelWithBrand;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the earphone_products table; a product with its model, brand and images is read in
 * one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EarphoneProductDaoImpl implements EarphoneProductDao {
    // Shared by every callable and helper; all queries go through this one database.
    public final RoomDatabase database;
    // Used by the insert callable, which receives this DAO.
    public final EarphoneProductInsertAdapter productInsertionAdapter;
    // The prepared DELETE that the delete-all callable uses.
    public final EarphoneProductDeleteAllStatement deleteAllStatement;
    // Reads the model type of a product's model the way the model table stores it.
    private final EarphoneModelDaoImpl modelDao;

    public EarphoneProductDaoImpl(BrandEarphoneDatabase brandEarphoneDatabase) {
        this.database = brandEarphoneDatabase;
        this.productInsertionAdapter = new EarphoneProductInsertAdapter(brandEarphoneDatabase);
        new EarphoneProductDeleteAdapter(brandEarphoneDatabase);
        new EarphoneProductUpdateAdapter(brandEarphoneDatabase);
        this.deleteAllStatement = new EarphoneProductDeleteAllStatement(brandEarphoneDatabase);
        // Built on the same database, only so that fetchModelWithBrand can convert the
        // earphoneType text the way the model table stores it.
        this.modelDao = new EarphoneModelDaoImpl(brandEarphoneDatabase);
    }

    @Override
    public final Object insertProduct(EarphoneProductEntity earphoneProductEntity, Continuation<? super Long> continuation) {
        // The true flag runs the insert inside a transaction. The callable gets this DAO so that
        // it can reach productInsertionAdapter.
        return CoroutinesRoom.execute(this.database, true, new EarphoneProductInsertCallable(this, earphoneProductEntity), continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super kotlin.Unit> continuation) {
        // The callable runs deleteAllStatement inside a transaction, as the true flag requests.
        return CoroutinesRoom.execute(this.database, true, new EarphoneProductDeleteAllCallable(this), continuation);
    }

    @Override
    public final Object getProductById(long id, Continuation<? super EarphoneProductEntity> continuation) {
        // Queries are pooled: acquire with one argument slot, bind the id, and release only once
        // the cursor is done.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM earphone_products WHERE id = ?", 1);
        acquire.bindLong(1, id);
        // false means no transaction is opened for a single-row read. The cancellation signal lets
        // a cancelled coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<EarphoneProductEntity>() {
            @Override
            public EarphoneProductEntity call() {
                Cursor cursor = DBUtil.query(EarphoneProductDaoImpl.this.database, acquire, false, null);
                try {
                    // An empty cursor gives null. Only the first row is read, and with an id match
                    // there is at most one.
                    return cursor.moveToFirst() ? readProduct(cursor) : null;
                } finally {
                    // The cursor is closed before the query goes back to the pool. Both happen
                    // even when readProduct throws on a missing column.
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getPrimaryImagePath(long modelId, Continuation<? super String> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT primaryImagePath FROM earphone_products WHERE modelId = ? LIMIT 1", 1);
        acquire.bindLong(1, modelId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<String>() {
            @Override
            public String call() {
                Cursor cursor = DBUtil.query(EarphoneProductDaoImpl.this.database, acquire, false, null);
                try {
                    // A row whose primaryImagePath is NULL returns null, the same as no row at
                    // all, so callers cannot tell the two cases apart.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getProductsByModelId(long modelId, Continuation<? super List<ModelItem>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM earphone_products WHERE modelId = ? ORDER BY colorName ASC", 1);
        acquire.bindLong(1, modelId);
        // true: the products and their relations are read in one transaction.
        return CoroutinesRoom.execute(this.database, true, DBUtil.createCancellationSignal(), new Callable<List<ModelItem>>() {
            @Override
            public List<ModelItem> call() {
                Cursor cursor = DBUtil.query(EarphoneProductDaoImpl.this.database, acquire, false, null);
                try {
                    // The capacity comes from the row count, so the list never grows during the
                    // loop.
                    List<ModelItem> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        EarphoneProductEntity product = readProduct(cursor);
                        // Each product costs up to three more queries: its model, that model's
                        // brand, and its images. For example, 3 products whose models all exist
                        // take 1 + 3×3 = 10 queries. The model part is null when the model row is
                        // missing.
                        items.add(new ModelItem(product, fetchModelWithBrand(product.modelId), fetchImages(product.rowId)));
                    }
                    return items;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    // Looks the column indexes up by name on every call, so a missing column throws
    // IllegalArgumentException. The text columns are null-checked, while ids, counts, sizes and
    // times are read straight as numbers.
    private static EarphoneProductEntity readProduct(Cursor cursor) {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int modelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modelId");
        int colorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorId");
        int colorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorName");
        int colorHexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorHex");
        int primaryImagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primaryImagePath");
        int imageCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageCount");
        int totalSizeBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSizeBytes");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        return new EarphoneProductEntity(cursor.getLong(idIndex), cursor.getLong(modelIdIndex),
                cursor.isNull(colorIdIndex) ? null : cursor.getString(colorIdIndex),
                cursor.isNull(colorNameIndex) ? null : cursor.getString(colorNameIndex),
                cursor.isNull(colorHexIndex) ? null : cursor.getString(colorHexIndex),
                cursor.isNull(primaryImagePathIndex) ? null : cursor.getString(primaryImagePathIndex),
                cursor.getInt(imageCountIndex), cursor.getLong(totalSizeBytesIndex),
                cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex));
    }

    // Runs directly on the caller's thread, inside the transaction of getProductsByModelId. It
    // returns null when no model row has this id.
    private ModelWithBrand fetchModelWithBrand(long modelRowId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM earphone_models WHERE id = ?", 1);
        acquire.bindLong(1, modelRowId);
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            if (!cursor.moveToFirst()) return null;
            // isSingleUnit is stored as an integer, and any nonzero value reads as true.
            // earphoneType goes through the model DAO's converter.
            EarphoneModelEntity model = new EarphoneModelEntity(
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "brandId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "modelId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "modelName")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "displayName")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "searchKeywords")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "aliasNames")),
                    EarphoneModelDaoImpl.earphoneTypeFromString(modelDao, cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "earphoneType"))),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSingleUnit")) != 0,
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "colorCount")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdAt")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")));
            // The brand is looked up by the model's brandId, and may be null when that brand row
            // is missing.
            return new ModelWithBrand(model, fetchBrand(model.brandId));
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    // Returns null when no brand row matches. Of the text columns, only brandNameCn and logoPath
    // are null-checked.
    private BrandEntity fetchBrand(long brandRowId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM brands WHERE id = ?", 1);
        acquire.bindLong(1, brandRowId);
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            if (!cursor.moveToFirst()) return null;
            int logoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoPath");
            int brandNameCnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brandNameCn");
            return new BrandEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "brandId")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "brandName")),
                    cursor.isNull(brandNameCnIndex) ? null : cursor.getString(brandNameCnIndex),
                    cursor.isNull(logoPathIndex) ? null : cursor.getString(logoPathIndex),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "modelCount")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdAt")),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")));
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    // Unlike EarphoneImageDao.getByProductId, this query has no ORDER BY, so primary images are
    // not sorted first.
    private List<EarphoneImageEntity> fetchImages(long productRowId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM earphone_images WHERE productId = ?", 1);
        acquire.bindLong(1, productRowId);
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            List<EarphoneImageEntity> images = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isPrimary is stored as an integer, and any nonzero value reads as true.
                images.add(new EarphoneImageEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "productId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "imagePath")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "sizeBytes")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPrimary")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdAt"))));
            }
            return images;
        } finally {
            cursor.close();
            acquire.release();
        }
    }
}
