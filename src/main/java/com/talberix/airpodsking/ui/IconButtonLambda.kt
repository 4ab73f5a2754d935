package com.talberix.airpodsking.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Icon button showing the shared back icon and running the given click action.
 */
@Composable
fun IconButtonLambda(onClick: () -> Unit) =
    IconButton(onClick = onClick) { BrandModelsComposables.backIcon() }
