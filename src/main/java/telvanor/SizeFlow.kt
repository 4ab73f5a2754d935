/*
 * Turns a state flow of Compose sizes into a flow of Coil sizes. A private collector converts each
 * value before passing it downstream, and values mapped to null are dropped.
 */
package telvanor

import androidx.compose.ui.geometry.Size
import coil.size.Dimension
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

internal class SizeFlow(
  private val upstream: MutableStateFlow<Size>,
) : Flow<coil.size.Size> {
  override suspend fun collect(collector: FlowCollector<coil.size.Size>) {
    upstream.collect(SizeFlowCollector(collector))
  }

  private class SizeFlowCollector(
    private val downstream: FlowCollector<coil.size.Size>,
  ) : FlowCollector<Size> {
    override suspend fun emit(value: Size) {
      val size = when {
        // An unspecified size asks Coil for the image at its original size.
        value == Size.Unspecified -> coil.size.Size.ORIGINAL
        // Ignore sizes that are too small to load an image.
        value.width >= 0.5f && value.height >= 0.5f -> {
          // Each finite side is rounded to whole pixels and an infinite side becomes Undefined.
          // For example, 100.4 by Infinity gives Size(100 px, Undefined).
          coil.size.Size(
            width = if (value.width.isFinite()) Dimension.Pixels(value.width.roundToInt()) else Dimension.Undefined,
            height = if (value.height.isFinite()) Dimension.Pixels(value.height.roundToInt()) else Dimension.Undefined,
          )
        }
        else -> null
      }
      // NaN sides also fail the 0.5 checks, so they end here as null.
      if (size != null) downstream.emit(size)
    }
  }
}
