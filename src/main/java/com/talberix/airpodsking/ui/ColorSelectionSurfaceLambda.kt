/*
 * Provides the color-selection Compose content inside a Surface, giving the screen the activity's
 * model name, its color view model, a product listener bound to the activity, and a callback that
 * finishes the activity.
 */
package com.talberix.airpodsking.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal class ColorSelectionSurfaceLambda(
    private val activity: ColorSelectionActivity
) {

    @Composable
    operator fun invoke() {
        Surface {
            ColorSelectionScreen(
                activity.modelName,
                activity.colorViewModel,
                ColorSelectionProductListener(activity),
                {
                    activity.finish()
                }
            )
        }
    }
}
