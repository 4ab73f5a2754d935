/*
 * Holds a shared composable lambda that draws the default ArrowBack icon with the literal content
 * description.
 */
package com.talberix.airpodsking.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object BrandModelsComposables {

    val backIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = "返回")
    }
}
