/*
 * Room relation result: a product row with its model, found through the product's modelId and
 * carrying the model's brand, plus every image row whose productId matches the product id.
 */
package product

import androidx.room.Embedded
import androidx.room.Relation
import app.data.EarphoneImageEntity
import app.data.EarphoneModelEntity
import app.data.EarphoneProductEntity

data class ModelItem(
    @Embedded val product: EarphoneProductEntity,
    @Relation(
        entity = EarphoneModelEntity::class,
        entityColumn = "id",
        parentColumn = "modelId",
    ) val modelWithBrand: ModelWithBrand,
    @Relation(entityColumn = "productId", parentColumn = "id") val images: List<EarphoneImageEntity>,
) {
    /**
     * The label printed is CompleteProduct, not the class name, so logs show it under that name.
     */
    override fun toString(): String =
        "CompleteProduct(product=$product, modelWithBrand=$modelWithBrand, images=$images)"
}
