/*
 * Both names give the same executor, created on first use of the object, so all tasks run one at a
 * time on its single thread.
 */
package concurrent

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** The one background thread speech and service restarts are scheduled on. */
object ExecutorHolder {
    @JvmStatic
    val scheduler: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()

    @JvmStatic
    val executor: ScheduledExecutorService? get() = scheduler
}
