/*
 * Provides a shared statement with no parameters that deletes every row of earphone_images.
 * Callers acquire it, execute it and release it, so the compiled SQL can be reused.
 */
package app.earphone.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ap.common.database.BrandEarphoneDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EarphoneImageDeleteAllStatement extends SharedSQLiteStatement {
  public EarphoneImageDeleteAllStatement(@NonNull final BrandEarphoneDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM earphone_images";
    return _query;
  }
}
