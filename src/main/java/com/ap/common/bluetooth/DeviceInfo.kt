/*
 * Holds a device's model, name, timestamp and optional brand earphone identifiers, with defaults
 * for everything except model.
 */
package com.ap.common.bluetooth

import com.squareup.moshi.JsonClass
import app.earbud.PodDevice.AirPodsModel

@JsonClass(generateAdapter = true)
data class DeviceInfo(
    val model: AirPodsModel,
    val deviceName: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    val brandEarphoneBrandId: Long? = null,
    val brandEarphoneModelId: Long? = null,
    val brandEarphoneProductId: Long? = null,
    val brandEarphoneDisplayName: String? = null,
) {
    /**
     * True only when the model reports isAirPods and a brand model id is set; the other brand
     * fields are not checked.
     */
    fun hasBrandEarphoneModel(): Boolean {
        return model.isAirPods && brandEarphoneModelId != null
    }
}
