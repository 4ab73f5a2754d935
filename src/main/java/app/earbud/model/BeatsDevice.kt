/*
 * Adds a low-battery flag to a pod, for Beats headsets that report one.
 */
package app.earbud.model

import app.earbud.PodDevice

/** A Beats headset that tells when its battery runs low. */
interface BeatsDevice : PodDevice {
    val isLowBattery: Boolean
}
