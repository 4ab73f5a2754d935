/*
 * Carries one decoder's output: battery levels, plus charging, lid and in-ear flags, and a
 * confidence and tag naming the evidence. Only the confidence and tag have no default.
 */
package app.earbuds

import app.earbud.PodDevice

data class NonAppleDecodedPayload(
    val leftBatteryPercent: Float? = null,
    val rightBatteryPercent: Float? = null,
    val caseBatteryPercent: Float? = null,
    val leftCharging: Boolean = false,
    val rightCharging: Boolean = false,
    val caseCharging: Boolean = false,
    val caseOpen: Boolean? = null,
    val leftInEar: Boolean = false,
    val rightInEar: Boolean = false,
    val evidenceConfidence: Float,
    val evidenceTag: String,
    val suggestedModel: PodDevice.AirPodsModel? = null,
    val displayName: String? = null
)
