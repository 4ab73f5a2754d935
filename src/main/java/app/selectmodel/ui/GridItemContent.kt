/*
 * Renders grid cell index as a brand model card with its label and passes clicks on to onSelect
 * with that item.
 */
package app.selectmodel.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.data.EarphoneModelEntity

@Composable
fun LazyGridItemScope.GridItemContent(index: Int, items: List<EarphoneModelEntity>, labels: Map<Long, String>, context: Context, onSelect: (EarphoneModelEntity) -> Unit) {
    // When no label exists for rowId, the card gets null.
    val item = items[index]; val label = labels[item.rowId]
    BrandModelCard(item, label, context) { onSelect(item) }
}
