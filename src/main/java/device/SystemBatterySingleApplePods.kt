/*
 * Represents a single Apple headset whose only battery level is the system-reported fraction. It
 * is always treated as over-ear and always claims both a battery and a battery level.
 */
package device

import apple.SingleApplePods
import beacon.AppleBeacon
import app.bluetooth.model.BleParams
import com.ap.common.bluetooth.BleScanResult
import app.earbud.PodDevice
import java.util.UUID

data class SystemBatterySingleApplePods(
    override val proximityMessage: AppleBeacon.Message,
    override val model: PodDevice.AirPodsModel,
    override val systemBatteryPercent: Float?,
    override val bleParams: BleParams = BleParams(),
) : SingleApplePods {
    override val hasBattery: Boolean = true
    /**
     * These are body-initialized, so each instance and each copy gets a new identifier and current
     * timestamps.
     */
    override val identifier: UUID = PodDevice.newIdentifier()
    override val seenLastAt: Long = System.currentTimeMillis()
    override val seenFirstAt: Long = System.currentTimeMillis()
    override val seenCounter: Int = 1
    override val scanResult: BleScanResult = BleScanResult(-1L, "", -1, -1L, HashMap())
    override val reliability: Float
        get() = 0f

    override val isOverEar: Boolean
        get() = true

    override val hasBatteryLevel: Boolean
        get() = true
    override val batteryLevel: Float?
        get() = systemBatteryPercent
    /**
     * The level is truncated to a whole percent, so 0.5 gives 50; a null system level still leaves
     * hasBatteryLevel true but yields -1 here.
     */
    override val batteryLevelPercent: Int
        get() = systemBatteryPercent?.let { (it * 100).toInt() } ?: -1
}
