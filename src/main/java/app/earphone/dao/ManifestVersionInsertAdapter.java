/*
 * Room insert adapter for manifest_version. createQuery gives an INSERT OR REPLACE over fourteen
 * columns, and bind fills each placeholder from a ManifestVersionEntity in the listed order. The
 * id is bound exactly as given, so inserting an entity whose id already exists replaces that row.
 */
package app.earphone.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ManifestVersionEntity;
import com.ap.common.database.BrandEarphoneDatabase;

public final class ManifestVersionInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // Unlike the brand and product inserts there is no nullif here, so an id of 0 is stored as
        // 0.
        return "INSERT OR REPLACE INTO `manifest_version` (`id`,`version`,`versionCode`,`lastUpdated`,`description`,`totalBrands`,`totalModels`,`totalColors`,`totalImages`,`totalSizeBytes`,`isInstalled`,`installedAt`,`zipPath`,`extractedPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public ManifestVersionInsertAdapter(BrandEarphoneDatabase brandEarphoneDatabase) {
        super(brandEarphoneDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ManifestVersionEntity manifestVersionEntity = (ManifestVersionEntity) obj;
        // For example, two inserts that both carry id 1 leave a single row, holding the second
        // insert's values.
        supportSQLiteStatement.bindLong(1, manifestVersionEntity.id);
        String str = manifestVersionEntity.version;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        supportSQLiteStatement.bindLong(3, manifestVersionEntity.versionCode);
        String str2 = manifestVersionEntity.lastUpdated;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str2);
        }
        String str3 = manifestVersionEntity.description;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str3);
        }
        supportSQLiteStatement.bindLong(6, manifestVersionEntity.totalBrands);
        supportSQLiteStatement.bindLong(7, manifestVersionEntity.totalModels);
        supportSQLiteStatement.bindLong(8, manifestVersionEntity.totalColors);
        supportSQLiteStatement.bindLong(9, manifestVersionEntity.totalImages);
        supportSQLiteStatement.bindLong(10, manifestVersionEntity.totalSizeBytes);
        // SQLite has no boolean type, so isInstalled is stored as 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(11, manifestVersionEntity.isInstalled ? 1L : 0L);
        // installedAt is a nullable Long. null is written as SQL NULL, and any other value is
        // unboxed to its long.
        Long l = manifestVersionEntity.installedAt;
        if (l == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindLong(12, l.longValue());
        }
        // Both path fields may be null, and a null one is stored as SQL NULL.
        String str4 = manifestVersionEntity.zipPath;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, str4);
        }
        String str5 = manifestVersionEntity.extractedPath;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, str5);
        }
    }
}
