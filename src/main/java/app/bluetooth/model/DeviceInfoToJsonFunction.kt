/*
 * Converts a DeviceInfo to its JSON text via the Moshi adapter. Null input passes straight through
 * as null, and the adapter is never called.
 */
package app.bluetooth.model

import com.ap.common.bluetooth.DeviceInfo
import com.squareup.moshi.JsonAdapter

class DeviceInfoToJsonFunction(private val mapper: JsonAdapter<DeviceInfo>) : Function1<DeviceInfo?, String?> {
    override fun invoke(deviceInfo: DeviceInfo?): String? {
        return deviceInfo?.let { mapper.toJson(it) as String }
    }
}
