/*
 * Room relation that pairs a model row with the single brand row whose id equals the model's
 * brandId.
 */
package product

import androidx.room.Embedded
import androidx.room.Relation
import app.data.BrandEntity
import app.data.EarphoneModelEntity

data class ModelWithBrand(
    @Embedded val model: EarphoneModelEntity,
    @Relation(entityColumn = "id", parentColumn = "brandId") val brand: BrandEntity,
)
