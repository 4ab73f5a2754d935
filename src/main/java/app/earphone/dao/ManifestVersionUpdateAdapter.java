/*
 * Builds the UPDATE that Room uses to overwrite every column of a manifest_version row from a
 * ManifestVersionEntity, matched by id. Room compiles createQuery once and calls bind for each
 * entity, so the parameter positions in bind must follow the column order in the SQL.
 */
package app.earphone.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.common.database.BrandEarphoneDatabase;

import app.data.ManifestVersionEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManifestVersionUpdateAdapter extends EntityDeletionOrUpdateAdapter<ManifestVersionEntity> {
  public ManifestVersionUpdateAdapter(@NonNull final BrandEarphoneDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR ABORT stops this statement and undoes its changes if a constraint is violated, surfacing
    // an exception.
    return "UPDATE OR ABORT `manifest_version` SET `id` = ?,`version` = ?,`versionCode` = ?,`lastUpdated` = ?,`description` = ?,`totalBrands` = ?,`totalModels` = ?,`totalColors` = ?,`totalImages` = ?,`totalSizeBytes` = ?,`isInstalled` = ?,`installedAt` = ?,`zipPath` = ?,`extractedPath` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final ManifestVersionEntity entity) {
    statement.bindLong(1, entity.id);
    // Nullable string and Long fields go through bindNull when they are null, while primitive
    // fields are bound directly.
    if (entity.version == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.version);
    }
    statement.bindLong(3, entity.versionCode);
    if (entity.lastUpdated == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.lastUpdated);
    }
    if (entity.description == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.description);
    }
    statement.bindLong(6, entity.totalBrands);
    statement.bindLong(7, entity.totalModels);
    statement.bindLong(8, entity.totalColors);
    statement.bindLong(9, entity.totalImages);
    statement.bindLong(10, entity.totalSizeBytes);
    // isInstalled is stored as 1 for true and 0 for false.
    final int _tmp = entity.isInstalled ? 1 : 0;
    statement.bindLong(11, _tmp);
    if (entity.installedAt == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, entity.installedAt);
    }
    if (entity.zipPath == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.zipPath);
    }
    if (entity.extractedPath == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.extractedPath);
    }
    // Parameter 15 feeds the WHERE clause with the same id as parameter 1, so the row keeps its
    // id.
    statement.bindLong(15, entity.id);
  }
}
