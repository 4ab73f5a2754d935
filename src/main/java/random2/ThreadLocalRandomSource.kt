/*
 * A RandomProvider that returns the calling thread's ThreadLocalRandom, so each thread uses its
 * own generator without shared state or locking.
 */
package random2

import random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : RandomProvider() {

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
