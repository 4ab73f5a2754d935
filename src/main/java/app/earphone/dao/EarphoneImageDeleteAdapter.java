/*
 * Supplies Room with a DELETE that removes the earphone_images rows whose id equals the entity's
 * rowId. The base adapter compiles createQuery once and then calls bind for each entity before
 * executing it.
 */
package app.earphone.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.common.database.BrandEarphoneDatabase;

import app.data.EarphoneImageEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EarphoneImageDeleteAdapter extends EntityDeletionOrUpdateAdapter<EarphoneImageEntity> {
  public EarphoneImageDeleteAdapter(@NonNull final BrandEarphoneDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM `earphone_images` WHERE `id` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final EarphoneImageEntity entity) {
    statement.bindLong(1, entity.rowId);
  }
}
