/*
 * Holds one decoded reading of an earbud set whose battery, charging and in-ear values are all
 * given at construction rather than read from bytes. Only signal strength, lid state and
 * both-in-case are derived here, in the same way AppleDualPods derives them. Being a data class,
 * each new reading is a new instance rather than a change to an old one.
 */
package app.pods

import app.bluetooth.model.BleParams
import app.earbud.PodDevice
import com.ap.common.bluetooth.BleScanResult
import t1.EarbudDevice
import java.util.UUID

/** AirPods clones ("华强北") read from their advertisement under company id 8. */
data class HqbPod(
    override val identifier: UUID,
    override val seenLastAt: Long,
    override val seenFirstAt: Long,
    override val seenCounter: Int,
    override val scanResult: BleScanResult,
    override val model: PodDevice.AirPodsModel,
    override val leftBatteryPercent: Float?,
    override val rightBatteryPercent: Float?,
    override val caseBatteryPercent: Float?,
    override val isLeftCharging: Boolean,
    override val isRightCharging: Boolean,
    override val isCaseCharging: Boolean,
    override val isLeftPodInEar: Boolean,
    override val isRightPodInEar: Boolean,
    /** Whether the advertisement speaks for the right earbud first. */
    val swap: Boolean,
    val caseOpen: Boolean?,
    override val reliability: Float,
    val rssiAverage: Int?,
    override val bleParams: BleParams = BleParams(),
) : EarbudDevice {
    /**
     * Prefers the averaged signal strength and falls back to the scan's own reading when no
     * average was given.
     */
    override val rssi: Int get() = rssiAverage ?: scanResult.rssi
    /**
     * A null caseOpen, meaning the lid state is unknown, counts as closed.
     */
    override val isCaseLidOpen: Boolean get() = caseOpen == true
    /**
     * Also needs both charging flags, so earbuds that are simply out of the ears but not charging
     * report false.
     */
    override val isBothPodsInCase: Boolean get() = !isLeftPodInEar && !isRightPodInEar && isLeftCharging && isRightCharging
}
