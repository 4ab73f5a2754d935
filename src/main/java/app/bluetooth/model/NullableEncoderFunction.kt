/*
 * Encodes a DeviceInfo as JSON with the supplied Moshi adapter. A null record gives null instead
 * of a string.
 */
package app.bluetooth.model

import com.ap.common.bluetooth.DeviceInfo
import com.squareup.moshi.JsonAdapter

class NullableEncoderFunction(private val mapper: JsonAdapter<DeviceInfo>) : Function1<DeviceInfo?, String?> {
    override fun invoke(deviceInfo: DeviceInfo?): String? {
        return deviceInfo?.let { mapper.toJson(it) }
    }
}
