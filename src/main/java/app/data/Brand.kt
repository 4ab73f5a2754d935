package app.data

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
 * Row in brands; brandId is unique, and deleting a row cascades to its earphone_models rows.
 */
data class Brand(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    /** 品牌ID */
    val brandId: String,

    /** 品牌名 */
    val brandName: String,

    /** 品牌名（中文） */
    val brandNameCn: String? = null,

    /** Logo图片路径 */
    val logoPath: String? = null,

    /** 该品牌下的型号总数 */
    val modelCount: Int,

    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
