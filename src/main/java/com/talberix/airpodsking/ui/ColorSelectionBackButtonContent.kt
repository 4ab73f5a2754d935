package com.talberix.airpodsking.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class ColorSelectionBackButtonContent(
    private val onClick: () -> Unit,
    private val flags: Int
) {

    /**
     * Back button whose icon is the brand screens' back icon. The flags field is not used.
     */
    @Composable
    operator fun invoke() {
        IconButton(onClick = onClick) {
            BrandModelsComposables.backIcon()
        }
    }
}
