/*
 * Fills a lazy list with one ColorProductCard per ModelItem; an empty list adds no rows.
 */
package com.talberix.airpodsking.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.data.EarphoneProductEntity
import product.ModelItem

class ModelListContent(
    private val selectedState: MutableState<EarphoneProductEntity?>,
    private val modelsState: State<List<ModelItem>>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val models = modelsState.value
        // Each card gets its own StateUpdateAction, bound to its model and to the shared selected
        // state.
        scope.items(models) { model ->
            ColorProductCard(model.product, StateUpdateAction(model, selectedState))
        }
    }
}
