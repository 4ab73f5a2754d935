/*
 * Builds the catalog browser from three view-model streams: categories fill a chip row, the model
 * list fills a clickable column, and import progress drives a message and a bar. The chosen
 * category id lives in remembered local state. The first effect seeds it with the first category,
 * and the second asks the view model for that category's models each time it changes, so the
 * models stream follows the selection.
 */
package com.ap.ui.compose.earphones

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.earphones.loadModelsForCategory

/**
 * The earphones tab: the catalog's categories, the models of the one chosen, and the import
 * progress while the bundled catalog is read in. A model opens its detail page.
 */
@Composable
fun BeautifulEarphonesScreen(viewModel: EarphonesViewModel, context: Context) {
    val categories by viewModel.categoryFlow.collectAsState()
    val models by viewModel._modelList.collectAsState()
    val progress by viewModel.importProgressFlow.collectAsState()
    // Null until a category is chosen; remember keeps it, and the callbacks below, across
    // recompositions.
    val selected = remember { mutableStateOf<String?>(null) }
    val onSelect = remember { CategoryIdSetter(selected) }
    val onModel = remember { ModelDetailNavigator(context) }

    // Reruns whenever the category list changes but only picks while nothing is selected, so a
    // user's choice survives later updates; an empty list selects nothing.
    LaunchedEffect(categories) {
        if (selected.value == null) categories.firstOrNull()?.let { onSelect(it.itemId) }
    }
    // Keyed on the selection, so each new choice relaunches the effect and requests that
    // category's models; a null selection requests nothing.
    LaunchedEffect(selected.value) {
        selected.value?.let { viewModel.loadModelsForCategory(it) }
    }

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        BrandTitleContent(viewModel.importProgress.collectAsState())
        progress?.let {
            Text(it.message)
            // Share done: current 3 of total 12 gives 0.25; a total of zero shows an empty bar
            // instead of dividing by zero.
            LinearProgressIndicator(progress = { if (it.total > 0) it.current / it.total.toFloat() else 0f }, Modifier.fillMaxWidth())
        }
        LazyRow {
            items(categories) { entry ->
                FilterChip(
                    selected = entry.itemId == selected.value,
                    onClick = ModelIdClickHandler(onSelect, entry),
                    label = { Text(entry.displayName) },
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
        LazyColumn {
            // Null models, before any load, show as an empty list.
            items(models.orEmpty()) { model ->
                Text(
                    model.displayName,
                    Modifier.fillMaxWidth().clickable(onClick = ModelSelectAction(onModel, model)).padding(vertical = 12.dp),
                )
            }
        }
    }
}
