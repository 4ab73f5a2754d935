/*
 * Declares the Room database that stores brand, earphone model, product, image and
 * manifest-version tables, at schema version 1 with the schema exported. Callers get one shared
 * instance through getDatabase and then reach each table through its DAO accessor. The instance is
 * built lazily with double-checked locking, so concurrent first calls build it only once.
 */
package com.ap.common.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.BrandEntity
import app.data.EarphoneImageEntity
import app.data.EarphoneModelEntity
import app.data.EarphoneProductEntity
import app.data.ManifestVersionEntity
import app.earphone.dao.BrandDao
import app.earphone.dao.EarphoneImageDao
import app.earphone.dao.EarphoneModelDao
import app.earphone.dao.EarphoneProductDao
import app.earphone.dao.ManifestVersionDao

@Database(
    entities = [
        BrandEntity::class,
        EarphoneModelEntity::class,
        EarphoneProductEntity::class,
        EarphoneImageEntity::class,
        ManifestVersionEntity::class
    ],
    version = 1,
    exportSchema = true
)
abstract class BrandEarphoneDatabase : RoomDatabase() {

    abstract fun brandDao(): BrandDao
    abstract fun earphoneModelDao(): EarphoneModelDao
    abstract fun earphoneProductDao(): EarphoneProductDao
    abstract fun earphoneImageDao(): EarphoneImageDao
    abstract fun manifestVersionDao(): ManifestVersionDao

    companion object DatabaseProvider {
        // Volatile 确保所有线程都能看到这个变量的最新值
        // 写入操作对所有线程都是可见的(不会有写缓存问题)
        @Volatile
        private var INSTANCE: BrandEarphoneDatabase? = null

        fun getDatabase(context: Context): BrandEarphoneDatabase {
            // The fast path reads the volatile field without taking a lock; only a null result
            // makes the caller lock on the companion object.
            return INSTANCE ?: synchronized(this) {
                // Checked again under the lock because another thread may have built and stored
                // the instance while this one waited.
                INSTANCE ?: run {
                    // The application context is passed so that the cached database never holds on
                    // to whatever shorter-lived context the caller supplied.
                    val instance = Room.databaseBuilder(
                        context.applicationContext,
                        BrandEarphoneDatabase::class.java,
                        "brand_earphone.db"
                    ).build()
                    // Stored before returning so that every later call takes the lock-free path.
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
}
