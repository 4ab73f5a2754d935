/*
 * Declares an empty Room DAO interface with no methods of its own.
 */
package app.earphone.dao;

import androidx.room.Dao;

@Dao
public interface ManifestVersionDaoBase {
}
