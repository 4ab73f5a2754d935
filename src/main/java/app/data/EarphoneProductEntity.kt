/*
 * One color variant of a model per row; modelId is earphone_models.id, and a model can hold a
 * given colorId only once.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 产品表（Room实体）
 */
@Entity(
    tableName = "earphone_products",
    foreignKeys = [
        ForeignKey(
            entity = EarphoneModelEntity::class,
            parentColumns = ["id"],
            childColumns = ["modelId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("modelId"),
        Index(value = ["modelId", "colorId"], unique = true)
    ]
)
/**
 * imageCount, totalSizeBytes and primaryImagePath are stored rather than computed from
 * earphone_images, so code that changes a product's images must update them too; three 200000-byte
 * images give imageCount 3 and totalSizeBytes 600000.
 */
data class EarphoneProductEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val rowId: Long = 0,

    /** 所属型号行ID（外键） */
    @JvmField val modelId: Long,

    /** 颜色ID */
    @JvmField val colorId: String,

    /** 颜色名 */
    @JvmField val colorName: String,

    /** 颜色值（十六进制） */
    @JvmField val colorHex: String? = null,

    /** 封面图路径 */
    @JvmField val primaryImagePath: String,

    /** 该产品下图片总数 */
    @JvmField val imageCount: Int,

    /** 总图片大小（字节） */
    @JvmField val totalSizeBytes: Long,

    /** 创建时间 */
    @JvmField val createdAt: Long = System.currentTimeMillis(),

    /** 更新时间 */
    @JvmField val updatedAt: Long = System.currentTimeMillis()
)
