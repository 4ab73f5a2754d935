/*
 * Moshi model for one image entry: a path string and a Long size.
 */
package com.ap.common.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageJson(
    @Json(name = "path") val path: String,
    @Json(name = "size") val size: Long
)
