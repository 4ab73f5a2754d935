/*
 * Room implementation of BrandEarphoneDatabase at schema version 1. createOpenHelper supplies the
 * callback that creates and drops the five tables, turns foreign keys on at each open and starts
 * invalidation tracking, and the DAO getters build each implementation once with double-checked
 * locking. The tables form a chain of brands, earphone_models, earphone_products and
 * earphone_images, each child pointing at its parent's integer id with ON DELETE CASCADE, while
 * manifest_version stands alone.
 */
package com.ap.common.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.earphone.dao.BrandDao;
import app.earphone.dao.BrandDaoImpl;
import app.earphone.dao.EarphoneImageDao;
import app.earphone.dao.EarphoneImageDaoImpl;
import app.earphone.dao.EarphoneModelDao;
import app.earphone.dao.EarphoneModelDaoImpl;
import app.earphone.dao.EarphoneProductDao;
import app.earphone.dao.EarphoneProductDaoImpl;
import app.earphone.dao.ManifestVersionDao;
import app.earphone.dao.ManifestVersionDaoImpl;

import java.util.HashMap;

/**
 * The tables of BrandEarphoneDatabase and its DAOs, each made once on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandEarphoneDatabase_Impl extends BrandEarphoneDatabase {
  // volatile, so a DAO assigned inside the lock is seen fully built by threads that read it
  // without locking.
  private volatile BrandDao _brandDao;

  private volatile EarphoneModelDao _earphoneModelDao;

  private volatile EarphoneProductDao _earphoneProductDao;

  private volatile EarphoneImageDao _earphoneImageDao;

  private volatile ManifestVersionDao _manifestVersionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version that Room compares with the stored file's version to decide whether
    // migrations run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is the key that the models table references; the text brandId is unique through the
        // next index, so a second row with the same brandId fails unless the insert names a
        // conflict strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `brands` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brandId` TEXT NOT NULL, `brandName` TEXT NOT NULL, `brandNameCn` TEXT, `logoPath` TEXT, `modelCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_brandId` ON `brands` (`brandId`)");
        // brandId here holds brands.id, the integer row id, not the text brandId of brands;
        // deleting a brand deletes its models through the cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `earphone_models` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brandId` INTEGER NOT NULL, `modelId` TEXT NOT NULL, `modelName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `searchKeywords` TEXT NOT NULL, `aliasNames` TEXT, `earphoneType` TEXT, `isSingleUnit` INTEGER NOT NULL, `colorCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`brandId`) REFERENCES `brands`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_earphone_models_brandId` ON `earphone_models` (`brandId`)");
        // modelId is unique only within one brand, so two brands may reuse the same modelId text.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_earphone_models_brandId_modelId` ON `earphone_models` (`brandId`, `modelId`)");
        // A plain index, so it helps lookups of the whole keyword text, not matches somewhere
        // inside it.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_earphone_models_searchKeywords` ON `earphone_models` (`searchKeywords`)");
        // modelId holds earphone_models.id; colorId is unique per model through the index below,
        // and rows are deleted when their model is.
        db.execSQL("CREATE TABLE IF NOT EXISTS `earphone_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modelId` INTEGER NOT NULL, `colorId` TEXT NOT NULL, `colorName` TEXT NOT NULL, `colorHex` TEXT, `primaryImagePath` TEXT NOT NULL, `imageCount` INTEGER NOT NULL, `totalSizeBytes` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`modelId`) REFERENCES `earphone_models`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_earphone_products_modelId` ON `earphone_products` (`modelId`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_earphone_products_modelId_colorId` ON `earphone_products` (`modelId`, `colorId`)");
        // productId holds earphone_products.id; isPrimary is an INTEGER column because SQLite has
        // no boolean type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `earphone_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `isPrimary` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, FOREIGN KEY(`productId`) REFERENCES `earphone_products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_earphone_images_productId` ON `earphone_images` (`productId`)");
        // Lets one product's images be read in sortOrder straight from the index, without a
        // separate sort step.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_earphone_images_productId_sortOrder` ON `earphone_images` (`productId`, `sortOrder`)");
        // id is a plain primary key with no AUTOINCREMENT, so each row's id comes from the insert;
        // installedAt and extractedPath are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `manifest_version` (`id` INTEGER NOT NULL, `version` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `lastUpdated` TEXT NOT NULL, `description` TEXT NOT NULL, `totalBrands` INTEGER NOT NULL, `totalModels` INTEGER NOT NULL, `totalColors` INTEGER NOT NULL, `totalImages` INTEGER NOT NULL, `totalSizeBytes` INTEGER NOT NULL, `isInstalled` INTEGER NOT NULL, `installedAt` INTEGER, `zipPath` TEXT NOT NULL, `extractedPath` TEXT, PRIMARY KEY(`id`))");
        // room_master_table records the schema's identity hash, which Room checks on open against
        // the hash passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6d3a6b1c9e1b0b7a4e2f1c3d5e7f901')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this for destructive migration; only the five data tables are dropped, and
        // room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `brands`");
        db.execSQL("DROP TABLE IF EXISTS `earphone_models`");
        db.execSQL("DROP TABLE IF EXISTS `earphone_products`");
        db.execSQL("DROP TABLE IF EXISTS `earphone_images`");
        db.execSQL("DROP TABLE IF EXISTS `manifest_version`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // The cascading deletes need the foreign keys on.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables named in createInvalidationTracker, so observers
        // of those tables refresh after writes.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before migrations run; this schema has no FTS tables, so
        // there are none to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Accepts every schema, so opening never compares the live tables with the statements
        // above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b6d3a6b1c9e1b0b7a4e2f1c3d5e7f901", "5c1f3e2a7d9b8c6e4f0a1b2c3d4e5f60");
    // config.name is null for an in-memory database, which then has no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the five named tables
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "brands", "earphone_models", "earphone_products", "earphone_images", "manifest_version");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread before any table is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, so the order of the deletes cannot trip them;
      // children are still deleted first.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `earphone_images`");
      _db.execSQL("DELETE FROM `earphone_products`");
      _db.execSQL("DELETE FROM `earphone_models`");
      _db.execSQL("DELETE FROM `brands`");
      _db.execSQL("DELETE FROM `manifest_version`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so the checkpoint happens even when a delete failed; FULL copies the
      // whole write-ahead log into the main file before the VACUUM below.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already had one
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BrandDao brandDao() {
    // Checked without the lock, then again inside it, so only the first caller builds the DAO and
    // later calls skip locking.
    if (_brandDao == null) {
      synchronized (this) {
        if (_brandDao == null) {
          _brandDao = new BrandDaoImpl(this);
        }
      }
    }
    return _brandDao;
  }

  @Override
  public EarphoneModelDao earphoneModelDao() {
    // Same double-checked creation as brandDao; the lock is this database object, which all five
    // getters share.
    if (_earphoneModelDao == null) {
      synchronized (this) {
        if (_earphoneModelDao == null) {
          _earphoneModelDao = new EarphoneModelDaoImpl(this);
        }
      }
    }
    return _earphoneModelDao;
  }

  @Override
  public EarphoneProductDao earphoneProductDao() {
    if (_earphoneProductDao == null) {
      synchronized (this) {
        if (_earphoneProductDao == null) {
          _earphoneProductDao = new EarphoneProductDaoImpl(this);
        }
      }
    }
    return _earphoneProductDao;
  }

  @Override
  public EarphoneImageDao earphoneImageDao() {
    if (_earphoneImageDao == null) {
      synchronized (this) {
        if (_earphoneImageDao == null) {
          _earphoneImageDao = new EarphoneImageDaoImpl(this);
        }
      }
    }
    return _earphoneImageDao;
  }

  @Override
  public ManifestVersionDao manifestVersionDao() {
    if (_manifestVersionDao == null) {
      synchronized (this) {
        if (_manifestVersionDao == null) {
          _manifestVersionDao = new ManifestVersionDaoImpl(this);
        }
      }
    }
    return _manifestVersionDao;
  }
}
