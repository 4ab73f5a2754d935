/*
 * Shows one model's colour options in a list, between a header and a confirm button. The list
 * content is given the selected state. The button reads that state and passes on a non-null
 * product, so with nothing selected a press does nothing.
 */
package com.talberix.airpodsking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.EarphoneProductEntity
import product.ModelItem

/**
 * The colours of one model; the one tapped is confirmed with the button and handed to
 * [onProductSelected].
 */
@Composable
fun ColorSelectionScreen(
    modelName: String,
    viewModel: ColorSelectionViewModel,
    onProductSelected: (EarphoneProductEntity) -> Unit,
    onBackClick: () -> Unit,
) {
    // Unchecked: the list's element type is not verified here.
    @Suppress("UNCHECKED_CAST")
    val products = viewModel.brands.collectAsState() as State<List<ModelItem>>
    // remember keeps the choice across recompositions but not across activity recreation, where it
    // starts again at null.
    val selected = remember { mutableStateOf<EarphoneProductEntity?>(null) }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Built and called at once, so the back button is composed inside this Row.
            ColorSelectionBackButtonContent(onBackClick, 0)()
            Text(modelName, style = MaterialTheme.typography.titleLarge)
        }
        // weight(1f) gives the list the height left over after the header and the button, which
        // keeps the button at the bottom.
        LazyColumn(Modifier.weight(1f), content = ModelListContent(selected, products))
        Button(onClick = { selected.value?.let(onProductSelected) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text("确认")
        }
    }
}

/** One colour's row. */
@Composable
fun ColorProductCard(product: EarphoneProductEntity, onClick: () -> Unit) {
    Text(product.colorName, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
