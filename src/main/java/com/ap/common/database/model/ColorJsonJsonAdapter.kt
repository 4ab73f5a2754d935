/*
 * Converts ColorJson to and from JSON for Moshi. fromJson walks the object key by key and keeps
 * colorId, colorName and images in nullable locals, so the keys may arrive in any order; it
 * constructs ColorJson only after endObject. toJson emits the same three keys in declaration
 * order. The images list uses a list adapter that Moshi builds around its ImageJson adapter, so
 * each image element goes through that adapter.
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
public class ColorJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ColorJson>() {
  /**
   * This order fixes the indices 0, 1 and 2 used in fromJson, so adding a key also needs a
   * matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("colorId", "colorName", "images")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "colorId")

  private val listAdapter: JsonAdapter<List<ImageJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(),
      "images")

  override fun fromJson(reader: JsonReader): ColorJson {
    var colorId: String? = null
    var colorName: String? = null
    var images: List<ImageJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys come back as -1 and are skipped whole, so extra fields, even nested objects,
      // are ignored instead of failing the parse.
      when (reader.selectName(options)) {
        0 -> colorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorId",
            "colorId", reader)
        1 -> colorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorName",
            "colorName", reader)
        // A null images value throws immediately, while an empty array is accepted and yields an
        // empty list.
        2 -> images = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after the whole object is read, so the error names
    // the first missing property in colorId, colorName, images order.
    return ColorJson(
        colorId = colorId ?: throw Util.missingProperty("colorId", "colorId", reader),
        colorName = colorName ?: throw Util.missingProperty("colorName", "colorName", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ColorJson?) {
    // Writing null is refused; a caller that needs nullable colors has to wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("colorId")
    stringAdapter.toJson(writer, value.colorId)
    writer.name("colorName")
    stringAdapter.toJson(writer, value.colorName)
    writer.name("images")
    listAdapter.toJson(writer, value.images)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ColorJson").append(')') }
}
