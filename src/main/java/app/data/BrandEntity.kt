/*
 * Room table at the root of the brand, model, product and image chain; each child table cascades
 * deletes from its parent, so removing a brand row clears everything beneath it.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 品牌表（Room实体）
 */
@Entity(
    tableName = "brands",
    indices = [Index("brandId", unique = true)]
)
/**
 * rowId 0 lets Room assign the key on insert; brandId is a unique index, so a second row with the
 * same string ID fails.
 */
data class BrandEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val rowId: Long = 0,

    /** 品牌ID */
    @JvmField val brandId: String,

    /** 品牌名 */
    @JvmField val brandName: String,

    /** 品牌名（中文） */
    @JvmField val brandNameCn: String? = null,

    /** Logo图片路径 */
    @JvmField val logoPath: String? = null,

    /** 该品牌下的型号总数 */
    @JvmField val modelCount: Int,

    @JvmField val createdAt: Long = System.currentTimeMillis(),
    @JvmField val updatedAt: Long = System.currentTimeMillis()
)
