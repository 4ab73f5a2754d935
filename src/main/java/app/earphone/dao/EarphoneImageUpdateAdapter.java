/*
 * Builds the UPDATE that Room uses to overwrite an earphone_images row with all seven fields of an
 * entity, matched by id. Room compiles createQuery once and calls bind for each entity.
 */
package app.earphone.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.common.database.BrandEarphoneDatabase;

import app.data.EarphoneImageEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EarphoneImageUpdateAdapter extends EntityDeletionOrUpdateAdapter<EarphoneImageEntity> {
  public EarphoneImageUpdateAdapter(@NonNull final BrandEarphoneDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR ABORT makes a constraint violation abort this statement and undo its own changes, raising
    // an exception instead of skipping the row.
    return "UPDATE OR ABORT `earphone_images` SET `id` = ?,`productId` = ?,`imagePath` = ?,`sizeBytes` = ?,`isPrimary` = ?,`sortOrder` = ?,`createdAt` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final EarphoneImageEntity entity) {
    statement.bindLong(1, entity.rowId);
    statement.bindLong(2, entity.productId);
    if (entity.imagePath == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.imagePath);
    }
    statement.bindLong(4, entity.sizeBytes);
    final int _tmp = entity.isPrimary ? 1 : 0;
    statement.bindLong(5, _tmp);
    statement.bindLong(6, entity.sortOrder);
    statement.bindLong(7, entity.createdAt);
    // The eighth ? is the WHERE id and gets the same rowId as the first, so the id column is
    // rewritten with its current value.
    statement.bindLong(8, entity.rowId);
  }
}
