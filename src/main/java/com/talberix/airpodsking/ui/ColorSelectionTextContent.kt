/*
 * Composable wrapper that renders the stored string as a Material 3 Text.
 */
package com.talberix.airpodsking.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ColorSelectionTextContent(
    private val text: String,
    private val flags: Int
) {

    @Composable
    operator fun invoke() {
        Text(text)
    }
}
