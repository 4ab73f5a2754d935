/*
 * Turns a state flow of Compose layout constraints into a flow of Coil sizes. Collecting it
 * collects the upstream through a private collector, which converts each constraints value and
 * forwards the result downstream.
 */
package telvanor

import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ConstraintsFlow(
  private val upstream: MutableStateFlow<Constraints>,
) : Flow<coil.size.Size> {
  override suspend fun collect(collector: FlowCollector<coil.size.Size>) {
    upstream.collect(ConstraintsFlowCollector(collector))
  }

  private class ConstraintsFlowCollector(
    private val downstream: FlowCollector<coil.size.Size>,
  ) : FlowCollector<Constraints> {
    override suspend fun emit(value: Constraints) {
      // A bounded axis uses its max in pixels and an unbounded one becomes Undefined. For example,
      // maxWidth 300 with infinite height gives Size(300 px, Undefined).
      val size = when {
        value.isZero -> null // Ignore constraints that leave no space.
        else -> coil.size.Size(
          width = if (value.hasBoundedWidth) Dimension.Pixels(value.maxWidth) else Dimension.Undefined,
          height = if (value.hasBoundedHeight) Dimension.Pixels(value.maxHeight) else Dimension.Undefined,
        )
      }
      if (size != null) downstream.emit(size)
    }
  }
}
