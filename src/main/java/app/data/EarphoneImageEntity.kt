/*
 * Stores one image file per row for a product; the productId/sortOrder index covers reading a
 * product's images in sortOrder.
 */
package app.data

import androidx.room.ColumnInfo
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
            entity = EarphoneProductEntity::class,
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
 * productId holds earphone_products.id, so deleting that product deletes its images; sortOrder may
 * repeat within a product because the composite index is not unique.
 */
data class EarphoneImageEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val rowId: Long = 0,

    /** 所属产品行ID */
    @JvmField val productId: Long,

    /** 图片路径 */
    @JvmField val imagePath: String,

    /** 文件大小（字节） */
    @JvmField val sizeBytes: Long,

    /** 是否为封面图 */
    @JvmField val isPrimary: Boolean = false,

    /** 展示顺序 */
    @JvmField val sortOrder: Int = 0,

    @JvmField val createdAt: Long = System.currentTimeMillis()
)
