/*
 * Reads and writes BrandJson for Moshi by mapping its three JSON keys to constructor arguments.
 * fromJson scans the object in any key order and parks each field in a nullable local, then builds
 * BrandJson once the object ends. toJson writes the keys back in a fixed order. The models list
 * goes through a list adapter taken from the same Moshi instance, and that list adapter hands each
 * element to Moshi's adapter for ModelJson.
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
public class BrandJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrandJson>() {
  /**
   * Each name's position here is the number matched in fromJson's when, so reordering this list
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandId", "brandName",
      "models")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brandId")

  private val listAdapter: JsonAdapter<List<ModelJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ModelJson::class.java), emptySet(),
      "models")

  override fun fromJson(reader: JsonReader): BrandJson {
    var brandId: String? = null
    var brandName: String? = null
    var models: List<ModelJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched option, or -1 for a key not in the list; for
      // example, "brandName" yields 1.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, while a key that never appears is caught
        // after the loop; a repeated key simply overwrites the earlier value.
        0 -> brandId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandId",
            "brandId", reader)
        1 -> brandName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandName",
            "brandName", reader)
        2 -> models = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("models", "models",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws here, so a brand without "models" fails instead of
    // getting an empty list.
    return BrandJson(
        brandId = brandId ?: throw Util.missingProperty("brandId", "brandId", reader),
        brandName = brandName ?: throw Util.missingProperty("brandName", "brandName", reader),
        models = models ?: throw Util.missingProperty("models", "models", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BrandJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandId")
    stringAdapter.toJson(writer, value.brandId)
    writer.name("brandName")
    stringAdapter.toJson(writer, value.brandName)
    writer.name("models")
    listAdapter.toJson(writer, value.models)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BrandJson").append(')') }
}
