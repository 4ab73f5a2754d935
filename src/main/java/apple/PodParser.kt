/*
 * Lets model-specific parsers plug in: a caller asks canParse of a decoded proximity message and,
 * when it accepts, parse builds the PodDevice from that message and the scan result it arrived in.
 */
package apple

import app.earbud.PodDevice
import beacon.AppleBeacon
import com.ap.common.bluetooth.BleScanResult

/** Reads the proximity messages of some models into pods. */
interface PodParser {
    /** Lower goes first when several parsers read the same message. */
    val priority: Int

    /** Whether its pods are clones of the model they report. */
    val isFake: Boolean

    fun canParse(payload: AppleBeacon.Message): Boolean

    fun parse(result: BleScanResult, payload: AppleBeacon.Message): PodDevice
}
