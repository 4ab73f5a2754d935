package com.ap.common.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model entry parsed from JSON, together with its colors.
 * `isSingleUnit` defaults to false when it is absent.
 */
@JsonClass(generateAdapter = true)
data class ModelJson(
    @Json(name = "modelId") val modelId: String,
    @Json(name = "modelName") val modelName: String,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "isSingleUnit") val isSingleUnit: Boolean = false,
    @Json(name = "colors") val colors: List<ColorJson>,
)
