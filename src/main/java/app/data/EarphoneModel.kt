package app.data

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
            entity = Brand::class,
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
 * Row in earphone_models; brandId holds the brands row id rather than the brand's string brandId,
 * and modelId is unique only within one brand. Deleting the model cascades to its products and
 * then their images.
 */
data class EarphoneModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    /** 所属品牌行ID（外键） */
    val brandId: Long,

    /** 型号ID */
    val modelId: String,

    /** 型号名 */
    val modelName: String,

    /** 显示名 */
    val displayName: String,

    /** 搜索关键词 */
    val searchKeywords: String,

    /** 别名 */
    val aliasNames: String? = null,

    /** 耳机类型 */
    val earphoneType: Int = 5,

    /** 是否为单体设备 */
    val isSingleUnit: Boolean = false,

    /** 颜色数量 */
    val colorCount: Int = 0,

    /** 创建时间 */
    val createdAt: Long = System.currentTimeMillis(),

    /** 更新时间 */
    val updatedAt: Long = System.currentTimeMillis()
)
