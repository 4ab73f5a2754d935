package com.ap.common.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The manifest's counts of what the catalog holds. */
@JsonClass(generateAdapter = true)
data class Statistics(
    @Json(name = "totalBrands") val totalBrands: Int,
    @Json(name = "totalModels") val totalModels: Int,
    @Json(name = "totalColors") val totalColors: Int,
    @Json(name = "totalImages") val totalImages: Int,
    @Json(name = "totalSizeBytes") val totalSizeBytes: Long,
    @Json(name = "totalSizeMB") val totalSizeMB: Double,
)
