/*
 * Reads connection from the battery level alone: any non-null level, zero included, counts as a
 * case connection.
 */
package t1

import app.earbud.PodDevice

/** Headphones or a single earpiece: one battery level (0 to 1, null where not reported). */
interface SinglePodDevice : PodDevice {
    val batteryLevel: Float?

    /** The device reports its battery, so it is on and in reach. */
    fun hasCaseConnection(): Boolean = batteryLevel != null
}
