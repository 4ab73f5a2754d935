package app.earbud

import java.util.UUID

/**
 * Maintains a fixed-size history of scan results per device.
 *
 * Each entry keeps the last 20 packets of its device.
 *
 * ## Confidence weighting formula
 *
 * `weight = 0.75 + (history / 80)`
 *
 * - With 20 entries: `0.75 + 20/80 = 0.75 + 0.25 = 1.0` (max)
 * - With 10 entries: `0.75 + 10/80 = 0.875`
 * - With 5 entries:  `0.75 + 5/80  = 0.8125`
 * - With 2 entries:  `0.75 + 2/80  = 0.775`
 * - With 1 entry:    `0.75 + 1/80  = 0.7625`
 *
 * ## Lifecycle
 *
 * Entries are removed when [evictExpired] is invoked. An entry is removed when
 *
 * `currentTimeMillis − last.lastSeenAt > timeoutMillis`
 *
 * where `last` is the newest packet kept in that entry's history.
 */
class ScanCache<T : PodDevice, Extra>(
    private val timeoutMillis: Long,
) {
    /**
     * Insertion order is kept, so find returns the earliest stored entry matching that
     * address.
     */
    private val entries = LinkedHashMap<PodDevice.PodId, Entry<T, Extra>>()

    fun find(address: String): Entry<T, Extra>? = entries.values
        .find { it.history.first().address == address }

    operator fun get(address: String): Entry<T, Extra>? = find(address)

    fun evictExpired() = evictExpired(this)

    /**
     * Stores [extra] as the domain-derived data for [packet], or updates
     * the existing entry with new data.
     */
    fun put(packet: T, extra: Extra) {
        // seenFirstAt and id stay fixed; history keeps the newest 20, for example 20 old plus 1
        // new leaves packets 2 to 21.
        entries[PodDevice.PodId(packet.identifier)] = entries[PodDevice.PodId(packet.identifier)]?.run {
            Entry(id, seenFirstAt, seenCounter + 1, (history + packet).takeLast(20), extra)
        } ?: Entry(packet.identifier, packet.seenFirstAt, 1, listOf(packet), extra)
    }

    companion object {
        /**
         * Removes every entry whose newest kept packet was last seen more than
         * the cache's timeout ago.
         */
        fun evictExpired(cache: ScanCache<out PodDevice, *>) {
            val now = System.currentTimeMillis()
            // Copying to a list first avoids ConcurrentModificationException while removing from
            // the map.
            cache.entries.values.toList().forEach { e ->
                // history always holds at least one packet, see put()
                if (now - e.history.last().seenLastAt > cache.timeoutMillis) {
                    // Uses the newest kept packet, so an entry expires only once its device
                    // has not been seen for longer than the timeout.
                    cache.entries.remove(PodDevice.PodId(e.id))
                }
            }
        }
    }

    data class Entry<T : PodDevice, Extra>(
        val id: UUID,
        val seenFirstAt: Long,
        val seenCounter: Int,
        val history: List<T>,
        val extra: Extra,
    ) {
        /** 0.75..1.0 */
        val weight: Float
            get() = history.size / 80f + 0.75f

        /**
         * Estimates the median RSSI across recent packets.
         *
         * Includes the current packet's rssi in the calculation.
         * Uses the last 10 values, the current one included.
         */
        fun estimateRssi(rssi: Int): Int {
            val values = history.map { it.rssi } + rssi
            // For example [-70, -60, -50, -40] plus rssi -55 gives sorted [-70, -60, -55, -50,
            // -40] and a median of -55.
            val subList = values.takeLast(10).sorted()
            return when {
                // Never reached, because the current rssi is always appended.
                subList.isEmpty() -> rssi
                // The mean of the two middle values uses integer division, so [-61, -60] gives
                // -60.
                subList.size % 2 == 0 -> (subList[subList.size / 2] + subList[(subList.size - 1) / 2]) / 2
                else -> subList[subList.size / 2]
            }
        }
    }
}
