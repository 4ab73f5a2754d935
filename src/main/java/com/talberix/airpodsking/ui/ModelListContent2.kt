package com.talberix.airpodsking.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.data.EarphoneModelEntity
import kotlin.jvm.internal.Lambda

/**
 * Builds the lazy list of models from the current value of the models state; each row is drawn by
 * [LazyItemRenderer].
 */
class ModelListContent2(
    private val models: State<List<EarphoneModelEntity>>,
    private val onModelClick: (EarphoneModelEntity) -> Unit,
    private val selectedIndex: Int,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The list is read once, so the item count and the renderer see the same snapshot during
        // this call.
        val modelsList = models.value
        scope.items(
            count = modelsList.size,
            key = null,
            itemContent = { index -> with(LazyItemRenderer(modelsList, onModelClick)) { Item(index) } },
        )
    }
}
