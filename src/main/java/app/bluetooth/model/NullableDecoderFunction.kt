/*
 * Turns a DeviceInfo into JSON via the Moshi adapter. Null input returns null and the adapter is
 * not called.
 */
package app.bluetooth.model

import com.ap.common.bluetooth.DeviceInfo
import com.squareup.moshi.JsonAdapter

class NullableDecoderFunction(private val mapper: JsonAdapter<DeviceInfo>) : Function1<DeviceInfo?, String?> {
    override fun invoke(deviceInfo: DeviceInfo?): String? {
        return deviceInfo?.let { mapper.toJson(it) }
    }
}
