/*
 * Decodes JSON into an AirPodsModel with the Moshi adapter. The supplied default model is returned
 * when the input is null or decodes to null.
 */
package app.bluetooth.model

import app.earbud.PodDevice
import com.squareup.moshi.JsonAdapter

class ModelFallbackFunction(
    private val defaultModel: PodDevice.AirPodsModel,
    private val mapper: JsonAdapter<PodDevice.AirPodsModel>
) : Function1<String?, PodDevice.AirPodsModel?> {

    override fun invoke(json: String?): PodDevice.AirPodsModel? {
        return json?.let {
            mapper.fromJson(it)
        } ?: defaultModel
    }
}
