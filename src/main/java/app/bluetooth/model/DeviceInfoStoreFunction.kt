/*
 * Serializes a DeviceInfo to JSON with the given Moshi adapter. A null input returns null without
 * calling the adapter.
 */
package app.bluetooth.model

import com.ap.common.bluetooth.DeviceInfo
import com.squareup.moshi.JsonAdapter

class DeviceInfoStoreFunction(private val mapper: JsonAdapter<DeviceInfo>) : Function1<DeviceInfo?, String?> {
    override fun invoke(deviceInfo: DeviceInfo?): String? {
        return deviceInfo?.let { mapper.toJson(it) }
    }
}
