/*
 * Renders one chip per lazy-list position, marking it selected when that position equals
 * selectedIndex.
 */
package app.ui.modeldetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import product.ModelItem

class ModelItemLambda(
    private val items: List<ModelItem>,
    private val selectedIndex: Int,
    private val onItemClick: (Int) -> Unit,
) {
    // Content of one entry of the indexed chip list
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws.
        val item = items[index]
        // The click lambda is remembered per callback and index, so recompositions reuse one
        // instance.
        ModelDetailComposables.BeautifulColorChip(
            product = item,
            selected = index == selectedIndex,
            onClick = remember(onItemClick, index) { { onItemClick(index) } }
        )
    }
}
