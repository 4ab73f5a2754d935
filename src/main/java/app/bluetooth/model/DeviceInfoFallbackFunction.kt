/*
 * Decodes a JSON string into a DeviceInfo with the supplied Moshi adapter. A null input, or JSON
 * that decodes to null, yields the given default instead.
 */
package app.bluetooth.model

import com.ap.common.bluetooth.DeviceInfo
import com.squareup.moshi.JsonAdapter

class DeviceInfoFallbackFunction(
    private val defaultValue: DeviceInfo,
    private val mapper: JsonAdapter<DeviceInfo>
) : Function1<String?, DeviceInfo?> {
    override fun invoke(json: String?): DeviceInfo? {
        return json?.let {
            mapper.fromJson(it)
        } ?: defaultValue
    }
}
