/*
 * Room table row for the installed image catalog's version: the manifest's counts of brands,
 * models, colors, images and total bytes, plus install state and ZIP and extracted paths.
 */
package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * ★ manifest版本信息表（Room实体）★
 *
 * 单行表，存储当前已安装图库的版本信息
 */
@Entity(
    tableName = "manifest_version"
)
/**
 * id defaults to 1, so rows built without an id share one key; isInstalled starts false,
 * installedAt and extractedPath null.
 */
data class ManifestVersionEntity(
    @PrimaryKey
    @JvmField val id: Int = 1, // 单行

    @JvmField val version: String,                // 版本号
    @JvmField val versionCode: Int,               // 版本代码
    @JvmField val lastUpdated: String,            // 最后更新时间
    @JvmField val description: String,            // 描述
    @JvmField val totalBrands: Int,               // 品牌总数
    @JvmField val totalModels: Int,               // 型号总数
    @JvmField val totalColors: Int,               // 颜色总数
    @JvmField val totalImages: Int,               // 图片总数
    @JvmField val totalSizeBytes: Long,           // 总大小

    @JvmField val isInstalled: Boolean = false,   // 是否已安装
    @JvmField val installedAt: Long? = null,      // 安装时间戳

    @JvmField val zipPath: String = "assets://earphones.zip", // ZIP路径

    /** 解压后的目录 */
    @JvmField val extractedPath: String? = null
)
