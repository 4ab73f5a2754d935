/*
 * Encodes an AirPodsModel to JSON through the given Moshi adapter. A null model yields null
 * instead of encoded text.
 */
package app.bluetooth.model

import app.earbud.PodDevice
import com.squareup.moshi.JsonAdapter

class ModelEncoderFunction(private val mapper: JsonAdapter<PodDevice.AirPodsModel>) : Function1<PodDevice.AirPodsModel?, String?> {
    override fun invoke(p1: PodDevice.AirPodsModel?): String? {
        return p1?.let { mapper.toJson(it) as String }
    }
}
