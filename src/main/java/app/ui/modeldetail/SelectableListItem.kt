/*
 * Renders the selector for the current item list and selected index, and feeds each selection back
 * into indexState through a PageIndexSetter.
 */
package app.ui.modeldetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import product.ModelItem

class SelectableListItem(
    private val indexState: MutableState<Int>,
    private val itemsState: State<List<ModelItem>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The setter is remembered per state object, so the callback instance survives
        // recompositions.
        ModelDetailComposables.BeautifulColorSelector(
            products = itemsState.value,
            selectedIndex = indexState.value,
            onColorSelected = remember(indexState) { PageIndexSetter(indexState) }
        )
    }
}
