/*
 * Thread pool sized from the CPU count, with a bounded queue of 128 and one lazily created shared
 * instance.
 */
package concurrent

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 后台任务执行器
 */
class BackgroundExecutor : ThreadPoolExecutor(
    CORE_POOL_SIZE,
    MAX_POOL_SIZE,
    10L,
    TimeUnit.SECONDS,
    WORK_QUEUE
) {
    companion object {
        /**
         * Clamps cpus minus one to the range 2 to 4: 8 cpus gives 4, 2 cpus gives 2.
         */
        @JvmField
        val CORE_POOL_SIZE = maxOf(2, minOf(Runtime.getRuntime().availableProcessors() - 1, 4))
        @JvmField
        val MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1
        @JvmField
        val WORK_QUEUE = LinkedBlockingQueue<Runnable>(128)
        
        val sharedInstance by lazy { BackgroundExecutor() }
    }
}
