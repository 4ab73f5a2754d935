/*
 * Provides a shared statement with no parameters that clears every row of manifest_version.
 * Acquiring and releasing it lets the compiled SQL be reused across calls.
 */
package app.earphone.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ap.common.database.BrandEarphoneDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManifestDeleteStatement extends SharedSQLiteStatement {
  public ManifestDeleteStatement(@NonNull final BrandEarphoneDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM manifest_version";
    return _query;
  }
}
