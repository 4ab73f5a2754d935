/*
 * Renders grid cell index as a static model card, and a click passes that item to onSelect. An
 * index outside items throws.
 */
package app.selectmodel.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.earbud.PodDevice

@Composable
fun LazyGridItemScope.GridItemSelectContent(index: Int, items: List<PodDevice.AirPodsModel>, onSelect: (PodDevice.AirPodsModel) -> Unit) {
    val item = items[index]
    StaticModelCard(item) { onSelect(item) }
}
