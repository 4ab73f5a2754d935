/*
 * Moshi model for one brand entry: its id, its name and its list of models, all required.
 */
package com.ap.common.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandJson(
    @Json(name = "brandId") val brandId: String,
    @Json(name = "brandName") val brandName: String,
    @Json(name = "models") val models: List<ModelJson>
)
