/*
 * Moshi model for a color variant: its id, its name and its images, all required.
 */
package com.ap.common.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColorJson(
    @Json(name = "colorId") val colorId: String,
    @Json(name = "colorName") val colorName: String,
    @Json(name = "images") val images: List<ImageJson>
)
