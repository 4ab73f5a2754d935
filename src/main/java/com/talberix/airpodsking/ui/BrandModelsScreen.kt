/*
 * Draws a header row, with a back button and the brand's name, above a lazily built list of that
 * brand's models, fed by the view model's brands flow. Each new list the flow emits recomposes the
 * screen. Taps leave only through the two callbacks, and the screen keeps no state of its own.
 */
package com.talberix.airpodsking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.EarphoneModelEntity

/**
 * The models of one brand, by name; a tap on one hands it to [onModelClick].
 */
object BrandModelsScreen {
    /**
     * Because this is an operator invoke on an object, callers write BrandModelsScreen(...) as if
     * it were a composable function.
     */
    @Composable
    operator fun invoke(
        brandName: String,
        viewModel: BrandModelsViewModel,
        onModelClick: (EarphoneModelEntity) -> Unit,
        onBackClick: () -> Unit,
    ) {
        // collectAsState without an initial value needs a StateFlow, and its current value is the
        // first list drawn. The cast is unchecked, so element types are checked only when items
        // are read.
        @Suppress("UNCHECKED_CAST")
        val models = viewModel.brands.collectAsState() as State<List<EarphoneModelEntity>>
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackClick) { BrandModelsComposables.backIcon() }
                Text(brandName, style = MaterialTheme.typography.titleLarge)
            }
            LazyColumn(content = ModelListContent2(models, onModelClick, -1))
        }
    }

    /** One model's row. */
    @Composable
    fun EarphoneModelItem(model: EarphoneModelEntity, onClick: () -> Unit) {
        // clickable comes before padding, so the whole full-width row, padding included, takes the
        // tap.
        Text(model.displayName, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
    }
}
