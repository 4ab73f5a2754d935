/*
 * Models a branded earphone found by a BLE scan as a PodDevice, pairing the raw scan result with
 * brand details and BLE parameters. The secondary constructor builds a first-sighting value, and
 * the factory later fills in history fields such as identifier, counters and averaged RSSI through
 * the data-class copy.
 */
package app.brand

import android.app.Application
import app.bluetooth.model.BleParams
import app.earbud.PodDevice
import app.earbud.isSupported
import logging.LogTags
import com.ap.common.bluetooth.BleScanResult
import java.util.UUID

/**
 * 品牌耳机设备
 */
data class BrandDevice(
    override val identifier: UUID,
    override val seenLastAt: Long,
    override val seenFirstAt: Long,
    override val seenCounter: Int,
    override val scanResult: BleScanResult,
    override val reliability: Float,
    val rssiAverage: Int?,
    override val bleParams: BleParams,
    val brandInfo: BrandEarphoneInfo,
) : PodDevice {

    /**
     * Starts a first sighting: a fresh identifier, both timestamps set to the current time, a
     * counter of 1 and a reliability of 0.
     */
    constructor(
        scanResult: BleScanResult,
        rssiAverage: Int? = null,
        bleParams: BleParams = BleParams(),
        brandInfo: BrandEarphoneInfo
    ) : this(
        identifier = PodDevice.newIdentifier(),
        seenLastAt = System.currentTimeMillis(),
        seenFirstAt = System.currentTimeMillis(),
        seenCounter = 1,
        scanResult = scanResult,
        reliability = 0f,
        rssiAverage = rssiAverage,
        bleParams = bleParams,
        brandInfo = brandInfo,
    )

    override val address: String get() = scanResult.address
    
    /**
     * Prefers the averaged value, so an rssiAverage of -60 with a scan reading of -70 yields -60;
     * a null average falls back to the scan.
     */
    override val rssi: Int get() = rssiAverage ?: scanResult.rssi
    
    /**
     * Fixed for every instance, so hasCapability and isSupported() always return the same result.
     */
    override val model: PodDevice.AirPodsModel
        get() = PodDevice.AirPodsModel.BRAND_EARPHONE
    
    val hasCapability: Boolean
        get() = model.isSupported
    
    override fun getDisplayName(context: Application): String = brandInfo.describe()
    
    /**
     * Battery comes from bleParams, not the scan payload; with the default BleParams() this may
     * be null.
     */
    fun batteryPercent(): Float? = bleParams.systemBatteryPercent

    val isUseSystemBattery: Boolean
        get() = bleParams.isUseSystemBattery

    fun isSupported(): Boolean = model.isSupported

    val isPlaceholder: Boolean
        get() = false

    companion object {
        private val TAG = LogTags.create("PodDevice", "BrandDevice")
    }
}
