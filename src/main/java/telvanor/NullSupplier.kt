/*
 * Stateless shared function object that returns null on every call.
 */
package telvanor

internal object NullSupplier : () -> Nothing? {
  override fun invoke(): Nothing? = null
}
