/*
 * Wraps BrandModelsScreen in a Material 3 Surface and feeds it the activity's brand name and view
 * model; model clicks go to ModelClickHandler, and back finishes the activity.
 */
package com.talberix.airpodsking.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun BrandModelsSurface(activity: BrandModelsActivity) {
    Surface {
        BrandModelsScreen(
            brandName = activity.brandName,
            viewModel = activity.viewModel,
            onModelClick = ModelClickHandler(activity),
            onBackClick = { activity.finish() }
        )
    }
}
