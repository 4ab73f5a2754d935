package app.data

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
            entity = EarphoneModel::class,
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
 * Row in earphone_products; colorId is unique within one model, and modelId holds the
 * earphone_models row id. imageCount and totalSizeBytes are stored copies, so they must be updated
 * whenever image rows change.
 */
data class EarphoneProduct(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    /** 所属型号行ID（外键） */
    val modelId: Long,

    /** 颜色ID */
    val colorId: String,

    /** 颜色名 */
    val colorName: String,

    /** 颜色值（十六进制） */
    val colorHex: String? = null,

    /** 封面图路径 */
    val primaryImagePath: String,

    /** 该产品下图片总数 */
    val imageCount: Int,

    /** 总图片大小（字节） */
    val totalSizeBytes: Long,

    /** 创建时间 */
    val createdAt: Long = System.currentTimeMillis(),

    /** 更新时间 */
    val updatedAt: Long = System.currentTimeMillis()
)
