/*
 * Parses and writes the top-level EarphonesManifest for Moshi. fromJson reads keys in any order
 * into six nullable locals and hands each one to a string, Int, Statistics or brand-list adapter.
 * It builds the manifest only after endObject, once every field is present. The brands list
 * delegates to the BrandJson adapter, which in turn delegates to the model lists, so this one call
 * parses the whole nested tree, and a failure anywhere inside propagates out of it. toJson writes
 * the six keys in declaration order.
 */
package com.ap.common.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "RedundantVisibilityModifier",
  "LocalVariableName",
  "RedundantExplicitType"
)
public class EarphonesManifestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EarphonesManifest>() {
  /**
   * Six names whose positions match the indices 0 to 5 handled below; for example, "statistics" is
   * index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "versionCode",
      "lastUpdated", "description", "statistics", "brands")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  /**
   * Int::class.java is the primitive int type, so this adapter expects a JSON number that fits an
   * Int, such as 42.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "versionCode")

  /**
   * The nested statistics object is handed whole to the adapter Moshi resolves for Statistics.
   */
  private val statisticsAdapter: JsonAdapter<Statistics> = moshi.adapter(Statistics::class.java,
      emptySet(), "statistics")

  /**
   * Each brand element passes through the BrandJson adapter, so a missing brandId anywhere in the
   * list aborts the whole manifest parse.
   */
  private val listAdapter: JsonAdapter<List<BrandJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BrandJson::class.java),
      emptySet(), "brands")

  override fun fromJson(reader: JsonReader): EarphonesManifest {
    var version: String? = null
    var versionCode: Int? = null
    var lastUpdated: String? = null
    var description: String? = null
    var statistics: Statistics? = null
    var brands: List<BrandJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, because each branch just reassigns its local.
      when (reader.selectName(options)) {
        0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        1 -> versionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode",
            "versionCode", reader)
        2 -> lastUpdated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdated",
            "lastUpdated", reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        4 -> statistics = statisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics",
            "statistics", reader)
        // A null brands value throws here, while an empty array is accepted and yields an empty
        // list.
        5 -> brands = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands", "brands",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised top-level keys are skipped along with their full values, so extra
          // manifest fields never stop a parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in constructor order, so when several keys are missing the error reports version
    // before versionCode, and so on.
    return EarphonesManifest(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        versionCode = versionCode ?: throw Util.missingProperty("versionCode", "versionCode",
            reader),
        lastUpdated = lastUpdated ?: throw Util.missingProperty("lastUpdated", "lastUpdated",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader),
        brands = brands ?: throw Util.missingProperty("brands", "brands", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EarphonesManifest?) {
    // A null manifest cannot be written; callers must use nullSafe to get a null written out.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order whatever order they were read in, so a round trip can
    // reorder fields and drops any unknown keys.
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("versionCode")
    intAdapter.toJson(writer, value.versionCode)
    writer.name("lastUpdated")
    stringAdapter.toJson(writer, value.lastUpdated)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("statistics")
    statisticsAdapter.toJson(writer, value.statistics)
    writer.name("brands")
    listAdapter.toJson(writer, value.brands)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EarphonesManifest").append(')') }
}
