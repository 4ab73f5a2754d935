/*
 * Renders one row of a lazy list: the item at index is shown by
 * BrandModelsScreen.EarphoneModelItem together with an action that passes that item to content.
 */
package com.talberix.airpodsking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.data.EarphoneModelEntity

class LazyItemRenderer(
    private val items: List<EarphoneModelEntity>,
    private val content: (EarphoneModelEntity) -> Unit
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        val item = items[index]
        // Keyed on content and item, so the same action object survives recompositions until one
        // of them changes.
        val action = remember(content, item) { ItemSelectAction(content, item) }
        BrandModelsScreen.EarphoneModelItem(item, action)
    }
}
