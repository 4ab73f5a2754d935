/*
 * Copies a Float state's current value into a graphics layer's alpha each time the block runs.
 */
package app.selectmodel.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerBlock(private val alphaState: State<Float>) : (GraphicsLayerScope) -> Unit {
        override fun invoke(scope: GraphicsLayerScope) {
            scope.alpha = alphaState.value
        }
    }
