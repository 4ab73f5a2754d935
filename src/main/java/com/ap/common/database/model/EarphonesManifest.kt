/*
 * Moshi model for the top-level manifest: a version string and numeric code, lastUpdated and
 * description text, statistics and the brand list, all required and non-null.
 */
package com.ap.common.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarphonesManifest(
    @Json(name = "version") val version: String,
    @Json(name = "versionCode") val versionCode: Int,
    @Json(name = "lastUpdated") val lastUpdated: String,
    @Json(name = "description") val description: String,
    @Json(name = "statistics") val statistics: Statistics,
    @Json(name = "brands") val brands: List<BrandJson>
)
