/*
 * Describes a generic, non-Apple earbud sighting as an immutable PodDevice built from one BLE scan
 * result. Model, battery support, name and signal strength are computed on each read from
 * deviceType, bleParams and scanResult, so a copy with new fields changes them all.
 */
package device

import android.app.Application
import app.bluetooth.model.BleParams
import com.ap.common.bluetooth.BleScanResult
import app.earbud.PodDevice
import logging.LogTags
import java.util.UUID

/**
 * The defaults describe a first sighting: a new identifier, both timestamps at creation, a count
 * of 1 and zero reliability.
 */
data class NormalDevice(
    override val identifier: UUID = PodDevice.newIdentifier(),
    override val seenLastAt: Long = System.currentTimeMillis(),
    override val seenFirstAt: Long = System.currentTimeMillis(),
    override val seenCounter: Int = 1,
    override val scanResult: BleScanResult,
    override val reliability: Float = 0f,
    val rssiAverage: Int? = null,
    override val bleParams: BleParams = BleParams(),
    val deviceType: NormalDeviceType = NormalDeviceType.TWS,
) : PodDevice {
    override val model: PodDevice.AirPodsModel
        get() = when (deviceType) {
            NormalDeviceType.TWS -> PodDevice.AirPodsModel.NORMAL_TWS
            NormalDeviceType.OVER_EAR -> PodDevice.AirPodsModel.NORMAL_OVER_EAR
            NormalDeviceType.EAR_HOOK -> PodDevice.AirPodsModel.NORMAL_EAR_HOOK
        }
    override val hasBattery: Boolean
        get() = model.isBatteryReported
    /**
     * This is true only for the OVER_EAR type, not for TWS.
     */
    val isOverEar: Boolean
        get() = deviceType == NormalDeviceType.OVER_EAR
    val isBleEnabled: Boolean
        get() = bleParams.isUseSystemBattery
    override val systemBatteryPercent: Float?
        get() = bleParams.systemBatteryPercent

    override fun getDisplayName(context: Application): String {
        val name = scanResult.name
        // A missing or empty advertised name falls back to the model's display name.
        return if (name.isNullOrEmpty()) model.displayName else name
    }

    override val address: String
        get() = scanResult.address
    override val rssi: Int
        get() = rssiAverage ?: scanResult.rssi

    companion object {
        private val TAG = LogTags.create("PodDevice", "NormalDevice")
    }
}
