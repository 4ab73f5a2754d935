package app.selectmodel.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * Emits one drawer row per brand; exactly one row is marked selected when its id equals
 * selectedId, none if no match.
 */
class SelectModelListContent(private val items: List<BrandCategory>, private val selectedId: String, private val onSelect: (String) -> Unit) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items) { item ->
            val sel = item.id == selectedId
            DrawerBrandItem(item, sel) { onSelect(item.id) }
        }
    }
}
