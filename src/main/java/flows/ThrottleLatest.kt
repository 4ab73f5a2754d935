/*
 * Sends each value at once if a full period has passed since the last send, otherwise schedules it
 * for the end of that period and cancels any value still waiting.
 */
package flows

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Passes the first value at once, then at most one value per [periodMillis]: the latest one seen,
 * so a burst ends with its last value.
 */
fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> = channelFlow {
    var lastSent = 0L
    var pending: Job? = null
    collect { value ->
        pending?.cancel()
        // Example with period 1000 and the last send at 5000: values at 5300 and 5500 both aim for
        // 6000, and only the 5500 one is sent.
        val wait = lastSent + periodMillis - System.currentTimeMillis()
        if (wait <= 0) {
            lastSent = System.currentTimeMillis()
            send(value)
        } else {
            pending = launch {
                delay(wait)
                lastSent = System.currentTimeMillis()
                send(value)
            }
        }
    }
}
