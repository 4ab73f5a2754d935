/*
 * A shared no-op handler that takes a brand, an earphone model and a model item, and ignores all
 * three.
 */
package app.ui.modeldetail

import app.data.BrandEntity
import app.data.EarphoneModelEntity
import product.ModelItem

internal object IgnoringThreeArgLambda : (BrandEntity, EarphoneModelEntity, ModelItem) -> Unit {
    override fun invoke(p1: BrandEntity, p2: EarphoneModelEntity, p3: ModelItem) {}
}
