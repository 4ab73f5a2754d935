/*
 * Renders the heading block of a lazy-list entry from an observable, possibly null earphone model.
 * It shows a bold title line and, when a model name is present and non-empty, a smaller secondary
 * line beneath it. Reading modelState.value inside the composable makes the block recompose
 * whenever that state changes; a null model gives an empty title.
 */
package app.ui.modeldetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.EarphoneModelEntity

/**
 * Holds the State itself rather than a snapshot, so each recomposition sees the current model.
 */
class DetailHeaderItem(private val modelState: State<EarphoneModelEntity?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 机型名称/别名
            Text(
                text = modelState.value?.displayName ?: "",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )

            // When the state is null or the name is empty, both the spacer and the subtitle are
            // skipped, so the column ends right after the title.
            modelState.value?.modelName?.takeIf { it.isNotEmpty() }?.let {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
