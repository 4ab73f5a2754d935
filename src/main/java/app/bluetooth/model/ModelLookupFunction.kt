/*
 * Parses a JSON string into an AirPodsModel via the adapter. A null string, or a parse result of
 * null, falls back to the supplied default model.
 */
package app.bluetooth.model

import app.earbud.PodDevice
import com.squareup.moshi.JsonAdapter

class ModelLookupFunction(
    private val defaultModel: PodDevice.AirPodsModel,
    private val mapper: JsonAdapter<PodDevice.AirPodsModel>
) : Function1<String?, PodDevice.AirPodsModel?> {

    override fun invoke(json: String?): PodDevice.AirPodsModel? {
        return json?.let {
            mapper.fromJson(it)
        } ?: defaultModel
    }

}
