/*
 * Maps an EarphoneImageEntity onto an INSERT OR REPLACE into earphone_images, binding its seven
 * fields in column order. Room compiles createQuery once and calls bind for each entity.
 */
package app.earphone.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.common.database.BrandEarphoneDatabase;

import app.data.EarphoneImageEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EarphoneImageInsertAdapter extends EntityInsertionAdapter<EarphoneImageEntity> {
  public EarphoneImageInsertAdapter(@NonNull final BrandEarphoneDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // nullif binds NULL when rowId is 0 and the rowId itself otherwise. Under OR REPLACE, a row
    // that conflicts on a unique constraint is deleted before the new row is inserted.
    return "INSERT OR REPLACE INTO `earphone_images` (`id`,`productId`,`imagePath`,`sizeBytes`,`isPrimary`,`sortOrder`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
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
    // isPrimary is stored as 1 for true and 0 for false.
    final int _tmp = entity.isPrimary ? 1 : 0;
    statement.bindLong(5, _tmp);
    statement.bindLong(6, entity.sortOrder);
    statement.bindLong(7, entity.createdAt);
  }
}
