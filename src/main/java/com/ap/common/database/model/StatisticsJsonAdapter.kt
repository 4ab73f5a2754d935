/*
 * Reads and writes Statistics as a JSON object of six counts and sizes, through Moshi's Int, Long
 * and Double adapters. fromJson matches each name against the options list and keeps each value in
 * a nullable local. Once the object ends, it passes all six to the constructor and throws if any
 * is absent. toJson writes them back in the same fixed order. No parameter has a default, so no
 * bit mask or reflective constructor is needed.
 */
package com.ap.common.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class StatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<Statistics>() {
    /**
     * selectName returns indexes in this order, 0 for totalBrands up to 5 for totalSizeMB, and the
     * when branches below match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalBrands",
            "totalModels", "totalColors", "totalImages", "totalSizeBytes", "totalSizeMB")

    /**
     * One Int adapter is shared by all four count fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "totalBrands")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "totalSizeBytes")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "totalSizeMB")

    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Statistics").append(')') }

    /**
     * The locals start as null so that a missing key can be told apart from zero: a 0 that is
     * present is kept, while a missing key throws missingProperty after endObject.
     */
    public override fun fromJson(reader: JsonReader): Statistics {
        var totalBrands: Int? = null
        var totalModels: Int? = null
        var totalColors: Int? = null
        var totalImages: Int? = null
        var totalSizeBytes: Long? = null
        var totalSizeMB: Double? = null
        reader.beginObject()
        // An unknown name is skipped together with its whole value, and a repeated key keeps the
        // last value read. An explicit JSON null throws unexpectedNull straight away.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalBrands = intAdapter.fromJson(reader)
                    if (totalBrands == null) {
                        throw unexpectedNull("totalBrands", "totalBrands", reader)
                    }
                }
                1 -> {
                    totalModels = intAdapter.fromJson(reader)
                    if (totalModels == null) {
                        throw unexpectedNull("totalModels", "totalModels", reader)
                    }
                }
                2 -> {
                    totalColors = intAdapter.fromJson(reader)
                    if (totalColors == null) {
                        throw unexpectedNull("totalColors", "totalColors", reader)
                    }
                }
                3 -> {
                    totalImages = intAdapter.fromJson(reader)
                    if (totalImages == null) {
                        throw unexpectedNull("totalImages", "totalImages", reader)
                    }
                }
                // totalSizeBytes and totalSizeMB are read independently, and nothing here derives
                // one from the other or compares them.
                4 -> {
                    totalSizeBytes = longAdapter.fromJson(reader)
                    if (totalSizeBytes == null) {
                        throw unexpectedNull("totalSizeBytes", "totalSizeBytes", reader)
                    }
                }
                5 -> {
                    totalSizeMB = doubleAdapter.fromJson(reader)
                    if (totalSizeMB == null) {
                        throw unexpectedNull("totalSizeMB", "totalSizeMB", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in the order written. For example,
        // {"totalBrands":3,"totalModels":7} alone fails on totalColors, the first missing one.
        return Statistics(
            totalBrands = totalBrands ?: throw missingProperty("totalBrands", "totalBrands",
                    reader),
            totalModels = totalModels ?: throw missingProperty("totalModels", "totalModels",
                    reader),
            totalColors = totalColors ?: throw missingProperty("totalColors", "totalColors",
                    reader),
            totalImages = totalImages ?: throw missingProperty("totalImages", "totalImages",
                    reader),
            totalSizeBytes = totalSizeBytes ?: throw missingProperty("totalSizeBytes",
                    "totalSizeBytes", reader),
            totalSizeMB = totalSizeMB ?: throw missingProperty("totalSizeMB", "totalSizeMB",
                    reader)
        )
    }

    /**
     * A null Statistics throws here instead of being written as JSON null, and wrapping this
     * adapter with nullSafe() allows null values.
     */
    public override fun toJson(writer: JsonWriter, value_: Statistics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalBrands")
        intAdapter.toJson(writer, value_.totalBrands)
        writer.name("totalModels")
        intAdapter.toJson(writer, value_.totalModels)
        writer.name("totalColors")
        intAdapter.toJson(writer, value_.totalColors)
        writer.name("totalImages")
        intAdapter.toJson(writer, value_.totalImages)
        writer.name("totalSizeBytes")
        longAdapter.toJson(writer, value_.totalSizeBytes)
        writer.name("totalSizeMB")
        doubleAdapter.toJson(writer, value_.totalSizeMB)
        writer.endObject()
    }
}
