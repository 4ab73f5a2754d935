/*
 * Composable header that stacks a bold titleLarge heading over an optional bodySmall subtitle in a
 * top-aligned column.
 */
package com.ap.ui.compose.earphones

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun BrandTitleContent(subtitleState: State<String?>) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = "品牌耳机",
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        // Reading the State's value here subscribes this composable, so it recomposes when the
        // subtitle changes; a null value leaves out the subtitle line entirely.
        val sub = subtitleState.value
        if (sub != null) {
            Text(
                text = sub,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
