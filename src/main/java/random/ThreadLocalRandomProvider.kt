/*
 * Gives each thread its own lazily created java.util.Random, so threads never share a generator
 * instance.
 */
package random

import java.util.Random

internal class ThreadLocalRandomProvider : RandomProvider() {
  private val implStorage = object : ThreadLocal<Random>() {
    override fun initialValue() = Random()
  }

    override fun getRandom(): Random {
        return implStorage.get() as Random
    }
}
