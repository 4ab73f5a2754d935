package app.earphone.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.ManifestVersionEntity

/**
 * ManifestVersion 資料存取物件
 * 管理 manifest 元資料的新增、更新與刪除操作
 */
@Dao
interface ManifestVersionDao {
    /**
     * 新增或更新 manifest 版本資訊
     * 使用 REPLACE 策略,如果已存在則覆蓋
     * @param manifestVersionEntity 要插入的 manifest 資料
     * @return 返回插入行的主鍵 ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(manifestVersionEntity: ManifestVersionEntity): Long

    /**
     * 刪除所有 manifest 版本資訊
     */
    @Query("DELETE FROM manifest_version")
    suspend fun deleteAll()

    /**
     * 更新指定的安裝狀態與安裝時間
     */
    @Query("UPDATE manifest_version SET isInstalled = :installed, installedAt = :installedAt WHERE id = 1")
    suspend fun updateInstallation(installedAt: Long?)
}
