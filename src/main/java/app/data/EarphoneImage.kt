package app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 图片表（Room实体）
 */
@Entity(
    tableName = "earphone_images",
    foreignKeys = [
        ForeignKey(
            entity = EarphoneProduct::class,
            parentColumns = ["id"],
            childColumns = ["productId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("productId"),
        Index(value = ["productId", "sortOrder"])
    ]
)
/**
 * Row in earphone_images, removed by cascade when its parent product row is deleted; the productId
 * plus sortOrder index serves ordered per-product reads.
 */
data class EarphoneImage(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    /** 所属产品行ID */
    val productId: Long,

    /** 图片路径 */
    val imagePath: String,

    /** 文件大小（字节） */
    val sizeBytes: Long,

    /** 是否为封面图 */
    val isPrimary: Boolean = false,

    /** 展示顺序 */
    val sortOrder: Int = 0,

    val createdAt: Long = System.currentTimeMillis()
)
