/*
 * Provides a shared UPDATE that sets isInstalled and installedAt on the manifest_version row whose
 * id is 1. If no such row exists, executing it changes nothing and raises no error.
 */
package app.earphone.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ap.common.database.BrandEarphoneDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManifestInstalledUpdateStatement extends SharedSQLiteStatement {
  public ManifestInstalledUpdateStatement(@NonNull final BrandEarphoneDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "UPDATE manifest_version SET isInstalled = ?, installedAt = ? WHERE id = 1";
    return _query;
  }
}
