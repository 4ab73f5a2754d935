/*
 * Parses JSON into a DeviceInfo through the Moshi adapter. When the input is null or the adapter
 * returns null, the supplied default is returned.
 */
package app.bluetooth.model

import com.ap.common.bluetooth.DeviceInfo
import com.squareup.moshi.JsonAdapter

class DeviceInfoLookupFunction(
    private val defaultValue: DeviceInfo,
    private val mapper: JsonAdapter<DeviceInfo>
) : Function1<String?, DeviceInfo?> {

    override fun invoke(json: String?): DeviceInfo? {
        val info = json?.let { mapper.fromJson(it) }
        return info ?: defaultValue
    }

}
