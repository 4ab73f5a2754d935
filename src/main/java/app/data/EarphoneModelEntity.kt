/*
 * One earphone model per row; brandId is the brands table's numeric row id, not BrandEntity's
 * string brandId, and (brandId, modelId) must be unique, so one modelId may appear under different
 * brands.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 耳机型号表（Room实体）
 */
@Entity(
    tableName = "earphone_models",
    foreignKeys = [
        ForeignKey(
            entity = BrandEntity::class,
            parentColumns = ["id"],
            childColumns = ["brandId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("brandId"),
        Index(value = ["brandId", "modelId"], unique = true),
        /** 搜索关键词索引 */
        Index("searchKeywords")
    ]
)
/**
 * Deleting the parent brand removes this model, and the product table's own cascade then removes
 * its products and images; earphoneType defaults to 5, and createdAt/updatedAt take the time the
 * instance is built, not the insert time.
 */
data class EarphoneModelEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val rowId: Long = 0,

    /** 所属品牌行ID（外键） */
    @JvmField val brandId: Long,

    /** 型号ID */
    @JvmField val modelId: String,

    /** 型号名 */
    @JvmField val modelName: String,

    /** 显示名 */
    @JvmField val displayName: String,

    /** 搜索关键词 */
    @JvmField val searchKeywords: String,

    /** 别名 */
    @JvmField val aliasNames: String? = null,

    /** 耳机类型 */
    @JvmField val earphoneType: Int = 5,

    /** 是否为单体设备 */
    @JvmField val isSingleUnit: Boolean = false,

    /** 颜色数量 */
    @JvmField val colorCount: Int = 0,

    /** 创建时间 */
    @JvmField val createdAt: Long = System.currentTimeMillis(),

    /** 更新时间 */
    @JvmField val updatedAt: Long = System.currentTimeMillis()
)
