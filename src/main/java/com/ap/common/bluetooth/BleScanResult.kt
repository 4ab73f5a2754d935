package com.ap.common.bluetooth

import app.ads.BluetoothUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the data received from a single BLE scan event.
 */
@JsonClass(generateAdapter = true)
data class BleScanResult(
    @Json(name = "receivedAt")
    val receivedAt: Long,

    @Json(name = "address")
    val address: String,

    @Json(name = "rssi")
    val rssi: Int,

    @Json(name = "generatedAtNanos")
    val generatedAtNanos: Long,

    @Json(name = "manufacturerSpecificData")
    val manufacturerSpecificData: Map<Int, ByteArray>,

    @Json(name = "serviceData")
    val serviceData: Map<String, ByteArray> = emptyMap(),

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "rawBytes")
    val rawBytes: ByteArray = byteArrayOf()
) {
    /**
     * Returns the manufacturer data for a given manufacturer ID.
     * @param manufacturerId The ID of the manufacturer.
     * @return The ByteArray of the manufacturer data or null if not present.
     */
    fun getManufacturerData(manufacturerId: Int): ByteArray? {
        return manufacturerSpecificData[manufacturerId]
    }

    /**
     * Returns the service data for a given UUID.
     * @param serviceUuid The UUID of the service as a string; it is lowercased before the lookup.
     * @return The ByteArray of the service data or null if not present.
     */
    fun getServiceData(serviceUuid: String): ByteArray? {
        // Keys stored by fromScanResult are lowercased, so lookups match regardless of the
        // caller's case.
        return serviceData[serviceUuid.lowercase()]
    }

    companion object {
        /**
         * Converts a standard Android ScanResult to a BleScanResult.
         *
         * @param scanResult The raw scan result from the Bluetooth stack.
         * @return A new BleScanResult instance.
         */
        fun fromScanResult(scanResult: android.bluetooth.le.ScanResult): BleScanResult {
            val manufacturerSpecificData = mutableMapOf<Int, ByteArray>()
            val serviceData = mutableMapOf<String, ByteArray>()
            
            scanResult.scanRecord?.manufacturerSpecificData?.let { msd ->
                for (i in 0 until msd.size()) {
                    val key = msd.keyAt(i)
                    val value = msd.valueAt(i)
                    manufacturerSpecificData[key] = value
                }
            }

            // The UUID is lowercased so that getServiceData's lowercased lookup finds it.
            scanResult.scanRecord?.serviceData?.forEach { (uuid, data) ->
                serviceData[uuid.uuid.toString().lowercase()] = data
            }

            return BleScanResult(
                receivedAt = System.currentTimeMillis(),
                address = scanResult.device.address,
                rssi = scanResult.rssi,
                generatedAtNanos = scanResult.timestampNanos,
                manufacturerSpecificData = manufacturerSpecificData,
                serviceData = serviceData,
                name = BluetoothUtils.getDeviceName(scanResult.device),
                rawBytes = scanResult.scanRecord?.bytes ?: byteArrayOf()
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleScanResult) return false

        if (receivedAt != other.receivedAt) return false
        if (address != other.address) return false
        if (rssi != other.rssi) return false
        if (generatedAtNanos != other.generatedAtNanos) return false
        if (manufacturerSpecificData != other.manufacturerSpecificData) return false
        if (serviceData != other.serviceData) return false
        if (name != other.name) return false
        // ByteArray uses reference equality here. Two results holding equal raw bytes in different
        // arrays compare unequal, although hashCode uses the content hash. Map values that are
        // arrays also compare by reference.
        if (rawBytes != other.rawBytes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = receivedAt.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + rssi
        result = 31 * result + generatedAtNanos.hashCode()
        result = 31 * result + manufacturerSpecificData.hashCode()
        result = 31 * result + serviceData.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        // contentHashCode makes equal bytes give equal hashes, even when the arrays are different
        // objects.
        result = 31 * result + rawBytes.contentHashCode()
        return result
    }

    override fun toString(): String {
        val mdata = this.manufacturerSpecificData
        val sb = StringBuilder()
        for ((k, v) in mdata) {
            // Manufacturer entries are appended with no separator between them, for example "76:
            // 02 15".
            sb.append("$k: ${v.joinToString(" ") { "%02X".format(it) }}")
        }
        // Only the first 8 raw bytes are printed; for example, a 31-byte record shows 8 hex pairs.
        val raw = if (this.rawBytes.size > 8) {
            rawBytes.take(8)
        } else if (rawBytes.isEmpty()) {
            emptyList()
        } else {
            if (rawBytes.size == 1) {
                listOf(rawBytes[0])
            } else {
                this.rawBytes.toList()
            }
        }

        return "BleScanResult(${this.rssi}, ${this.address}, ${this.generatedAtNanos}, " +
                "raw=${raw.joinToString(" ") { "%02X".format(it) }}, " +
                "${sb}"
    }
}
