/*
 * Each parser owns one route and returns a decoded payload, or null when the advertisement is not
 * its own.
 */
package app.earbuds

import app.earbud.PodFactory
import com.ap.common.bluetooth.BleScanResult

/** Decodes the advertisements of one non-Apple route. */
interface BleScanParser {
    val route: PodFactory.PodSelectionMode

    fun parse(result: BleScanResult): NonAppleDecodedPayload?
}
